/*
 * Computes the SHA-1 digest of a byte array and renders it as upper-case hexadecimal, two
 * characters per byte, so a 20-byte digest gives 40 characters. Null or empty input, or a failed
 * algorithm lookup, makes sha1 return null, and sha1Hex then returns an empty string.
 */
package com.jd.jtc.core.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha1Hex {

    private static final char[] hexDigits
            = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
            'B', 'C', 'D', 'E', 'F'};

    public static String sha1Hex(byte[] data) {
        return toHexString(sha1(data));
    }


    private static byte[] digest(final byte[] data, final String algorithm) {
        // An empty array is treated like null and yields null rather than the digest of no data.
        if (data == null || data.length <= 0) return null;
        try {
            MessageDigest digestAlgorithm = MessageDigest.getInstance(algorithm);
            digestAlgorithm.update(data);
            return digestAlgorithm.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] sha1(final byte[] data) {
        return digest(data, "SHA1");
    }


    private static String toHexString(byte[] b) {
        if (b == null) return "";
        int length = b.length;
        if (length <= 0) return "";
        // Shifting left by one doubles the length because each byte becomes two hex characters.
        char[] out = new char[length << 1];
        for (int i = 0, index = 0; i < length; i++) {
            // The byte is widened to a sign-extended int, so the mask is needed: for 0xAB (-85),
            // (b >>> 4) & 0x0F is 0xA, giving 'A', and b & 0x0F gives 'B'.
            out[index++] = hexDigits[(b[i] >>> 4) & 0x0F];
            out[index++] = hexDigits[b[i] & 0x0F];
        }
        return new String(out);
    }




}
