/*
 * Backs a grid of square photo cells, with an optional camera cell at position 0 that shifts every
 * photo down by one position. The list of photos and the set of selected photos are held together:
 * setPhotos clears the selection, and restoreSelection rebuilds it from paths by looking them up
 * in the current photos. getView uses two view types, so camera cells and photo cells never reuse
 * each other's views. Each photo cell shows a checkmark and a mask according to the selection, and
 * every cell is sized to itemSize by itemSize.
 */
package com.jd.jtc.app.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jd.jdsourcetrace.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {

    /**
     * When true, position 0 is the camera cell, and getCount, getPhoto and getItemViewType all
     * account for the extra cell.
     */
    private boolean showCamera = true;
    private Context context;
    private LayoutInflater inflater;
    private int itemSize;
    /**
     * A single params object is shared by every cell, so changing the size means building a new
     * one, as setItemSize does.
     */
    private AbsListView.LayoutParams itemLayoutParams;
    private boolean showCheckmark = true;

    private List<ImageItem> photos = new ArrayList<>();
    /**
     * Holds references taken from photos; membership is tested with contains, which relies on
     * ImageItem's equals.
     */
    private List<ImageItem> selectedPhotos = new ArrayList<>();

    public PhotoGridAdapter(Context context, boolean showCamera, int itemSize) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showCamera = showCamera;
        this.itemSize = itemSize;
        itemLayoutParams = new AbsListView.LayoutParams(this.itemSize, this.itemSize);
    }

    /**
     * Linear scan that returns the first photo whose path matches, ignoring case, or null when
     * none matches.
     */
    private ImageItem findPhoto(String uri){
        if (photos != null && photos.size() > 0) {
            for(ImageItem item : photos)
                if(item.path.equalsIgnoreCase(uri))
                    return item;
        }
        return null;
    }

    public void setItemSize(int itemSize) {
        if (this.itemSize == itemSize) return;
        this.itemSize = itemSize;
        itemLayoutParams = new AbsListView.LayoutParams(this.itemSize, this.itemSize);
        notifyDataSetChanged();
    }

    public void toggleSelection(ImageItem imageItem) {
        if (selectedPhotos.contains(imageItem))
            selectedPhotos.remove(imageItem);
        else
            selectedPhotos.add(imageItem);

        notifyDataSetChanged();
    }

    /**
     * Call this after setPhotos, because setPhotos clears the selection; a path with no matching
     * photo in the current list is dropped.
     */
    public void restoreSelection(ArrayList<String> uris){
        selectedPhotos.clear();
        for(String  uri: uris){
            ImageItem item = findPhoto(uri);
            if(item != null)
                selectedPhotos.add(item);
        }
        notifyDataSetChanged();
    }

    public void setPhotos(List<ImageItem> photos) {
        selectedPhotos.clear();

        if (photos != null && photos.size() > 0) {
            this.photos = photos;
        } else {
            this.photos = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so the change shows only on the next redraw.
     */
    public void setShowCheckmark(boolean showCheckmark) {
        this.showCheckmark = showCheckmark;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /**
     * With the camera cell shown, position 0 gives null and position 3 gives photos.get(2);
     * without it, the positions map directly.
     */
    public ImageItem getPhoto(int i) {
        if (showCamera) {
            if (i == 0) {
                return null;
            }
            return photos.get(i - 1);
        } else {
            return photos.get(i);
        }
    }

    public void setShowCamera(boolean showCamera) {
        if (this.showCamera == showCamera) return;

        this.showCamera = showCamera;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return showCamera ? photos.size() + 1 : photos.size();
    }

    @Override
    public Object getItem(int position) {
        return getPhoto(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the camera cell and type 1 is a photo; getViewTypeCount must stay at 2 to
        // cover both.
        return (showCamera && position == 0) ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int viewType = getItemViewType(position);
        if (viewType == 0) {
            // The camera cell is always inflated fresh, and its tag is cleared so that it is never
            // mistaken for a photo holder.
            convertView = inflater.inflate(R.layout.photopicker_item_camera, parent, false);
            convertView.setTag(null);
        } else if (viewType == 1) {
            GridViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.photopicker_item_select_image, parent, false);
                holder = new GridViewHolder(convertView);
            } else {
                holder = (GridViewHolder) convertView.getTag();
                // A recycled view without a holder tag cannot be bound, so a fresh photo cell is
                // inflated instead.
                if (holder == null) {
                    convertView = inflater.inflate(R.layout.photopicker_item_select_image, parent, false);
                    holder = new GridViewHolder(convertView);
                }
            }
            if (holder != null) {
                holder.bind(getPhoto(position));
            }
        }

        // The cast works because inflating with the parent gives the view
        // AbsListView.LayoutParams; the params are replaced only when the height differs from
        // itemSize.
        int height = ((AbsListView.LayoutParams) convertView.getLayoutParams()).height;
        if (height != itemSize) {
            convertView.setLayoutParams(itemLayoutParams);
        }
        return convertView;
    }

    class GridViewHolder {

        ImageView image;
        ImageView checkmark;
        View mask;

        GridViewHolder(View rootView) {
            image = (ImageView) rootView.findViewById(R.id.image);
            checkmark = (ImageView) rootView.findViewById(R.id.checkmark);
            mask = (View)rootView.findViewById(R.id.mask);
            rootView.setTag(this);
        }

        void bind(ImageItem imageItem) {
            if (imageItem == null) return;

            if (showCheckmark){
                checkmark.setVisibility(View.VISIBLE);
                // A selected photo gets the selected checkmark and a visible mask over the image.
                if (selectedPhotos.contains(imageItem)) {
                    checkmark.setImageResource(R.drawable.photopicker_btn_selected);
                    mask.setVisibility(View.VISIBLE);
                } else{
                    checkmark.setImageResource(R.drawable.photopicker_btn_unselected);
                    mask.setVisibility(View.GONE);
                }
            }else{
                checkmark.setVisibility(View.GONE);
            }

            File imageFile = new File(imageItem.path);
            // The image is loaded only when itemSize is positive; otherwise the cell keeps
            // whatever image it already holds.
            if (itemSize > 0) {
                Glide.with(context)
                        .load(imageFile)
                        .apply(
                                new RequestOptions()
                                        .placeholder(R.drawable.photopicker_default_error)
                                        .error(R.drawable.photopicker_default_error)
                                        .dontAnimate())
                        .into(image);
            }
        }
    }
}
