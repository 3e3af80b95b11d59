/*
 * Supplies the crash dialog's layout and its click handling. OnCrashDialogFragment_ViewBinding
 * attaches both buttons to onViewClicked.
 */
package com.jd.jtc.app.main;

import android.view.View;

import butterknife.OnClick;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseDialogFragment;

/**
 * Tells the user that an error stopped the app; restart goes through ActivityNavigator.restartApp,
 * cancel only closes the dialog.
 */
public class OnCrashDialogFragment extends BaseDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_on_crash;
    }

    @OnClick({R.id.crash_restart, R.id.crash_cancel})
    public void onViewClicked(View view) {
        // Dispatches by view id. Any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.crash_restart:
                getNavigator().restartApp();
                break;
            case R.id.crash_cancel:
                dismiss();
                break;
        }
    }
}
