/*
 * Extends the BatchInfo load-more view with progress toggling, an unread count, and display of one
 * batch.
 */
package com.jd.jtc.app.work;

import com.jd.jtc.app.base.LoadMoreView;
import com.jd.jtc.data.model.BatchInfo;

public interface WorkFacadeView extends LoadMoreView<BatchInfo> {
    void showProgress();

    void hideProgress();

    void setData(Integer unreadCount);

    void showBatch(BatchInfo b);
}
