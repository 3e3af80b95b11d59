/*
 * Base dialog fragment that injects an error formatter when attached and inflates the layout its
 * subclass names. It binds views with ButterKnife and releases the binding when the view is
 * destroyed. Once the activity exists, it centres the dialog window and stretches it to the full
 * width.
 */
package com.jd.jtc.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jd.jtc.core.error.ErrorMessageFormatter;

import dagger.android.support.AndroidSupportInjection;

public abstract class DiDialogFragment extends DialogFragment {
    ErrorMessageFormatter errorProvider;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // With no dialog, for example when the fragment is embedded instead of shown as a dialog,
        // there is no window to adjust.
        if (dialog == null) {
            return;
        }
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams par = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Only the width changes, and the height keeps whatever the layout params already hold.
        par.width = WindowManager.LayoutParams.MATCH_PARENT ;
        // The changed params take effect only once they are written back to the window.
        dialogWindow.setAttributes(par);
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so the field is set before any later lifecycle
        // code runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This relies on onCreateView having stored the unbinder, and it drops the view references
        // the binding held.
        unbinder.unbind();
    }
}
