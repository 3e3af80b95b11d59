/*
 * Binds a photo list cell's views to its holder: photo is required and throws when absent, while
 * videoMask is optional. unbind nulls both fields and throws when it is called a second time.
 */
package com.jd.jtc.app.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class PhotoRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoRecyclerViewAdapter.ViewHolder viewHolder;

  @UiThread
  public PhotoRecyclerViewAdapter$ViewHolder_ViewBinding(PhotoRecyclerViewAdapter.ViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;

    viewHolder.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    // A plain lookup, so videoMask may stay null, as its @Nullable declaration allows.
    viewHolder.videoMask = source.findViewById(R.id.video_mask);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoRecyclerViewAdapter.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
    this.viewHolder = null;

    viewHolder.photo = null;
    viewHolder.videoMask = null;
  }
}
