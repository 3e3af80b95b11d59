/*
 * Only holds a constant; the private constructor prevents instances.
 */
package com.weltetia.sdk.jdupgrade.inner;

/**
 * How the body sign of the upgrade check is encrypted with the app secret.
 */
public final class SignConfig {
    public static final String cipherParam = "AES/ECB/PKCS5Padding";

    private SignConfig() {
    }
}
