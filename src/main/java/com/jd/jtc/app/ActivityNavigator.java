/*
 * Builds Intents for the app's screens and starts them, so callers pass only the values each
 * screen reads as extras. Launches that are not tied to a visible screen use the injected
 * application as context and add FLAG_ACTIVITY_NEW_TASK, which the platform requires outside an
 * Activity. Screens that return data are started for a result with fixed request codes: 100 for
 * choice, 200 for calendar, 300 for the photo viewer, 310 for the photo picker and 320 for
 * recording. The calling Activity or Fragment must match these codes in onActivityResult, and the
 * Fragment variants start through the fragment so the result comes back to it.
 */
package com.jd.jtc.app;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.jd.jtc.app.auth.AuthActivity;
import com.jd.jtc.app.barcode.BindListActivity;
import com.jd.jtc.app.barcode.ScannerActivity;
import com.jd.jtc.app.main.MainActivity;
import com.jd.jtc.app.me.AboutActivity;
import com.jd.jtc.app.me.QrCodeActivity;
import com.jd.jtc.app.me.UserInfoActivity;
import com.jd.jtc.app.news.NewsActivity;
import com.jd.jtc.app.photo.PhotoPickerActivity;
import com.jd.jtc.app.photo.PhotoViewerActivity;
import com.jd.jtc.app.report.CalendarActivity;
import com.jd.jtc.app.work.BatchActivity;
import com.jd.jtc.app.work.ChoiceActivity;
import com.jd.jtc.data.model.BatchInfo;
import com.jd.trace.camera.RecordActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityNavigator {
    /**
     * Application context used by the launches that are not started from an Activity: openMain,
     * openMainClearTask, installApk and restartApp.
     */
    private final JtcApp app;

    public ActivityNavigator(JtcApp app) {
        this.app = app;
    }

    /**
     * Brings MainActivity forward from a non-Activity context; CLEAR_TOP finishes any activities
     * above an existing MainActivity in its task instead of stacking a second copy.
     */
    public void openMain() {
        Intent intent = new Intent(app, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        app.startActivity(intent);
    }

    /**
     * Shared by both viewer entry points. A null or empty URI list is rejected with
     * IllegalArgumentException before anything starts, while a null name is simply left out. The
     * index "at" is passed through as given, so callers keep it within 0..size-1.
     */
    @NonNull
    private Intent buildPhotoViewerIntent(Activity activity, String name, List<String> photoUris,
                                          int at, boolean deletable) {
        Intent intent = new Intent(activity, PhotoViewerActivity.class);
        if (name != null) {
            intent.putExtra("name", name);
        }
        if (photoUris == null || photoUris.isEmpty()) {
            throw new IllegalArgumentException();
        }
        // The list is copied into an ArrayList because putStringArrayListExtra accepts only that
        // type, so later changes to the caller's list do not reach the Intent.
        intent.putStringArrayListExtra("uris", new ArrayList<>(photoUris));
        intent.putExtra("current_index", at);
        intent.putExtra("enable_delete", deletable);
        return intent;
    }

    public void startPhotoViewer(Activity activity, String name, List<String> photoUris, int at,
                                 boolean deletable) {
        Intent intent = buildPhotoViewerIntent(activity, name, photoUris, at, deletable);
        activity.startActivityForResult(intent, 300);
    }

    /**
     * Uses the host Activity as the Intent's context, so the fragment must be attached; the result
     * returns to the fragment under request code 300.
     */
    public void startPhotoViewerFromFragment(Fragment fragment, String name, List<String> photoUris,
                                             int at, boolean deletable) {
        Intent intent = buildPhotoViewerIntent(fragment.getActivity(), name, photoUris, at, deletable);
        fragment.startActivityForResult(intent, 300);
    }

    /**
     * multiple becomes mode 1 and single selection becomes mode 0; maxCount and enableCamera are
     * passed as given for the picker to apply.
     */
    @NonNull
    private Intent buildPhotoPickerIntent(Activity activity, String name, boolean multiple,
                                          int maxCount, boolean enableCamera) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        if (name != null) {
            intent.putExtra("name", name);
        }
        intent.putExtra("mode", multiple ? 1 : 0);
        intent.putExtra("max_limit", maxCount);
        intent.putExtra("enable_camera", enableCamera);
        return intent;
    }

    public void startPhotoPicker(Activity activity, String name, boolean multiple, int maxCount, boolean enableCamera) {
        Intent intent = buildPhotoPickerIntent(activity, name, multiple, maxCount, enableCamera);
        activity.startActivityForResult(intent, 310);
    }

    public void openAuth(Context context) {
        Intent intent = new Intent(context, AuthActivity.class);
        context.startActivity(intent);
    }

    /**
     * Implicit view request. setDataAndType sets the URI and MIME type together, since setData
     * alone would clear the type; if no installed app can play it, the start fails with
     * ActivityNotFoundException.
     */
    public void playVideo(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/mp4");
        context.startActivity(intent);
    }

    /**
     * Passes only the batch's batch field and the date string, so batch must not be null.
     */
    public void openBatch(Context context, String scheduleDate, BatchInfo batch) {
        Intent intent = new Intent(context, BatchActivity.class);
        intent.putExtra("date", scheduleDate);
        intent.putExtra("batch_id", batch.batch);
        context.startActivity(intent);
    }

    /**
     * Hands a package archive to the system installer from the application context; setFlags
     * replaces any earlier flags with NEW_TASK.
     */
    public void installApk(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        app.startActivity(intent);
    }

    /**
     * Choices go as a String[] extra, and the name and current value are added only when non-null;
     * the result returns under request code 100.
     */
    public void openChoice(Fragment fragment, String name, int mode, String[] choices, String choice) {
        Intent intent = new Intent(fragment.getActivity(), ChoiceActivity.class);
        if (name != null) {
            intent.putExtra("name", name);
        }
        intent.putExtra("choice_mode", mode);
        intent.putExtra("choices", choices);
        if (choice != null) {
            intent.putExtra("choice_value", choice);
        }
        fragment.startActivityForResult(intent, 100);
    }

    /**
     * Delegates to RecordActivity's own launcher with request code 320, the caller's bitmap and
     * watermark, and fixed numeric settings.
     */
    public void startRecord(Fragment fragment, String name, Bitmap bitmap, String waterMark) {
        RecordActivity.Companion.startForResult(fragment, 320, bitmap, 3000.0F, 10000.0F, waterMark, -1.0F, 1.0F);
    }

    public void openCalendar(Fragment fragment, String name, String scheduleDate) {
        Intent intent = new Intent(fragment.getActivity(), CalendarActivity.class);
        if (name != null) {
            intent.putExtra("name", name);
        }
        if (scheduleDate != null) {
            intent.putExtra("date", scheduleDate);
        }
        fragment.startActivityForResult(intent, 200);
    }

    /**
     * CLEAR_TASK takes effect only together with NEW_TASK and empties the existing task first,
     * leaving MainActivity as the only screen on the back stack.
     */
    public void openMainClearTask() {
        Intent intent = new Intent(app, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        app.startActivity(intent);
    }

    /**
     * Plain launches from the caller's context; callers pass an Activity because these add no
     * NEW_TASK flag.
     */
    public void openNews(Context context) {
        Intent intent = new Intent(context, NewsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Restarts the process. A one-shot PendingIntent for a fresh MainActivity task is scheduled on
     * the wall clock 100 ms ahead, then System.exit(2) ends the process, and the alarm relaunches
     * the app. The alarm must be set before exiting, because exit does not return.
     */
    public void restartApp() {
        Intent intent = new Intent(app, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent restartIntent = PendingIntent.getActivity(app, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent);
        System.exit(2);
    }

    public void openUserInfo(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    public void openAbout(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    public void openQrCode(Context context) {
        Intent intent = new Intent(context, QrCodeActivity.class);
        context.startActivity(intent);
    }

    public void openScanner(Context context) {
        Intent intent = new Intent(context, ScannerActivity.class);
        context.startActivity(intent);
    }

    public void openBindList(Context context) {
        Intent intent = new Intent(context, BindListActivity.class);
        context.startActivity(intent);
    }
}
