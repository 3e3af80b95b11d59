/*
 * The base class and default content of a remind dialog. attach stores the activity and the
 * listener, then calls onCreateView. The default view fills its text fields from RemindInfo,
 * hiding the empty ones, and wires confirm, reject and close, which forward to the listener.
 * attach must run before any of those three, since they use the stored fields.
 */
package com.weltetia.sdk.jdupgrade;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weltetia.sdk.jdupgrade.inner.model.RemindInfo;
import com.weltetia.sdk.jdupgrade.inner.ui.RemindListener;

/**
 * The content of a remind dialog. The default look inflates upgrade_remind_dialog_layout or
 * upgrade_install_dialog_layout; a custom view (UpgradeConfig.Builder.setCustomRemindViewClass)
 * overrides onCreateView and calls confirm, reject and close from its own buttons. Subclasses need
 * a public no-argument constructor.
 */
public class RemindView {
    private Activity activity;
    private RemindListener listener;

    public RemindView() {
    }

    /**
     * Called by the dialog screen: keeps the screen and the listener the answers go to, then builds
     * the view.
     */
    public final View attach(Activity activity, RemindListener listener, RemindInfo info, RemindType type, boolean force) {
        this.activity = activity;
        this.listener = listener;
        return onCreateView(activity, info, type, force);
    }

    /**
     * A forced remind shows neither the reject nor the close button.
     */
    protected View onCreateView(Context context, RemindInfo info, RemindType type, boolean force) {
        boolean install = type == RemindType.INSTALL;
        View view = LayoutInflater.from(context).inflate(install ? R.layout.upgrade_install_dialog_layout : R.layout.upgrade_remind_dialog_layout, null);
        setText(view, R.id.upgrade_title, info.title);
        setText(view, R.id.upgrade_subtitle, info.subtitle);
        setText(view, R.id.upgrade_content, info.content);
        setText(view, R.id.upgrade_confirm, info.confirmText);
        // The install layout names its dismiss button upgrade_cancel and the remind layout names
        // it upgrade_reject; both get cancelText.
        View reject = view.findViewById(install ? R.id.upgrade_cancel : R.id.upgrade_reject);
        setText(view, reject.getId(), info.cancelText);
        View close = view.findViewById(R.id.upgrade_close);
        view.findViewById(R.id.upgrade_confirm).setOnClickListener(v -> confirm());
        reject.setOnClickListener(v -> reject());
        close.setOnClickListener(v -> close());
        // GONE removes both dismiss paths, so confirm is the only action left in the view.
        if (force) {
            reject.setVisibility(View.GONE);
            close.setVisibility(View.GONE);
        }
        return view;
    }

    private static void setText(View root, int id, String text) {
        TextView view = root.findViewById(id);
        // An id that the inflated layout lacks is skipped, so the two layouts may differ in which
        // fields they have.
        if (view == null) {
            return;
        }
        // Null or empty text hides the view instead of leaving a blank line.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }

    /** The listener decides whether the screen stays. */
    protected final void confirm() {
        // Does not finish the screen itself.
        listener.onConfirm(activity);
    }

    /** Turns this version down: it is not offered again. */
    protected final void reject() {
        // The screen is finished before the listener hears of the answer.
        activity.finish();
        listener.onDismiss(true);
    }

    /** Closes the dialog for now: it comes back after the remind interval. */
    public final void close() {
        activity.finish();
        listener.onDismiss(false);
    }
}
