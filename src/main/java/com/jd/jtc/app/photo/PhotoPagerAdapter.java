/*
 * Pages through a list of image or video paths in a full-screen viewer, one inflated preview page
 * per entry. setData swaps the list and calls notifyDataSetChanged. Because getItemPosition
 * returns POSITION_NONE, the pager then destroys and rebuilds its pages instead of keeping them.
 * instantiateItem loads each entry with Glide into a zoomable PhotoView; for paths ending in mp4
 * it shows a mask and a video frame, and it forwards taps on those pages to the owning activity.
 */
package com.jd.jtc.app.photo;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.jd.jdsourcetrace.R;

import java.util.Collections;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPagerAdapter
  extends PagerAdapter
{
  /**
   * Starts as an immutable empty list, so getCount is zero until setData is called; setData stores
   * the given list reference.
   */
  private List<String> imageUris;
  private PhotoViewerActivity viewerActivity;
  
  public PhotoPagerAdapter(PhotoViewerActivity paramPhotoViewerActivity)
  {
    this.imageUris = Collections.emptyList();
    this.viewerActivity = paramPhotoViewerActivity;
  }
  
  @Override
  public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
  {
    // instantiateItem returns the page view itself as the key object, so that view can be removed
    // directly.
    paramViewGroup.removeView((View)paramObject);
  }
  
  @Override
  public int getCount()
  {
    return this.imageUris.size();
  }
  
  @Override
  public int getItemPosition(Object paramObject)
  {
    // Marks every page as gone on each data change, so pages for the new list are rebuilt.
    return POSITION_NONE;
  }
  
  @Override
  public Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
  {
    View localView = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.photopicker_item_preview, paramViewGroup, false);
    PhotoView localPhotoView = (PhotoView)localView.findViewById(R.id.iv_pager);
    View maskView = localView.findViewById(R.id.video_mask);
    String str = this.imageUris.get(paramInt);
    // Paths outside local storage are relative to the image server
    if (!str.contains("/storage")) {
      // Example: a relative path such as "a/b.jpg" gets the server prefix, while
      // "/storage/emulated/0/x.jpg" is loaded as it is.
      str = "http://images.example/" + str;
    }
    RequestBuilder localRequest = Glide.with(this.viewerActivity.getApplicationContext()).load(str);
    // Videos are recognised only by the path ending in mp4, checked after any prefix is added.
    boolean bool = str.endsWith("mp4");
    if (bool)
    {
      // Glide's frame option takes microseconds, so this asks for the frame at 1000 microseconds
      // into the video as the still preview.
      localRequest = localRequest.apply(new RequestOptions().frame(1000L));
      // paramInt is reused for the mask visibility, because the position is no longer needed after
      // the list lookup.
      paramInt = View.VISIBLE;
    }
    else
    {
      paramInt = View.GONE;
    }
    maskView.setVisibility(paramInt);
    // The placeholder, the error image and dontAnimate are applied on top of any frame option set
    // above.
    localRequest.apply(new RequestOptions().placeholder(R.drawable.photopicker_default_error).error(R.drawable.ic_broken_image).dontAnimate()).into(localPhotoView);
    if (bool)
    {
      // A final copy of the full path, including any server prefix, for the tap listener.
      final String uri = str;
      localPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener()
      {
        @Override
        public void onPhotoTap(View paramAnonymousView, float paramAnonymousFloat1, float paramAnonymousFloat2)
        {
          PhotoPagerAdapter.this.viewerActivity.previewPhoto(uri);
        }
      });
    }
    // The page is attached to the container before it is returned, as the pager expects of
    // instantiateItem.
    paramViewGroup.addView(localView);
    return localView;
  }
  
  @Override
  public boolean isViewFromObject(View paramView, Object paramObject)
  {
    // This match works because instantiateItem returns the page view as its key object.
    return paramView == paramObject;
  }
  
  public void setData(List<String> paramList)
  {
    this.imageUris = paramList;
    notifyDataSetChanged();
  }
}
