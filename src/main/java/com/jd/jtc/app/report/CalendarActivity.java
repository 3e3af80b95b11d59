/*
 * Lets the user pick a single day on a month calendar and returns it to the caller. onCreate reads
 * the optional "name" and "date" extras and parses the date into startDate. It then uses that
 * date, or today, to position displayCalendar, which drives the month and year labels. Picking a
 * day sets selectedDate and immediately calls onBackPressed. That returns RESULT_OK with the
 * formatted date only when it differs from the starting day, and the toolbar navigation button
 * goes through the same path.
 */
package com.jd.jtc.app.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseActivity;
import com.jd.jtc.core.util.DateUtils;
import com.jd.jtc.data.DataFormats;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class CalendarActivity extends BaseActivity {

    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.calendar)
    MaterialCalendarView calendar;
    /**
     * Tracks the month currently shown. onCreate and the month-change listener move it, and
     * updateHeaderLabels reads it.
     */
    Calendar displayCalendar = Calendar.getInstance(Locale.CHINESE);

    String name;
    Date startDate = null;
    /**
     * Starts equal to startDate and is replaced when the user picks a day; null means no day is
     * chosen.
     */
    Date selectedDate = null;

    @Override
    public void onBackPressed() {
        // A result is sent only for a new choice. For example, opening on a day and picking that
        // same day gives RESULT_CANCELED. Picking a different day, or any day when no start date
        // was given, gives RESULT_OK.
        if (selectedDate != null && (startDate == null || !DateUtils.isSameDay(startDate, selectedDate))) {
            Intent data = new Intent();
            if (name != null) {
                data.putExtra("name", name);
            }
            // Written with the same DataFormats formatter that onCreate uses to parse the incoming
            // date, so the caller can parse it back with that formatter.
            data.putExtra("date", DataFormats.Formatters.dateFormat.format(selectedDate));
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent command = getIntent();
        name = command.getStringExtra("name");
        String selectedDateText = command.getStringExtra("date");
        // A missing, empty or unparseable date leaves startDate null; a parse failure is only
        // logged.
        if (selectedDateText != null && !selectedDateText.isEmpty()) {
            try {
                startDate = DataFormats.Formatters.dateFormat.parse(selectedDateText);
            } catch (ParseException e) {
                Timber.e(e, "parse date failed!");
            }
        }
        selectedDate = startDate;
        if (startDate == null) {
            // With no start date the calendar opens on the current month.
            displayCalendar.setTime(new Date());
        } else {
            displayCalendar.setTime(startDate);
        }
        initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @OnClick({R.id.prev, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.prev:
                calendar.goToPrevious();
                break;
            case R.id.next:
                calendar.goToNext();
                break;
        }
    }

    /**
     * Uses the bound month, year and calendar views and the toolbar, so it must run after those
     * are set; onCreate calls it last.
     */
    private void initToolbar() {
        if (name != null) {
            setTitle(name);
        } else {
            setTitle(R.string.title_select_date);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Routing the navigation button to onBackPressed makes it return the same result as the
        // back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        updateHeaderLabels();
        // The widget's own top bar is hidden. Paging goes through the prev and next buttons, and
        // the month and year labels show the position.
        calendar.setTopbarVisible(false);
        calendar.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                displayCalendar.setTime(date.getDate());
                updateHeaderLabels();
            }
        });
        calendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Only selections count; deselect events are ignored. A selection closes the
                // screen at once through onBackPressed.
                if (selected) {
                    selectedDate = date.getDate();
                    onBackPressed();
                }
            }
        });

        calendar.setCurrentDate(displayCalendar.getTime());
        if (selectedDate != null) {
            calendar.setDateSelected(selectedDate, true);
        }
    }

    private void updateHeaderLabels() {
        int yearInt = displayCalendar.get(Calendar.YEAR);
        year.setText(getString(R.string.label_year, yearInt));
        // Calendar.MONTH is zero-based, so January reads 0 and is shown as 1.
        int monthInt = displayCalendar.get(Calendar.MONTH) + 1;
        month.setText(getString(R.string.label_month, monthInt));
    }
}
