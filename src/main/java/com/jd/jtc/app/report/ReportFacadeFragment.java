/*
 * Shows the report list of BatchInfo items for one day and lets the user choose that day. When the
 * view is created it asks ReportFacadePresenter for today's batches. The calendar menu action
 * opens the calendar through the navigator with the current date. The chosen date comes back in
 * onActivityResult and goes to the presenter again. The presenter calls back into setData and
 * updateBatch to refresh the date label, the adapter's date and single items.
 */
package com.jd.jtc.app.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.LoadMoreDataFragment;
import com.jd.jtc.data.DataFormats;
import com.jd.jtc.data.model.BatchInfo;

import java.text.ParseException;
import java.util.Date;

import timber.log.Timber;

public class ReportFacadeFragment extends LoadMoreDataFragment<BatchInfo, ReportRecyclerViewAdapter, ReportFacadeView, ReportFacadePresenter> implements ReportFacadeView {
    @BindView(R.id.date)
    TextView dateInfo;

    public void showBatchInfo(BatchInfo item) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.i("on activity result: requestCode=%d/resultCode=%d", requestCode, resultCode);
        // Only request code 200 with RESULT_OK is handled; a cancelled pick keeps the current day
        // and data.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            String selectedDateText = data.getStringExtra("date");
            Date date = null;
            try {
                // The "date" extra is text in the DataFormats date format. If it fails to parse,
                // date stays null and nothing is reloaded.
                date = DataFormats.Formatters.dateFormat.parse(selectedDateText);
            } catch (ParseException e) {
                Timber.e(e, "parse date failed!");
            }
            if (date != null) {
                // The label is not changed here; it updates when the presenter calls setData(Date)
                // after the load succeeds.
                presenter.loadData(date);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_calendar:
                // The selected date is first set by the loadData call in onViewCreated, so the
                // calendar opens on the day currently shown.
                String startDate = DataFormats.Formatters.dateFormat.format(presenter.getSelectedDate());
                getNavigator().openCalendar(ReportFacadeFragment.this, null, startDate);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(R.string.title_report);
        Date selectedDate = new Date();
        // Today is requested at once and its label set immediately, before the presenter's
        // response arrives.
        presenter.loadData(selectedDate);
        updateDateLabel(selectedDate);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared and refilled only while this fragment is visible, so a hidden
        // fragment does not replace the current items.
        if (!isHidden()) {
            menu.clear();
            inflater.inflate(R.menu.report_actions, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
        final MenuItem itemView = menu.findItem(R.id.action_calendar);
        // The calendar item uses an action view, and clicks on an action view do not reach
        // onOptionsItemSelected, so they are forwarded here.
        itemView.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(itemView);
            }
        });
    }

    @Override
    public void setData(Date selectedDate) {
        updateDateLabel(selectedDate);
        adapter.setDate(selectedDate);
    }

    @Override
    public void updateBatch(BatchInfo item) {
        // Single-item updates come from the presenter's event stream, which forwards them only
        // while today is selected.
        adapter.updateItem(item);
    }

    @Override
    public void onItemClick(BatchInfo item) {
        showBatchInfo(item);
    }

    private void updateDateLabel(Date calendar) {
        dateInfo.setText(getString(R.string.label_date, DataFormats.Formatters.dateFormat.format(calendar)));
    }
}
