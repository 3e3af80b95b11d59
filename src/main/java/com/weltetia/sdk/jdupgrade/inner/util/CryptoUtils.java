/*
 * Single AES encryption helper: the secret is hashed with MD5 into the key, and the caller names
 * the cipher transformation.
 */
package com.weltetia.sdk.jdupgrade.inner.util;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts with an AES key made from a secret of any length (the secret's MD5).
 */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    /**
     * Returns an empty array when the transformation is not available, so the server refuses the
     * sign rather than the caller failing.
     */
    public static byte[] encrypt(byte[] data, byte[] secret, String transformation) {
        try {
            // MD5 always yields 16 bytes, so a secret of any length gives a valid AES-128 key.
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(secret), "AES");
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            Logger.error("CryptoUtils", e);
            return new byte[0];
        }
    }
}
