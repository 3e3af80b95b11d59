/*
 * Base for paged list screens. After the parent's view setup it gives the RecyclerView a vertical
 * linear layout and the adapter, and routes pull to refresh and loadMore to the presenter. Loading
 * is shown with the refresh spinner instead of the parent's progress dialog.
 */
package com.jd.jtc.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Paged list screen: pull to refresh asks the presenter to refresh, a fling to the end asks it for
 * more (through the adapter), and loading shows as the refresh spinner.
 */
public abstract class LoadMoreDataFragment<T, M extends LoadMoreRecyclerViewAdapter<T, ?>, V extends LoadMoreView<T>, P extends LoadMoreDataPresenter<V>>
        extends BaseLoadDataFragment<V, P> implements LoadMoreView<T> {
    /**
     * Subclasses must assign adapter, recyclerView and swipeRefreshLayout before onViewCreated
     * runs, or the setup there fails with a NullPointerException.
     */
    protected M adapter;

    protected SwipeRefreshLayout swipeRefreshLayout;

    protected RecyclerView recyclerView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
    }

    @Override
    public void loadMore() {
        presenter.loadMore();
    }

    /**
     * clear is true for a first page or a refresh.
     */
    @Override
    public void setData(List<T> items, boolean clear) {
        adapter.setData(items, clear);
        // Any data, whether the first page or the next, stops the spinner, so a refresh ends once
        // its items arrive.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }
}
