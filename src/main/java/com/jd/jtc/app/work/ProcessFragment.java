/*
 * Lists the processing steps of one batch and shows a scrolling warning banner when work is still
 * uncompleted. Arguments read in onCreate are passed to presenter.loadBatch from onViewCreated.
 * The presenter then delivers the batch through setData(BatchInfo), the step list through
 * setData(List) and single changed steps through updateProcess. openProcess hands a chosen step to
 * the host BatchActivity.
 */
package com.jd.jtc.app.work;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataFragment;
import com.jd.jtc.data.model.BatchInfo;
import com.jd.jtc.data.model.ProcessInfo;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ProcessFragment extends BaseLoadDataFragment<ProcessListView, ProcessPresenter> implements ProcessListView {
   @BindView(R.id.rv_processes)
   RecyclerView recyclerView;

   @BindView(R.id.warn)
   View warnView;

   @BindView(R.id.warn_info)
   TextView warnInfo;

   /**
    * Filled from the fragment arguments in onCreate and passed to loadBatch once the view exists.
    */
   private String date = "";
   private String batchId = "";

   ProcessRecyclerViewAdapter adapter;


   public static Fragment newInstance(String date, String batchID) {
      Fragment fragment = new ProcessFragment();
      Bundle args = new Bundle();
      args.putString("date", date);
      args.putString("batch_id", batchID);
      fragment.setArguments(args);
      return fragment;
   }

   /**
    * The host must be a BatchActivity; up navigation is routed to its back handling.
    */
   private void initRecyclerView() {
      final BatchActivity activity = (BatchActivity) getActivity();

      ActionBar actionBar = activity.getSupportActionBar();
      actionBar.setDisplayHomeAsUpEnabled(true);
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            activity.onBackPressed();
         }
      });

      LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setAdapter(adapter);
   }

   /**
    * Delegates to the host, so the cast fails if this fragment sits in any other activity.
    */
   public void openProcess(ProcessInfo processInfo) {
      ((BatchActivity) getActivity()).openProcess(processInfo);
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_process;
   }

   /**
    * Replaces the matching row with the updated step without reloading the whole list.
    */
   @Override
   public void updateProcess(ProcessInfo processInfo) {
      //update the item
      adapter.refreshItem(processInfo);
   }

   /**
    * Hidden only until the next setData(BatchInfo) call that reports uncompleted work.
    */
   @OnClick(R.id.close)
   public void closeWarn(View view) {
      warnView.setVisibility(View.GONE);
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle args = getArguments();
      if (args != null) {
         date = args.getString("date");
         batchId = args.getString("batch_id");
      }
   }

   @Override
   public void onDestroyView() {
      recyclerView.setAdapter(null);
      super.onDestroyView();
   }

   @Override
   public void onStart() {
      // Runs on every start, so the marquee runs again after the fragment comes back to the
      // foreground.
      super.onStart();
      //must set marque be active,
      // or use android:selectAllOnFocus="true" to make TextView focusable,
      // or extend and override methods use custom TextView
      warnInfo.setFocusable(true);
      warnInfo.setSelected(true);
   }

   @Override
   public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      initRecyclerView();

      // Only the batch is requested here; the step list is fetched by the presenter's loadData,
      // which is annotated for ON_RESUME.
      presenter.loadBatch(date, batchId);
   }

   @Override
   public void setData(BatchInfo data) {
      setToolbarTitle(data.batch);
      if (data.unCompletedNumber > 0) {
         String numberStr = Long.toString(data.unCompletedNumber);
         String info = getString(R.string.prompt_work, numberStr);
         SpannableString spannableString = new SpannableString(info);
         // Colours characters from index 10 up to the end of the number, so the number must begin
         // at offset 10 in the formatted prompt. Example: for 12 uncompleted items, the span
         // covers indexes 10 and 11, with 12 as the exclusive end.
         spannableString.setSpan(new ForegroundColorSpan(0xFFF45A37), 10, 10 + numberStr.length(),
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
         warnInfo.setText(spannableString);
         warnView.setVisibility(View.VISIBLE);
      } else {
         // A count of zero or less hides the banner.
         warnView.setVisibility(View.GONE);
      }
   }

   @Override
   public void setData(List<ProcessInfo> data) {
      // Replaces the whole list, while updateProcess touches a single row.
      adapter.setData(data);
   }
}
