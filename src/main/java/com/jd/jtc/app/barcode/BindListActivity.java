/*
 * Shows a paged list of bindings. onCreate sets up the action bar and asks the presenter for the
 * first 20 items at offset 0. The presenter answers through showBindList, which creates the
 * adapter and attaches it to the RecyclerView on the first answer and appends items on later ones.
 * The adapter's load-more callback requests the next page at the current offset, which each answer
 * advances by the page size.
 */
package com.jd.jtc.app.barcode;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataActivity;
import com.jd.jtc.data.model.BindListItemModel;
import com.jd.jtc.data.model.BindListResult;

import java.util.HashMap;
import java.util.List;

public final class BindListActivity extends BaseLoadDataActivity<BindListView, BindListPresenter> implements BindListView {

  private final int pageSize = 20;
  private BindListAdapter adapter;
  private int pageCount;
  private int offset;
  private HashMap<Integer, View> viewCache;

  @Override protected int getLayoutId() {
    return R.layout.activity_bindlist;
  }

  // Looks up a view by id and caches it for later calls.
  public View findCachedViewById(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = viewCache.get(id);
    // A null result from findViewById is also stored, but because the lookup treats null as a
    // miss, it is searched for again on the next call.
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  private void requestBindList(int offset, int count) {
    presenter.loadBindList(offset, count);
  }

  @Override public void showBindList(BindListResult data) {
    List<BindListItemModel> dataList = data.getDataList();

    // A result without a list leaves the adapter and offset untouched.
    if (dataList != null) {
      pageCount += pageSize;

      if (null == adapter) {
        adapter = new BindListAdapter(dataList);
        adapter.setEnableLoadMore(data.getTotal() > data.getOffset());
        // offset grows by pageSize, not by the number of items received: after the first page it
        // is 20, so the next load asks for (20, 20).
        offset += pageSize;

        adapter.setOnLoadMoreListener(new BindListAdapter.OnLoadMoreListener() {
          @Override public void onLoadMore() {
            requestBindList(offset, pageSize);
          }
        });

        RecyclerView bindListRV = (RecyclerView) findCachedViewById(R.id.bindListRV);
        bindListRV.setAdapter(adapter);
      } else {
        adapter.setEnableLoadMore(data.getTotal() > data.getOffset());
        offset += pageSize;
        adapter.addItems(dataList);
      }
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupActionBar();
    requestBindList(0, pageSize);
  }

  // Enables the up button and sets the screen title.
  private void setupActionBar() {
    ActionBar supportActionBar = getSupportActionBar();
    if (null != supportActionBar) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

    setTitle(R.string.bind_list_title);
  }

}
