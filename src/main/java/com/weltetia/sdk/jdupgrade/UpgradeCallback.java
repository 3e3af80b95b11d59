/*
 * A single-method callback for the result of an upgrade check.
 */
package com.weltetia.sdk.jdupgrade;

/**
 * Told once per check, on the SDK's worker thread, whether the server offers a newer version that
 * this user has not turned down. A refused or failed request counts as no newer version.
 */
public interface UpgradeCallback {
    void onCheckResult(boolean hasNewVersion, String versionName);
}
