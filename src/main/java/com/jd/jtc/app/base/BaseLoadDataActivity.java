/*
 * Base for screens driven by a LoadDataPresenter, adding MvpView callbacks to the toolbar setup.
 * showError passes the throwable through the error provider's formatter, falling back to its
 * toString. One progress dialog is built on first use and reused for every later showLoading and
 * hideLoading pair.
 */
package com.jd.jtc.app.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.core.mvp.MvpActivity;
import com.jd.jtc.core.mvp.MvpView;

/**
 * Base screen with a loading presenter: the injected navigator, the layout's optional toolbar as
 * the support action bar, errors as a toast and loading as a progress dialog.
 */
public abstract class BaseLoadDataActivity<V extends MvpView, P extends LoadDataPresenter<V>>
        extends MvpActivity<V, P> implements MvpView {
    ActivityNavigator navigator;

    @Nullable
    protected Toolbar toolbar;

    /**
     * Stays null until the first showLoading; hideLoading checks for null, so dismissing before
     * any load does nothing.
     */
    private ProgressDialog loadingDialog;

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
    protected void onDestroy() {
        // The presenter is detached first, so it cannot hide the dialog any more.
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void showError(Throwable throwable) {
        String message = getErrorProvider().formatMessage(throwable);
        // The formatter passes on getMessage(), which may be null.
        Toast.makeText(this, message != null ? message : throwable.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.core_loading));
            // Back and outside touches cannot close it; only hideLoading does, including the call
            // from onDestroy.
            loadingDialog.setCancelable(false);
        }
        // Calling show on a dialog that is already showing leaves it as is, so repeated
        // showLoading calls do not stack dialogs.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
