/*
 * Feeds a list view of photo folders in which position 0 is a synthetic "all photos" row and
 * positions 1 to n map to folders[0] to folders[n-1]. getCount, getFolder and getView all rely on
 * this one-position shift. selectedIndex uses the same position numbering, and getView shows the
 * indicator on the matching row. Rows reuse views through a FolderViewHolder stored as the view's
 * tag, and covers are loaded from local files with Glide.
 */
package com.jd.jtc.app.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jd.jdsourcetrace.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends BaseAdapter {
    private Context context;
    private List<PhotoFolder> folders = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * An adapter position, not a folder index: 0 selects the "all photos" row.
     */
    int selectedIndex = 0;
    int coverSize;

    public FolderAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        coverSize = this.context.getResources().getDimensionPixelOffset(R.dimen.photopicker_folder_cover_size);
    }

    /**
     * Sums the photo counts over every folder; for example, folders of 4, 2 and 5 photos give 11
     * for the "all photos" row.
     */
    private int countAllPhotos(){
        int size = 0;
        if (folders == null || folders.size() <= 0) return size;
        for (PhotoFolder folder : folders) {
            size += folder.photos.size();
        }
        return size;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Position 0 returns null to stand for "all photos"; for example, position 3 returns
     * folders.get(2).
     */
    public PhotoFolder getFolder(int i) {
        if (i == 0) {
            return null;
        }

        return folders.get(i - 1);
    }

    /**
     * A non-empty list is kept by reference rather than copied; a null or empty list clears the
     * current one instead.
     */
    public void setFolders(List<PhotoFolder> folders) {
        if (folders != null && folders.size() > 0) {
            this.folders = folders;
        } else {
            this.folders.clear();
        }
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        // Returns early on the same index to avoid a needless redraw.
        if (selectedIndex == index) return;
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One more row than there are folders, to make room for the "all photos" row.
        return folders.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return getFolder(position);
    }


    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FolderViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.photopicker_item_folder, viewGroup, false);
            holder = new FolderViewHolder(view);
        } else {
            holder = (FolderViewHolder) view.getTag();
        }

        // A recycled view without a holder tag is returned as it is, without being bound.
        if (holder == null)
            return view;

        // 第一个item显示的是所有图片
        if (i == 0) {
            holder.name.setText(context.getResources().getString(R.string.photopicker_all_image));
            holder.size.setText(countAllPhotos() + "张");

            // The "all photos" row borrows the cover of the first folder; when there are no
            // folders, no cover is loaded.
            if (folders.size() > 0){
                PhotoFolder firstFolder = folders.get(0);
                Glide.with(context)
                        .load(new File(firstFolder.cover.path))
                        .apply(
                                new RequestOptions()
                                        .placeholder(R.drawable.photopicker_default_error)
                                        .error(R.drawable.photopicker_default_error)
                                        .dontAnimate())
                        .into(holder.cover);
            }
        } else {
            holder.bind(getFolder(i));
        }

        if (selectedIndex == i) {
            holder.indicator.setVisibility(View.VISIBLE);
        } else{
            // INVISIBLE rather than GONE keeps the indicator's space, so the rows keep the same
            // layout whether or not they are selected.
            holder.indicator.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    /**
     * Looks up the row's child views once and stores itself as the row's tag, so recycled rows
     * skip findViewById.
     */
    class FolderViewHolder {

        ImageView cover;
        TextView name;
        TextView size;
        ImageView indicator;

        FolderViewHolder(View rootView) {
            cover = (ImageView) rootView.findViewById(R.id.cover);
            name = (TextView) rootView.findViewById(R.id.name);
            size = (TextView) rootView.findViewById(R.id.size);
            indicator = (ImageView) rootView.findViewById(R.id.indicator);
            rootView.setTag(this);
        }

        void bind(PhotoFolder folder) {
            name.setText(folder.name);
            // The count is followed by "张", the Chinese measure word used for sheets and photos.
            size.setText(folder.photos.size() + "张");
            Glide.with(context)
                    .load(new File(folder.cover.path))
                    .apply(
                            new RequestOptions()
                            .placeholder(R.drawable.photopicker_default_error)
                            .error(R.drawable.photopicker_default_error)
                            .dontAnimate())
                    .into(cover);
        }
    }
}
