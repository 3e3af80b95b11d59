/*
 * A static-only utility; the private constructor prevents instances. isCameraReady asks
 * PackageManager whether any camera exists, and shows a long toast when none does.
 */
package com.jd.jtc.app.util;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.jd.jdsourcetrace.R;

/**
 * Checks before a capture that the device can take one.
 */
public final class CameraHelper {
    private CameraHelper() {
    }

    /**
     * True when the device has a camera; otherwise the user is told so. Nothing is started, so no
     * result comes back under the request code.
     */
    public static boolean isCameraReady(Fragment fragment, int requestCode) {
        // getContext is null when the fragment is not attached, so call this only from an attached
        // fragment.
        PackageManager packageManager = fragment.getContext().getPackageManager();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return true;
        }
        Toast.makeText(fragment.getContext(), R.string.prompt_no_camera, Toast.LENGTH_LONG).show();
        return false;
    }
}
