/*
 * Abstract load-data presenter that adds loadMore and refresh for paged views.
 */
package com.jd.jtc.app.base;

import com.jd.jtc.core.mvp.LoadDataPresenter;

public abstract class LoadMoreDataPresenter<V extends LoadMoreView> extends LoadDataPresenter<V> {
    public abstract void loadMore();
    public abstract void refresh();
}
