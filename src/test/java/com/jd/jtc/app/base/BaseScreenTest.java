/*
 * Tests the base activity and fragment classes through small screens declared here, run under a
 * test application. Its activity injector gives every activity an error formatter backed by
 * ErrorMessageResolver, and gives LoadingScreen a fresh LoadDataPresenter. The tests cover the
 * toolbar, the loading dialog and the error toast path. They also check that granting a permission
 * reruns the method annotated with its request code. Finally they check that each generated
 * members injector sets the navigator field from its provider.
 */
package com.jd.jtc.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.ErrorMessageResolver;
import com.jd.jtc.app.auth.WebAuthFragment;
import com.jd.jtc.app.news.NoticeFragment;
import com.jd.jtc.core.DiActivity;
import com.jd.jtc.core.DiActivityMembersInjector;
import com.jd.jtc.core.DiDialogFragmentMembersInjector;
import com.jd.jtc.core.DiFragmentMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.core.mvp.MvpActivity_MembersInjector;
import com.jd.jtc.core.mvp.MvpFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;

import java.net.UnknownHostException;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Test-only screens on the base classes (no real screen compiles yet), injected as the app's
 * component would: the error formatter and a plain presenter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseScreenTest.App.class)
public class BaseScreenTest {
    public static class App extends Application implements HasActivityInjector {
        @Override
        public AndroidInjector<Activity> activityInjector() {
            return new AndroidInjector<Activity>() {
                @Override
                public void inject(Activity activity) {
                    // Every activity is cast to DiActivity, so an activity not extending it would
                    // fail here with ClassCastException.
                    DiActivityMembersInjector.injectErrorProvider((DiActivity) activity, new Provider<ErrorMessageFormatter>() {
                        @Override public ErrorMessageFormatter get() { return new ErrorMessageResolver(); }
                    });
                    // Only LoadingScreen gets a presenter; each get() makes a new one.
                    if (activity instanceof LoadingScreen) {
                        MvpActivity_MembersInjector.injectPresenter((LoadingScreen) activity, new Provider<LoadDataPresenter<LoadingScreen>>() {
                            @Override public LoadDataPresenter<LoadingScreen> get() { return new LoadDataPresenter<>(); }
                        });
                    }
                }
            };
        }
    }

    public static class LoadingScreen extends BaseLoadDataActivity<LoadingScreen, LoadDataPresenter<LoadingScreen>> {
        @Override protected int getLayoutId() { return R.layout.activity_sample; }

        void fail(Throwable error) {
            // An ErrorConsumer bound to this screen's presenter receives the error; the test
            // expects it to end as a toast of the formatted message.
            presenter.new ErrorConsumer().accept(error);
        }
    }

    public static class CameraScreen extends BaseActivity {
        /**
         * Counts the runs that found the camera permission already held.
         */
        int captures;

        @Override protected int getLayoutId() { return R.layout.activity_sample; }

        /**
         * 300 is also the request code passed to requestPermissions below; EasyPermissions calls
         * the method carrying that code once the request is granted.
         */
        @AfterPermissionGranted(300)
        void capture() {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                captures++;
            } else {
                EasyPermissions.requestPermissions(this, "camera", 300, Manifest.permission.CAMERA);
            }
        }
    }

    @Test
    public void toolbarIsTheActionBarAndPresenterErrorsShowAsFormattedText() {
        LoadingScreen screen = Robolectric.setupActivity(LoadingScreen.class);
        screen.getSupportActionBar().setTitle("title");
        assertEquals("title", screen.toolbar.getTitle().toString());

        // showLoading shows a dialog that Robolectric records as the latest; hideLoading must hide
        // that same instance.
        screen.showLoading();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        screen.hideLoading();
        assertFalse(loading.isShowing());

        UnknownHostException offline = new UnknownHostException();
        screen.fail(offline);
        // The expected text is computed by a separate ErrorMessageResolver for the same exception.
        assertEquals(new ErrorMessageResolver().formatMessage(offline), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantedPermissionRunsTheAnnotatedMethodAgain() {
        CameraScreen screen = Robolectric.setupActivity(CameraScreen.class);
        screen.capture();
        // The first call lacks the permission and only requests it; the recorded request supplies
        // the code and permissions for the result callback.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(0, screen.captures);

        // The grant comes before the callback, so the rerun of capture() finds the permission and
        // counts one capture.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, screen.captures);
    }

    /** Each base injector, made with its providers, injects without a null provider. */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void baseInjectorsFillTheMembersFromTheirProviders() {
        ActivityNavigator navigator = new ActivityNavigator(null);
        // Raw Provider lambdas fit every provider parameter: nav returns the one navigator, and
        // none returns null for everything else.
        Provider nav = () -> navigator, none = () -> null;
        CameraScreen camera = Robolectric.buildActivity(CameraScreen.class).get();
        LoadingScreen loading = Robolectric.buildActivity(LoadingScreen.class).get();
        // Each activity goes through every injector of its base chain; the navigator checks below
        // show the Base injectors set the field from nav.
        new DiActivityMembersInjector(none, none).injectMembers(camera);
        new MvpActivity_MembersInjector(none, none, none).injectMembers(loading);
        new BaseActivity_MembersInjector(none, none, nav).injectMembers(camera);
        new BaseLoadDataActivity_MembersInjector(none, none, none, nav).injectMembers(loading);
        assertSame(navigator, camera.navigator);
        assertSame(navigator, loading.navigator);

        // Each fragment type is injected through its own base chain in the same way.
        BaseFragment web = new WebAuthFragment();
        BaseDialogFragment dialog = new CancelConfirmDialogFragment();
        LoadMoreDataFragment notice = new NoticeFragment();
        new DiFragmentMembersInjector(none).injectMembers(web);
        new DiDialogFragmentMembersInjector(none).injectMembers(dialog);
        new MvpFragment_MembersInjector(none, none).injectMembers(notice);
        new BaseFragment_MembersInjector(none, nav).injectMembers(web);
        new BaseDialogFragment_MembersInjector(none, nav).injectMembers(dialog);
        new BaseLoadDataFragment_MembersInjector(none, none, nav).injectMembers(notice);
        assertSame(navigator, notice.navigator);
        // Clearing the field shows the LoadMoreDataFragment injector sets it itself, rather than
        // keeping the value from the previous injector.
        notice.navigator = null;
        new LoadMoreDataFragment_MembersInjector(none, none, nav, none).injectMembers(notice);
        assertSame(navigator, web.navigator);
        assertSame(navigator, dialog.navigator);
        assertSame(navigator, notice.navigator);
    }
}
