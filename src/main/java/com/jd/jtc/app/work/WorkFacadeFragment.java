package com.jd.jtc.app.work;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.LoadMoreDataFragment;
import com.jd.jtc.data.model.BatchInfo;

/**
 * The work tab: today's batches. A row opens its batch; the toolbar leads to the scanner and to
 * the news, whose entry carries the unread count.
 */
public class WorkFacadeFragment extends LoadMoreDataFragment<BatchInfo, BatchRecyclerViewAdapter, WorkFacadeView, WorkFacadePresenter>
        implements WorkFacadeView {

    private TextView newsBadge;

    private Integer unreadCount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(R.string.title_work);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only the visible tab puts its actions into the shared menu.
        if (!isHidden()) {
            menu.clear();
            inflater.inflate(R.menu.work_actions, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
        final MenuItem newsItem = menu.findItem(R.id.action_news);
        View newsView = newsItem.getActionView();
        newsBadge = newsView.findViewById(R.id.badge);
        showUnreadCount();
        // An item with its own action view gets no onOptionsItemSelected, so its clicks are sent
        // there.
        newsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(newsItem);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_news:
                getNavigator().openNews(getActivity());
                return true;
            case R.id.action_scan:
                getNavigator().openScanner(getActivity());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onItemClick(BatchInfo item) {
        // The batch screen finds the batch in the cache under the day the list was loaded for.
        getNavigator().openBatch(getActivity(), presenter.getDate(), item);
    }

    @Override
    public void showProgress() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The unread notice count; null or 0 hides the badge.
     */
    @Override
    public void setData(Integer unreadCount) {
        this.unreadCount = unreadCount;
        showUnreadCount();
    }

    @Override
    public void showBatch(BatchInfo b) {
        adapter.updateItem(b);
    }

    private void showUnreadCount() {
        if (newsBadge == null) {
            return;
        }
        if (unreadCount == null || unreadCount <= 0) {
            newsBadge.setVisibility(View.GONE);
        } else {
            newsBadge.setText(unreadCount.toString());
            newsBadge.setVisibility(View.VISIBLE);
        }
    }
}
