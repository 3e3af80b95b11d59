package com.weltetia.sdk.jdupgrade.inner.util;

import android.support.v4.content.FileProvider;

/**
 * Hands the downloaded package to the installer (paths: R.xml.file_paths). A class of its own so
 * that its manifest entry does not clash with the app's own FileProvider.
 */
public class UpgradeFileProvider extends FileProvider {
}
