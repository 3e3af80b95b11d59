/*
 * Robolectric tests of the signed-in screens: the work tab, batch screen, process forms, the
 * choice and calendar pickers, the data tab, and the news list and detail. Each test starts its
 * own StubServer and signs in the demo account in setUp, then drives the screens through helpers
 * that wait on the main looper. Helpers return results from activities started for a result. They
 * stand in for another device by posting straight to the server's API, and they pull lists down to
 * refresh. Assertions compare shown texts with the server's data and with today's date.
 */
package com.jd.jtc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.auth.AuthActivity;
import com.jd.jtc.app.main.MainActivity;
import com.jd.jtc.app.main.MainTab;
import com.jd.jtc.app.news.NewsActivity;
import com.jd.jtc.app.photo.PhotoViewerActivity;
import com.jd.jtc.app.report.CalendarActivity;
import com.jd.jtc.app.work.BatchActivity;
import com.jd.jtc.app.work.ChoiceActivity;
import com.jd.jtc.app.work.ProcessDetailFragment;
import com.jd.jtc.data.DataFormats;
import com.jd.jtc.data.query.QueryState;
import com.jd.trace.camera.RecordActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/**
 * J10-J17: the work tab, batch screen, process form, choice and calendar screens, the data tab and
 * the news screens, driven as a signed-in user against the stand-in server. Screens go to
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkReportNewsJobsTest {
    /**
     * Formatted with the app's own date format, so it matches the dates the screens show and the
     * server receives; JUnit makes a new instance per test, so it is computed per test.
     */
    private final String today = DataFormats.Formatters.dateFormat.format(new Date());
    private StubServer server;
    private JtcApp app;
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Unlike the other test classes, the server lives for a single test, so data posted by one
        // test cannot leak into the next.
        server = AppDriver.startServer();
        app = (JtcApp) RuntimeEnvironment.getApplication();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        // A new user gets sign-in over main; signing in here leaves main in front for every test.
        AuthActivity auth = AppDriver.next(AuthActivity.class);
        ((EditText) auth.findViewById(R.id.user_name)).setText("demo");
        ((EditText) auth.findViewById(R.id.password)).setText("demo123");
        auth.findViewById(R.id.btn_sign_in).performClick();
        AppDriver.until(auth::isFinishing);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void j10WorkTabListsTodaysBatchesAndLeadsToNewsAndScanner() throws Exception {
        RecyclerView batches = tabList(MainTab.WORK);
        // Three batches are expected for today, and the badge shows two unread notices.
        AppDriver.until(() -> batches.getAdapter().getItemCount() == 3);
        TextView badge = main.findViewById(R.id.badge);
        AppDriver.until(() -> badge.getVisibility() == View.VISIBLE && "2".contentEquals(badge.getText()));
        assertEquals("工作", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        assertEquals("已完成 0/2", text(batches, 0, R.id.progress));
        AppDriver.show(main, "j10-work");

        // another device closes B0001's last fertilizing; pulling the list down shows it
        post("saveProcessFormData.do", "{\"batch\":\"B0001\",\"processTypeId\":102}");
        // The pulled list must show the posted change, which proves that refresh fetches again
        // rather than redrawing cached rows.
        pullDown(tab(MainTab.WORK).getView().findViewById(R.id.refresh));
        AppDriver.until(() -> "已完成 1/2".equals(text(batches, 0, R.id.progress)));
        // the day has no further page
        ((com.jd.jtc.app.work.WorkFacadeFragment) tab(MainTab.WORK)).loadMore();
        AppDriver.until(() -> batches.getAdapter().getItemCount() == 3);

        ((View) badge.getParent()).performClick();
        assertEquals(NewsActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the scanner asks the bind service for the account's trace account, looked up at sign-in
        AppDriver.until(() -> "TA10001".equals(QueryState.instance.getKeyword()));
        shadowOf(main).clickMenuItem(R.id.action_scan);
        assertEquals("com.jd.jtc.app.barcode.ScannerActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void j11BatchScreenShowsProcessesAndWarningAndOpensAForm() throws Exception {
        BatchActivity batch = openBatch(0);
        RecyclerView processes = batch.findViewById(R.id.rv_processes);
        AppDriver.until(() -> processes.getAdapter().getItemCount() == 2);
        TextView warn = batch.findViewById(R.id.warn_info);
        // isShown is true only when the view and all its parents are visible.
        AppDriver.until(() -> warn.isShown());
        assertEquals("B0001", ((Toolbar) batch.findViewById(R.id.toolbar)).getTitle());
        assertTrue(warn.getText().toString(), warn.getText().toString().startsWith("今日工作提醒：您还有2项"));
        assertEquals("Planting", text(processes, 0, R.id.name));
        assertEquals("已完成 1/2", text(processes, 1, R.id.progress));
        AppDriver.show(batch, "j11-batch");
        batch.findViewById(R.id.close).performClick();
        // The close button hides the warning right away, with no server round trip.
        assertFalse(warn.isShown());

        processes.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Opening a process replaces the content with its form; its four rows are waited for
        // before they are read.
        RecyclerView form = form(batch, 4);
        assertEquals("Plot", text(form, 0, R.id.label));
        assertEquals("North field", text(form, 0, R.id.value));
    }

    @Test
    public void j12FormIsCheckedFilledWithPhotoAndSubmittedAndCountsDrop() throws Exception {
        // Camera and audio permissions plus a camera feature let RecordActivity open and capture
        // instead of refusing.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        RecyclerView batches = tabList(MainTab.WORK);
        BatchActivity batch = openBatch(1);
        RecyclerView processes = batch.findViewById(R.id.rv_processes);
        AppDriver.until(() -> processes.getAdapter().getItemCount() == 2);
        processes.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerView form = form(batch, 4);
        TextView address = batch.findViewById(R.id.address);
        AppDriver.until(() -> address.getText().length() > 0);
        assertEquals("Harvest · 批次 B0002", ((TextView) batch.findViewById(R.id.process_title)).getText().toString());

        // Submitting with the required text field empty only shows a toast that names the field.
        batch.findViewById(R.id.submit).performClick();
        assertEquals("请填写“Yield (kg)”", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.value)).setText("120");
        form.findViewHolderForAdapterPosition(1).itemView.performClick();
        ChoiceActivity choice = open(batch, ChoiceActivity.class);
        ListView grades = choice.findViewById(R.id.list);
        // Two taps before confirm pick options 0 and 2, which return as "A,C", so this choice
        // takes several options.
        grades.performItemClick(grades.getChildAt(0), 0, 0);
        grades.performItemClick(grades.getChildAt(2), 2, 2);
        choice.findViewById(R.id.confirm).performClick();
        returnResult(batch, choice);
        AppDriver.until(() -> "A,C".equals(text(form, 1, R.id.value)));

        RecyclerView photos = form.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rv_images);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecordActivity record = open(batch, RecordActivity.class);
        ((com.jd.trace.camera.widget.CircleImageView) record.findViewById(com.jd.trace.camera.R.id.record_button)).getListener().onTap();
        AppDriver.until(record::isFinishing);
        returnResult(batch, record);
        // The photo row must reach two items after the capture; it is looked up again because its
        // holder can be rebound.
        AppDriver.until(() -> ((RecyclerView) form.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rv_images))
                .getAdapter().getItemCount() == 2);
        AppDriver.show(batch, "j12-form");

        batch.findViewById(R.id.submit).performClick();
        // A successful submit removes the form fragment. The process row shows 1/1, and the work
        // tab's batch shows 1/2.
        AppDriver.until(() -> batch.getSupportFragmentManager().findFragmentByTag("process_detail") == null);
        AppDriver.until(() -> "已完成 1/1".equals(text(batch.findViewById(R.id.rv_processes), 1, R.id.progress)));
        AppDriver.until(() -> "已完成 1/2".equals(text(batches, 1, R.id.progress)));
        // Reads back from the server what was saved for B0002 today: the typed value, both options
        // and an uploaded photo path.
        String saved = post("getDayWorkDetail.do", "{\"date\":\"" + today + "\",\"batch\":\"B0002\"}");
        assertTrue(saved, saved.contains("\"120\"") && saved.contains("\"A\",\"C\"") && saved.contains("\"upload/"));
    }

    @Test
    public void j12SavedFormJoinsTheResultsExpandedInTheDataTab() throws Exception {
        BatchActivity batch = openBatch(1);
        RecyclerView processes = batch.findViewById(R.id.rv_processes);
        AppDriver.until(() -> processes.getAdapter().getItemCount() == 2);
        // another device saves a fertilizing of B0002 meanwhile; the data tab shows it expanded
        post("saveProcessFormData.do", "{\"batch\":\"B0002\",\"processTypeId\":102,\"formElementDataDTOList\":"
                + "[{\"attrName\":\"Amount (kg)\",\"elementShowType\":\"text\",\"elementValue\":[\"90\"]}]}");
        // The change posted while the batch screen is open must show up once the row is expanded:
        // one result.
        RecyclerView results = expand(tabList(MainTab.DATA), 1, "B0002");
        AppDriver.until(() -> results.getAdapter().getItemCount() == 1);

        processes.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView form = form(batch, 3);
        submitFertilizing(batch, form, "25");
        // The form submitted here becomes the second result, and its second item shows the typed
        // amount.
        AppDriver.until(() -> results.getAdapter().getItemCount() == 2 && results.findViewHolderForAdapterPosition(1) != null
                && "25".equals(text(results.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_results), 1, R.id.value)));
    }

    @Test
    public void j12FormWithoutItsProcessInfoShowsTheErrorAndSubmitsNothing() throws Exception {
        BatchActivity batch = openBatch(0);
        // B0002's processes were never loaded here, so its process info cannot be found
        batch.getSupportFragmentManager().beginTransaction().replace(R.id.content,
                ProcessDetailFragment.newInstance(today, "B0002", 102L), "process_detail").commit();
        RecyclerView form = form(batch, 3);
        // The error toast names the missing batch and process type.
        AppDriver.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("batch=B0002/processTypeId=102"));
        submitFertilizing(batch, form, "25");
        AppDriver.until(() -> true);
        // Submitting such a form keeps it open and sends nothing; the server's record has no "25".
        assertTrue(batch.getSupportFragmentManager().findFragmentByTag("process_detail") != null);
        assertFalse(post("getDayWorkDetail.do", "{\"date\":\"" + today + "\",\"batch\":\"B0002\"}").contains("\"25\""));
    }

    @Test
    public void j13ChoiceScreenReturnsTheTappedOption() throws Exception {
        BatchActivity batch = openBatch(0);
        RecyclerView processes = batch.findViewById(R.id.rv_processes);
        AppDriver.until(() -> processes.getAdapter().getItemCount() == 2);
        processes.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView form = form(batch, 4);
        form.findViewHolderForAdapterPosition(1).itemView.performClick();
        ChoiceActivity choice = open(batch, ChoiceActivity.class);
        assertEquals("Seedling", choice.getTitle());
        ListView options = choice.findViewById(R.id.list);
        assertEquals(3, options.getCount());
        AppDriver.show(choice, "j13-choice");
        // In this choice a single tap returns the option and finishes at once, with no confirm
        // step.
        options.performItemClick(options.getChildAt(1), 1, 1);
        assertTrue(choice.isFinishing());
        returnResult(batch, choice);
        AppDriver.until(() -> "Cutting".equals(text(form, 1, R.id.value)));
    }

    @Test
    public void j14CalendarReturnsThePickedDay() throws Exception {
        BatchActivity batch = openBatch(0);
        RecyclerView processes = batch.findViewById(R.id.rv_processes);
        AppDriver.until(() -> processes.getAdapter().getItemCount() == 2);
        processes.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView form = form(batch, 4);
        // The date field starts at today.
        assertEquals(today, text(form, 2, R.id.value));
        form.findViewHolderForAdapterPosition(2).itemView.performClick();
        CalendarActivity calendar = open(batch, CalendarActivity.class);
        assertEquals("Planting date", calendar.getTitle());
        AppDriver.show(calendar, "j14-calendar");
        // Offset 0 only excludes today, so the picked day differs from the default and the change
        // can be seen.
        Date other = otherDayThisMonth(0);
        pick(calendar, other);
        assertTrue(calendar.isFinishing());
        returnResult(batch, calendar);
        String picked = DataFormats.Formatters.dateFormat.format(other);
        AppDriver.until(() -> picked.equals(text(form, 2, R.id.value)));
    }

    @Test
    public void j15DataTabShowsADaysResultsExpandsThemAndPreviewsPhotos() throws Exception {
        // Saves a photo result for B0002 first, so the expanded results include an image to
        // preview.
        post("saveProcessFormData.do", "{\"batch\":\"B0002\",\"processTypeId\":103,\"formElementDataDTOList\":"
                + "[{\"attrName\":\"Photo\",\"elementShowType\":\"img\",\"elementValue\":[\"upload/crate.jpg\"]}]}");
        RecyclerView batches = tabList(MainTab.DATA);
        AppDriver.until(() -> batches.getAdapter().getItemCount() == 2);
        assertEquals("日期：" + today, ((TextView) tab(MainTab.DATA).getView().findViewById(R.id.date)).getText().toString());
        assertEquals("0/2", text(batches, 0, R.id.done_ratio));

        RecyclerView results = expand(batches, 1, "B0002");
        AppDriver.until(() -> results.getAdapter().getItemCount() == 1);
        assertEquals("Harvest", text(results, 0, R.id.label));
        AppDriver.show(main, "j15-data");
        RecyclerView items = results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_results);
        RecyclerView photos = items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_images);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = nextStarted();
        assertEquals(PhotoViewerActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("upload/crate.jpg", preview.getStringArrayListExtra("uris").get(0));
        // The preview gets the photo's stored path and opens without delete enabled.
        assertFalse(preview.getBooleanExtra("enable_delete", true));

        // yesterday had two plantings in B0004; another day of this month had none
        String[] days = {yesterday(), DataFormats.Formatters.dateFormat.format(otherDayThisMonth(-1))};
        int[] counts = {1, 0};
        for (int i = 0; i < 2; i++) {
            shadowOf(main).clickMenuItem(R.id.action_calendar);
            CalendarActivity calendar = open(main, CalendarActivity.class);
            // Compares the first seven characters of the two dates. When yesterday falls in the
            // previous month (for example when today is the 1st), the calendar must page back
            // before the day can be found.
            if (!days[i].substring(0, 7).equals(today.substring(0, 7))) {
                calendar.findViewById(R.id.prev).performClick();
            }
            pick(calendar, DataFormats.Formatters.dateFormat.parse(days[i]));
            returnResult(main, calendar);
            final int count = counts[i];
            final String label = "日期：" + days[i];
            // The day's batch count and the date label must both change, so an old list with the
            // right size cannot pass.
            AppDriver.until(() -> batches.getAdapter().getItemCount() == count && label.equals(
                    ((TextView) tab(MainTab.DATA).getView().findViewById(R.id.date)).getText().toString()));
        }
    }

    @Test
    public void j16NewsListsNoticesWithUnreadDots() throws Exception {
        NoticeScreen news = openNews();
        assertEquals("Harvest photos", text(news.list, 0, R.id.title));
        // Row 1 starts unread and row 2 starts read; row 1 is the one posted as read below.
        assertEquals(View.VISIBLE, news.list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.unRead).getVisibility());
        assertEquals(View.GONE, news.list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.unRead).getVisibility());
        AppDriver.show(news.activity, "j16-news");
        // notice 3 is read on another device; pulling the list down shows it read here too
        post("noticeInfo.do", "{\"id\":3}");
        pullDown(news.activity.findViewById(R.id.refresh));
        AppDriver.until(() -> news.list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.unRead).getVisibility() == View.GONE);
        // there is no further page
        ((com.jd.jtc.app.news.NoticeFragment) news.activity.getSupportFragmentManager().findFragmentByTag("notice")).loadMore();
        // With no further page, loading more keeps the four notices.
        AppDriver.until(() -> news.list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void j17NoticeDetailMarksItReadInTheListAndTheCount() throws Exception {
        NoticeScreen news = openNews();
        news.list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.until(() -> news.activity.findViewById(R.id.notice_title) != null
                && "Harvest photos".contentEquals(((TextView) news.activity.findViewById(R.id.notice_title)).getText()));
        assertEquals("New rule", ((TextView) news.activity.findViewById(R.id.subTitle)).getText().toString());
        AppDriver.show(news.activity, "j17-notice");
        // Back from the detail returns to the list, whose first row must now be read.
        news.activity.onBackPressed();
        AppDriver.until(() -> news.activity.findViewById(R.id.rv_data) != null);
        RecyclerView list = news.activity.findViewById(R.id.rv_data);
        AppDriver.until(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.unRead).getVisibility() == View.GONE);

        news.activity.finish();
        // Restarting main reloads the badge, which drops from two to one.
        mainController.restart().resume();
        TextView badge = main.findViewById(R.id.badge);
        AppDriver.until(() -> "1".contentEquals(badge.getText()));
    }

    @Test
    public void j17NoticeDetailStaysWhenTheScreenIsRecreated() throws Exception {
        ActivityController<NewsActivity> news = Robolectric.buildActivity(NewsActivity.class).setup();
        AppDriver.until(() -> news.get().findViewById(R.id.rv_data) != null
                && ((RecyclerView) news.get().findViewById(R.id.rv_data)).getAdapter().getItemCount() == 4);
        ((RecyclerView) news.get().findViewById(R.id.rv_data)).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.until(() -> news.get().findViewById(R.id.notice_title) != null);
        // The opened notice detail must come back after recreation, not the list.
        news.recreate();
        AppDriver.until(() -> news.get().findViewById(R.id.notice_title) != null
                && "Harvest photos".contentEquals(((TextView) news.get().findViewById(R.id.notice_title)).getText()));
        // Back still leads to the list
        news.get().onBackPressed();
        AppDriver.until(() -> news.get().findViewById(R.id.rv_data) != null);
    }

    private static final class NoticeScreen {
        NewsActivity activity;
        RecyclerView list;
    }

    /**
     * Opens news from the badge, then pauses and stops main as leaving it would. j17 relies on
     * that state when it restarts main.
     */
    private NoticeScreen openNews() throws Exception {
        AppDriver.until(() -> main.findViewById(R.id.badge) != null);
        ((View) main.findViewById(R.id.badge).getParent()).performClick();
        mainController.pause().stop();
        NoticeScreen screen = new NoticeScreen();
        screen.activity = AppDriver.next(NewsActivity.class);
        AppDriver.until(() -> screen.activity.findViewById(R.id.rv_data) != null);
        screen.list = screen.activity.findViewById(R.id.rv_data);
        AppDriver.until(() -> screen.list.getAdapter().getItemCount() == 4);
        return screen;
    }

    private Fragment tab(MainTab tab) {
        return main.getSupportFragmentManager().findFragmentByTag(tab.name());
    }

    private RecyclerView tabList(MainTab tab) throws Exception {
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(tab.ordinal()).select();
        // A tab's fragment and view are created only once the tab is selected, so both are waited
        // for.
        AppDriver.until(() -> tab(tab) != null && tab(tab).getView() != null);
        return tab(tab).getView().findViewById(R.id.rv_data);
    }

    private BatchActivity openBatch(int row) throws Exception {
        RecyclerView batches = tabList(MainTab.WORK);
        AppDriver.until(() -> batches.getAdapter().getItemCount() == 3);
        batches.findViewHolderForAdapterPosition(row).itemView.performClick();
        return AppDriver.next(BatchActivity.class);
    }

    /** Taps the data tab's batch row and returns the list of its results. */
    private RecyclerView expand(RecyclerView batches, int row, String batch) throws Exception {
        // The row must be bound before it can be clicked; expanding adds a child fragment tagged
        // with the batch name.
        AppDriver.until(() -> batches.getAdapter().getItemCount() > row);
        batches.findViewHolderForAdapterPosition(row).itemView.performClick();
        AppDriver.until(() -> tab(MainTab.DATA).getChildFragmentManager().findFragmentByTag(batch) != null
                && tab(MainTab.DATA).getChildFragmentManager().findFragmentByTag(batch).getView() != null);
        return tab(MainTab.DATA).getChildFragmentManager().findFragmentByTag(batch).getView().findViewById(R.id.rv_processes);
    }

    /** Picks the first fertilizer, types the amount into the fertilizing form and submits it. */
    private static void submitFertilizing(BatchActivity batch, RecyclerView form, String amount) throws Exception {
        // Row 0 picks the fertilizer through a ChoiceActivity, whose first option is returned; row
        // 1 takes the amount.
        form.findViewHolderForAdapterPosition(0).itemView.performClick();
        ChoiceActivity choice = open(batch, ChoiceActivity.class);
        ListView options = choice.findViewById(R.id.list);
        options.performItemClick(options.getChildAt(0), 0, 0);
        returnResult(batch, choice);
        ((EditText) form.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.value)).setText(amount);
        batch.findViewById(R.id.submit).performClick();
    }

    private static RecyclerView form(BatchActivity batch, int rows) throws Exception {
        AppDriver.until(() -> batch.findViewById(R.id.rv_form) != null);
        RecyclerView form = batch.findViewById(R.id.rv_form);
        // Waits until the last row has a bound holder as well as the right count, so later lookups
        // by position find every row.
        AppDriver.until(() -> form.getAdapter().getItemCount() == rows && form.findViewHolderForAdapterPosition(rows - 1) != null);
        return form;
    }

    private static String text(RecyclerView list, int row, int id) {
        // Forces a measure and layout at the current size, so holders for newly changed data are
        // bound. A row that is still not laid out gives null, and until then tries again.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the screen the host asked for a result from. */
    private static <T extends Activity> T open(Activity host, Class<T> type) {
        // Peeks without removing the request, so that returnResult can later take the same request
        // off the queue; open must therefore come first.
        ShadowActivity.IntentForResult request = shadowOf(host).peekNextStartedActivityForResult();
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, request.intent).setup().get();
    }

    /** Hands the finished screen's result back to the host that asked for it. */
    private static void returnResult(Activity host, Activity finished) {
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        // Sends the finished screen's result code and data back to the host as an activity result.
        shadowOf(host).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * Drags the list down as a finger would, which starts the refresh spinner. The spinner tells
     * the screen once its animation has run, which needs frames Robolectric does not draw, so that
     * last call is made here.
     */
    private static void pullDown(SwipeRefreshLayout view) throws Exception {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // Moves from y=50 to y=840 in 30-pixel steps and lifts at 850, a drag of 800 pixels that
        // passes the refresh trigger.
        for (int y = 60; y <= 850; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, 850, 0));
        assertTrue(view.isRefreshing());
        // Reads the layout's private refresh listener by reflection, since the call that follows
        // the animation never comes.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
    }

    /** Taps the day in the calendar's month page. */
    private static void pick(CalendarActivity calendar, Date day) throws Exception {
        MaterialCalendarView view = calendar.findViewById(R.id.calendar);
        // Only shown day views are searched, so hidden neighbouring month pages cannot match.
        View dayView = find(view, CalendarDay.from(day));
        assertTrue("no day view for " + day, dayView != null);
        dayView.performClick();
    }

    private static View find(View view, CalendarDay day) throws Exception {
        // Day cells are found by their class's simple name, and their date is read through a
        // private method.
        if (view instanceof CheckedTextView && view.isShown() && view.getClass().getSimpleName().equals("DayView")) {
            Method getDate = view.getClass().getDeclaredMethod("getDate");
            getDate.setAccessible(true);
            return day.equals(getDate.invoke(view)) ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A day of the current month other than today and the given offset from today. */
    private static Date otherDayThisMonth(int otherOffset) {
        Calendar now = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.add(Calendar.DAY_OF_MONTH, otherOffset);
        Calendar day = Calendar.getInstance();
        // Returns the first day of the month that is neither today nor the offset day, when that
        // day is in this month. Example: today the 2nd, offset -1 gives the 1st, so days 1 and 2
        // are skipped and the 3rd is returned. The time of day is kept from now.
        for (int d = 1; ; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            if (d != now.get(Calendar.DAY_OF_MONTH) && !(other.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                    && d == other.get(Calendar.DAY_OF_MONTH))) {
                return day.getTime();
            }
        }
    }

    private static String yesterday() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        return DataFormats.Formatters.dateFormat.format(day.getTime());
    }

    /** Calls the stand-in's Jtc API directly, as another device would. */
    private String post(String path, String json) throws Exception {
        // Posts straight to the jtc API, bypassing the app, as another device would.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "jtc/" + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(http.getInputStream(), "UTF-8")) {
            // Reading with the "\A" delimiter takes the whole body as one token; an empty body
            // makes next() throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }
}
