package com.jd.jtc.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.ErrorMessageResolver;
import com.jd.jtc.core.DiActivity;
import com.jd.jtc.core.DiActivityMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.core.mvp.MvpActivity_MembersInjector;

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
                    DiActivityMembersInjector.injectErrorProvider((DiActivity) activity, new Provider<ErrorMessageFormatter>() {
                        @Override public ErrorMessageFormatter get() { return new ErrorMessageResolver(); }
                    });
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
            presenter.new ErrorConsumer().accept(error);
        }
    }

    public static class CameraScreen extends BaseActivity {
        int captures;

        @Override protected int getLayoutId() { return R.layout.activity_sample; }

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

        screen.showLoading();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        screen.hideLoading();
        assertFalse(loading.isShowing());

        UnknownHostException offline = new UnknownHostException();
        screen.fail(offline);
        assertEquals(new ErrorMessageResolver().formatMessage(offline), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantedPermissionRunsTheAnnotatedMethodAgain() {
        CameraScreen screen = Robolectric.setupActivity(CameraScreen.class);
        screen.capture();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(0, screen.captures);

        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, screen.captures);
    }
}
