/*
 * RemindView chooses its layout and its dismiss button by this value.
 */
package com.weltetia.sdk.jdupgrade;

/**
 * What a remind dialog asks for: upgrading to a new version, or installing a package already
 * downloaded.
 */
public enum RemindType {
    UPGRADE,
    INSTALL
}
