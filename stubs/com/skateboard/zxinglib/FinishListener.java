// Stand-in for the zxinglib capture library (com.skateboard.zxinglib, not served by any registry):
// closes the scanning activity when its error dialog is confirmed or cancelled.
package com.skateboard.zxinglib;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    private final Activity activity;

    public FinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
