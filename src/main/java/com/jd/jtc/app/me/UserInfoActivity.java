/*
 * Profile screen that lists the account's fields. onCreate sets the title, a back arrow and a
 * vertical list with dividers backed by UserInfoRecyclerViewAdapter. When the presenter calls
 * setData, the account info is passed to that adapter, which redraws every row.
 */
package com.jd.jtc.app.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataActivity;
import com.jd.jtc.data.model.TraceAccountInfo;

public class UserInfoActivity extends BaseLoadDataActivity<TraceAccountInfoPageView, UserInfoPresenter>
    implements TraceAccountInfoPageView {

  @BindView(R.id.rv_user_info) RecyclerView recyclerView;
  UserInfoRecyclerViewAdapter adapter;

  @Override protected int getLayoutId() {
    return R.layout.activity_user_info;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initViews reads the toolbar, the recyclerView and the support action bar, so it runs after
    // super.onCreate.
    initViews();
  }

  private void initViews() {
    setTitle(R.string.title_profile);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // The toolbar's up arrow behaves the same as the back button.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        onBackPressed();
      }
    });

    final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    DividerItemDecoration simpleItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
    recyclerView.addItemDecoration(simpleItemDecoration);
  }

  @Override public void setData(TraceAccountInfo data) {
    // The info is only handed to the adapter, which reads each row's value from it when binding.
    adapter.setData(data);
  }

}
