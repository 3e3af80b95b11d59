/*
 * Base for fragments driven by a LoadDataPresenter. The layout's toolbar is pushed to the host
 * activity when the view is created and whenever the fragment is shown again, so with several tab
 * fragments the last one made visible owns the action bar. Errors become toasts with a toString
 * fallback. Loading reuses a single non-cancelable progress dialog, which is dismissed in
 * onDestroyView.
 */
package com.jd.jtc.app.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.core.mvp.MvpFragment;
import com.jd.jtc.core.mvp.MvpView;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base fragment with a loading presenter: the injected navigator, the layout's optional toolbar as
 * the host's support action bar while the fragment is shown, errors as a toast and loading as a
 * progress dialog.
 */
public abstract class BaseLoadDataFragment<V extends MvpView, P extends LoadDataPresenter<V>>
        extends MvpFragment<V, P> implements MvpView {
    ActivityNavigator navigator;

    @Nullable
    protected Toolbar toolbar;

    /**
     * Created lazily by showLoading; null means no load has been shown yet.
     */
    private ProgressDialog loadingDialog;

    public ActivityNavigator getNavigator() {
        return navigator;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
    }

    /**
     * Tabs are hidden and shown; the shown one's toolbar takes over the action bar and its menu.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding does nothing here: the fragment shown in its place installs its own toolbar.
        if (!hidden) {
            setupToolbar();
        }
    }

    private void setupToolbar() {
        // Requires an AppCompatActivity host; when a toolbar is present, any other host makes the
        // cast fail with ClassCastException.
        if (toolbar != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }
    }

    /**
     * Resolves the string resource, then uses the CharSequence overload, which does nothing
     * without a toolbar.
     */
    protected void setToolbarTitle(@StringRes int title) {
        setToolbarTitle(getString(title));
    }

    protected void setToolbarTitle(CharSequence title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached here, so it cannot hide the dialog any more.
        hideLoading();
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted request runs the matching @AfterPermissionGranted method again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void showError(Throwable throwable) {
        String message = getErrorProvider().formatMessage(throwable);
        // The formatter passes on getMessage(), which may be null.
        Toast.makeText(getContext(), message != null ? message : throwable.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Built once per fragment instance; later calls show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getContext());
            loadingDialog.setMessage(getString(R.string.core_loading));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // If no dialog was ever created, as when the view is destroyed before any load, this does
        // nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
