/*
 * Hosts the authentication flow in one content container. It starts on the sign-in page, can put a
 * password-recovery web page on the back stack, and closes itself when its presenter hears of a
 * successful sign-in. The window's status-bar flags follow whichever fragment fills R.id.content,
 * and are recomputed on resume and after each back press. Backing out of the sign-in page makes
 * the presenter post a sign-in failure, while backing out of the web page first steps through the
 * page's own history.
 */
package com.jd.jtc.app.auth;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.AppModule;
import com.jd.jtc.app.base.BaseLoadDataActivity;

public class AuthActivity
        extends BaseLoadDataActivity<AuthView, AuthPresenter>
        implements AuthView {

    // The sign-in page is shown full screen; other pages get the normal status bar back.
    private void updateSystemUi() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);

        View decorView = getWindow().getDecorView();
        // Zero clears any immersive flags set earlier, so pages other than sign-in get a visible
        // status bar again.
        int systemUiFlags = 0;
        if (fragment instanceof SignInFragment) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            systemUiFlags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        decorView.setSystemUiVisibility(systemUiFlags);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    public void showFindPassword() {
        // Cleared here at once because updateSystemUi only runs on resume and back press, not
        // after this replace.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // The page address is the auth base URL with the recovery path from resources appended.
        Fragment fragment = WebAuthFragment.newInstance(AppModule.provideAuthUrl() + getString(R.string.find_password_url));
        // The back-stack entry lets a back press pop the recovery page and show sign-in again.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment, "find_password")
                .addToBackStack("find_password")
                .commit();
    }

    @Override
    public void finishAuth() {
        finish();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);

        // A web page consumes back presses while it can step back in its own history; only when
        // goBack returns false does the activity pop the fragment.
        if (fragment instanceof WebAuthFragment) {
            if (((WebAuthFragment) fragment).goBack()) {
                return;
            }
        } else if (fragment instanceof SignInFragment) {
            // The sign-in page is added without a back-stack entry, so the super call below
            // finishes the activity; the failure is reported first.
            presenter.notifySignInFail();
        }

        super.onBackPressed();
        // Runs after the pop so it sees the fragment now on top, e.g. sign-in again after leaving
        // the recovery page.
        updateSystemUi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored activity gets its pages and back stack back from the fragment manager.
        if (savedInstanceState == null) {
            SignInFragment signInFragment = SignInFragment.newInstance();
            // commitAllowingStateLoss lets this first commit go through even if state has already
            // been saved, where commit would throw.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, signInFragment, "sign_in")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Applies the flags each time the activity comes to the foreground, which also covers its
        // first display.
        updateSystemUi();
    }
}
