/*
 * Gives screens that have no presenter a shared navigator and the layout's toolbar. onCreate
 * installs the toolbar as the support action bar only when binding found one. Permission results
 * go first to the platform callback, then to EasyPermissions with this activity as the receiver of
 * its callbacks.
 */
package com.jd.jtc.app.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.core.DiActivity;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base screen without a presenter: the injected navigator and a layout's optional toolbar, which
 * becomes the support action bar.
 */
public abstract class BaseActivity extends DiActivity {
    ActivityNavigator navigator;

    /**
     * Null when the layout has no view with id toolbar; onCreate then leaves the default action
     * bar alone.
     */
    @Nullable
    protected Toolbar toolbar;

    public ActivityNavigator getNavigator() {
        return navigator;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is bound by super.onCreate; subclasses use getSupportActionBar() right after.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted request runs the matching @AfterPermissionGranted method again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
