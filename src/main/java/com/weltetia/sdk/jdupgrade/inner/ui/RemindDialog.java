/*
 * Starts UpgradeActivity from the application context for either kind of dialog. Both entry points
 * build the intent through intent(), which adds the kind extra and FLAG_ACTIVITY_NEW_TASK; that
 * flag is needed to start an activity from a context that is not an activity. show stores the
 * listener in a static field before starting the screen, and UpgradeActivity reads that field in
 * onCreate. The info, type and force flag travel as extras.
 */
package com.weltetia.sdk.jdupgrade.inner.ui;

import android.content.Context;
import android.content.Intent;

import com.weltetia.sdk.jdupgrade.RemindType;
import com.weltetia.sdk.jdupgrade.inner.AppContext;
import com.weltetia.sdk.jdupgrade.inner.model.RemindInfo;
import com.weltetia.sdk.jdupgrade.inner.model.UpdateResponse;

/**
 * Shows the SDK's dialogs as the screen UpgradeActivity (theme JD_Transparent_Dialog), started
 * from the application context. The listener of the remind shown last is kept here, as it cannot
 * travel in the intent.
 */
public final class RemindDialog {
    /**
     * Extra keys and kind values shared with UpgradeActivity, which reads them back under the same
     * names.
     */
    static final String EXTRA_KIND = "upgrade_kind";
    static final String EXTRA_INFO = "upgrade_info";
    static final String EXTRA_TYPE = "upgrade_type";
    static final String EXTRA_FORCE = "upgrade_force";
    static final String EXTRA_RESPONSE = "upgrade_response";
    static final String KIND_REMIND = "remind";
    static final String KIND_DOWNLOAD = "download";

    /**
     * Holds only the newest listener: a second show before the first screen reads it replaces the
     * first listener.
     */
    static volatile RemindListener listener;

    private RemindDialog() {
    }

    /**
     * common tells a remind to all users from one to a gray group; the default views look the same
     * for both.
     */
    public static void show(RemindInfo info, RemindListener listener, boolean common, RemindType type, boolean force) {
        RemindDialog.listener = listener;
        start(intent(KIND_REMIND)
                .putExtra(EXTRA_INFO, info)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_FORCE, force));
    }

    /**
     * The download dialog of a forced upgrade: the package downloads while the user waits.
     */
    public static void showDownload(UpdateResponse response) {
        start(intent(KIND_DOWNLOAD)
                .putExtra(EXTRA_RESPONSE, response)
                .putExtra(EXTRA_FORCE, response.isForce()));
    }

    private static Intent intent(String kind) {
        return new Intent(AppContext.getContext(), UpgradeActivity.class)
                .putExtra(EXTRA_KIND, kind)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private static void start(Intent intent) {
        Context context = AppContext.getContext();
        context.startActivity(intent);
    }
}
