/*
 * Shows a message dialog whose text id travels in the fragment arguments under the key message and
 * is set on the bound TextView once the view exists. Either button closes the dialog, and
 * subclasses override onConfirm to act on confirm.
 */
package com.jd.jtc.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.jdsourcetrace.R;

/**
 * A message with cancel and confirm. Both close the dialog; confirm first calls onConfirm().
 */
public class CancelConfirmDialogFragment extends BaseDialogFragment {
    @BindView(R.id.dialog_message)
    TextView message;

    /**
     * Kept in the arguments, so a recreated dialog shows it again.
     */
    public void setMessage(@StringRes int messageId) {
        // A fresh Bundle replaces any earlier arguments, so only the last setMessage counts.
        Bundle args = new Bundle();
        args.putInt("message", messageId);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cancel_confirm;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without setMessage the TextView keeps the text from the layout.
        if (getArguments() != null) {
            message.setText(getArguments().getInt("message"));
        }
    }

    @OnClick({R.id.dialog_cancel, R.id.dialog_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.dialog_confirm) {
            onConfirm();
        }
        dismiss();
    }

    protected void onConfirm() {
    }
}
