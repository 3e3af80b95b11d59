/*
 * Schedules openMain one second after creation on a Handler bound to the looper of the thread that
 * built the activity. onDestroy cancels that callback, so a splash closed early never opens the
 * main screen later.
 */
package com.jd.jtc.app.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseActivity;

/**
 * Launcher screen: shows the app name for a moment, then opens the main screen and finishes.
 */
public class SplashActivity extends BaseActivity {
    private final Handler handler = new Handler();

    private final Runnable openMain = new Runnable() {
        @Override
        public void run() {
            getNavigator().openMain();
            // Finishing the splash means pressing back on the main screen does not return here.
            finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler.postDelayed(openMain, 1000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(openMain);
        super.onDestroy();
    }
}
