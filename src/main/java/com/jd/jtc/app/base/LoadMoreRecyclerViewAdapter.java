/*
 * Base adapter that tracks the range of bound positions and, after a downward fling, asks its
 * LoadMoreView for more data when the last item is bound. bindItem widens the min/max window and
 * sets the click listener, while onViewRecycled shrinks the window. A fling listener installed on
 * attach sets the flinging flag. setData swaps the list and may reset all tracking state, which
 * detaching also resets.
 */
package com.jd.jtc.app.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;
import timber.log.Timber;

/**
 * 实现
 * 1. 根据可见区域中呈现在屏幕上王朝已展示的item数量来判断是否执行loadMore操作
 * 2. item点击事件
 */
public abstract class LoadMoreRecyclerViewAdapter<T, H extends LoadMoreRecyclerViewAdapter.ViewHolder> extends RecyclerView.Adapter {
    private final LoadMoreView<T> listener;
    /**
     * minPosition and maxPosition bound the positions bound so far, and maxWindowSize keeps the
     * widest span seen, which only grows until a reset.
     */
    private int minPosition = 0;
    private int maxPosition = 0;
    private int maxWindowSize = 0;
    private boolean isFlinging = false;

    protected List<T> items = Collections.emptyList();

    protected LoadMoreRecyclerViewAdapter(LoadMoreView listener) {
        this.listener = listener;
    }

    private void resetState() {
        minPosition = 0;
        maxPosition = 0;
        maxWindowSize = 0;
        isFlinging = false;
    }
    
    public void adjustRangeOnRecycle(H holder) {
        super.onViewRecycled(holder);

        // Recycling the view at either end pulls that end inward by one, but never past the other
        // end, so the window stays at least one position wide.
        if (holder.getAdapterPosition() == minPosition && minPosition < maxPosition) {
            minPosition++;
        }
        if (holder.getAdapterPosition() == maxPosition && maxPosition > minPosition) {
            maxPosition--;
        }
    }

    public void bindItem(H holder, final int position) {
        final T item = items.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });

        if (position < minPosition) {
            minPosition = position;
        }
        if (position > maxPosition) {
            maxPosition = position;
        }

        // Example: with bound positions 3 through 9 the window is 9 - 3 + 1 = 7.
        int windowSize = maxPosition - minPosition + 1;
        if (windowSize > maxWindowSize) {
            maxWindowSize = windowSize;
        }
        int size = items.size();
        // More is requested only when the list exceeds the widest window, a downward fling is
        // pending, and the last item is being bound. With 20 items and a widest window of 8,
        // binding position 19 after a fling calls loadMore once and clears the flag, so a further
        // request needs a new fling.
        if (maxWindowSize < size && isFlinging) {
            if (position == size - 1) {
                isFlinging = false;
                listener.loadMore();
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {

            @Override
            public boolean onFling(int velocityX, int velocityY) {
                Timber.d("on fling view velocityX=%d, velocityY=%d", velocityX, velocityY);

                if (velocityY > 0) {
                    isFlinging = true;
                }

                // Returning false leaves the fling to RecyclerView's normal handling.
                return false;
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((H)holder, position);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        resetState();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        adjustRangeOnRecycle((H)holder);
    }

    public void setData(List<T> items, boolean reset) {
        this.items = items;
        if (reset) {
            resetState();
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
