/*
 * View contract for item clicks, load-more requests and list replacement.
 */
package com.jd.jtc.app.base;

import com.jd.jtc.core.mvp.MvpView;

import java.util.List;

public interface LoadMoreView<T> extends MvpView {
    void onItemClick(T item);
    void loadMore();

    void setData(List<T> items, boolean clear);
}
