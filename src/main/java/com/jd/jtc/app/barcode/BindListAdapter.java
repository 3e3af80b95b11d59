/*
 * Adapts a list of binding items for a RecyclerView and appends one extra footer row after them.
 * Binding that footer while loading is enabled shows it and calls the load-more listener, which is
 * how the owning screen is told to fetch the next page. With loading disabled, the footer is
 * hidden instead.
 */
package com.jd.jtc.app.barcode;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.data.model.BindListItemModel;

import java.util.List;

public final class BindListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final List<BindListItemModel> items;
  private boolean enableLoadMore;
  private final int itemViewType;
  private final int loadMoreViewType;
  private BindListAdapter.OnLoadMoreListener loadMoreListener;

  /**
   * Appends to the same list object given to the constructor, since items holds that reference,
   * then redraws all rows.
   */
  public final void addItems(List<BindListItemModel> bindList) {
    this.items.addAll(bindList);
    this.notifyDataSetChanged();
  }

  public int getItemCount() {
    // An empty list shows nothing, not even the footer; otherwise one row is added, e.g. 5 items
    // give 6 rows with the footer at position 5.
    return this.items.isEmpty() ? 0 : this.items.size() + 1;
  }

  public int getItemViewType(int position) {
    return position == this.items.size() ? this.loadMoreViewType : this.itemViewType;
  }

  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int viewType = this.getItemViewType(position);
    View view;
    if (viewType == this.itemViewType) {
      if (holder instanceof BindListViewHolder) {
        ((BindListViewHolder)holder).bind(position, this.items.get(position));
      }
    } else if (viewType == this.loadMoreViewType) {
      // The listener fires every time the footer is bound, so each time it comes into view another
      // page may be requested, until setEnableLoadMore(false) is called.
      if (this.enableLoadMore) {
        view = holder.itemView;
        if (view != null) {
          view.setVisibility(View.VISIBLE);
        }

        BindListAdapter.OnLoadMoreListener listener = this.loadMoreListener;
        if (listener != null) {
          listener.onLoadMore();
          return;
        }
      } else {
        view = holder.itemView;
        if (view != null) {
          view.setVisibility(View.GONE);
        }
      }
    }
  }

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    if (viewType == this.itemViewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bind_list_item_layout, parent, false);
      holder = new BindListViewHolder(view);
    } else {
      View loadMoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_layout, parent, false);
      // ViewHolder is abstract, so the plain footer view is wrapped in an empty anonymous
      // subclass.
      holder = new RecyclerView.ViewHolder(loadMoreView) {};
    }

    return holder;
  }

  public final void setEnableLoadMore(boolean enableLoadMore) {
    this.enableLoadMore = enableLoadMore;
  }

  public final void setOnLoadMoreListener(BindListAdapter.OnLoadMoreListener listener) {
    this.loadMoreListener = listener;
  }

  public BindListAdapter(List<BindListItemModel> dataList) {
    super();
    this.items = dataList;
    this.enableLoadMore = true;
    this.itemViewType = 99;
    this.loadMoreViewType = 100;
  }

  public interface OnLoadMoreListener {
    void onLoadMore();
  }
}
