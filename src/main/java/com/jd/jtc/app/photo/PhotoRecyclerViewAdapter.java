/*
 * Shows a row of image and video thumbnails from URI strings, with an "add" cell at the end while
 * fewer than maxCount items are held and showAddButton is set. getItemCount, getItemViewType and
 * onBindViewHolder all apply the same test, position == size, to find the add cell. View type 9 is
 * the add cell, 1 is an item ending in "mp4", and 0 is any other item. Subclasses supply
 * onAddClicked and onItemClicked, and items arrive through setData or addPhoto.
 */
package com.jd.jtc.app.photo;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.jd.jdsourcetrace.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public abstract class PhotoRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Starts as the immutable shared empty list, which addPhoto replaces with an ArrayList before
     * its first add.
     */
    protected List<String> items = Collections.emptyList();

    protected int maxCount = 3;

    private boolean showAddButton = true;

    public PhotoRecyclerViewAdapter(int maxCount) {
        this(maxCount, true);
    }

    public PhotoRecyclerViewAdapter(int maxCount, boolean showAddButton) {
        this.maxCount = maxCount;
        this.showAddButton = showAddButton;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(
                        (viewType == 1) ? R.layout.view_video : ((viewType == 9) ? R.layout.view_add_photo : R.layout.view_photo)
                        , parent, false);
        return new ViewHolder(view);
    }

    protected abstract void onAddClicked();

    protected abstract void onItemClicked(int i);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        int size = items.size();
        // For example, with maxCount 3 and 2 items, the count is 3 and position 2 is the add cell,
        // which gets only a click listener.
        if (showAddButton && size < maxCount && position == size) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAddClicked();
                }
            });
            return;
        }
        String uriStr = items.get(position);
        // remote images are stored as paths relative to the image host
        if (!uriStr.contains("/storage")) {
            uriStr = "http://img.photos.example/" + uriStr;
        }
        // Loading with the application context ties the request to the application's lifecycle
        // rather than the activity's.
        RequestBuilder<Drawable> glide = Glide.with(holder.itemView.getContext().getApplicationContext()).load(uriStr);

        if (uriStr.endsWith("mp4")) {
            // For videos, Glide decodes the frame at 1000 microseconds as the thumbnail.
            glide = glide.apply(new RequestOptions().frame(1000L));
        }

        glide.apply(new RequestOptions()
                .placeholder(R.drawable.ic_image)
                .error(R.drawable.ic_broken_image)
                .dontAnimate())
                .into(viewHolder.photo);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time, so the click reports the index this cell
                // had when it was last bound.
                onItemClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        int size = items.size();
        Timber.d("images count is: %d", size);
        return (showAddButton && size < maxCount) ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        int size = items.size();
        if (showAddButton && size < maxCount && position == size){
            return 9;
        } else {
            String uri = items.get(position);
            if (uri.endsWith("mp4")) {
                return 1;
            }
        }
        return 0;
    }

    public void addPhoto(String uri) {
        // The identity check catches only the initial Collections.emptyList() value.
        if (items == Collections.EMPTY_LIST) {
            items = new ArrayList<>(maxCount);
        }
        items.add(uri);

        int size = items.size();
        // Below maxCount, the new item is inserted at size - 1 and the add cell shifts after it.
        // At maxCount the add cell disappears, so a full refresh is used instead; for example, the
        // third item with maxCount 3 takes the add cell's position.
        if (size < maxCount) {
            notifyItemInserted(size - 1);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getItems() {
        return items;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.photo)
        ImageView photo;

        @Nullable
        @BindView(R.id.video_mask)
        View videoMask;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setData(List<String> items) {
        // The list is kept by reference, so a later addPhoto appends to the caller's own list.
        this.items = items;
        notifyDataSetChanged();
    }

}
