/*
 * String hashing helpers: computeSign builds a 32-character lowercase hex string from a URL behind
 * a fixed prefix, md5 returns a 32-digit lowercase MD5 digest, and hmacSha256 returns an uppercase
 * HMAC-SHA256 hex digest. md5 returns "" only when MD5 is unavailable, while hmacSha256 returns ""
 * on any exception.
 */
package com.weltetia.sdk.jdupgrade.inner.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HashUtils {
    /**
     * Masks to the low 8 bits, so a char above 0xFF loses its high byte: 'A' (65) gives "41", and
     * 5 gives "05".
     */
    private static String toHex2(int i) {
        final StringBuilder bs = new StringBuilder();
        String s = Integer.toHexString(i & 0xff);
        if (s.length() == 1) {
            bs.append('0');
        }
        bs.append(s);
        return bs.toString();
    }

    public static String computeSign(String url) {
        // The builder starts with an 8-character prefix that delete(0, 8) removes at the end.
        final StringBuilder bs = new StringBuilder("\uff96\uff8dC\uff8b$\uffd2\uffe7\uffca");
        // Two hex digits are appended per URL character; a null url appends nothing.
        for (int i = 0; url != null && i < url.length(); i++) {
            final String hex = toHex2(url.charAt(i));
            if (hex.length() == 1) {
                bs.append('0');
            }
            bs.append(hex);
        }

        // length is fixed before the loop, so this pass encodes the prefix and the first pass's
        // digits, never the digits it appends.
        final int length = bs.length();
        for (int i = 0; i < length; i++) {
            final String hex = toHex2(bs.charAt(i));
            if (hex.length() == 1) {
                bs.append('0');
            }
            bs.append(hex);
        }
        // Drops the prefix and keeps 32 characters; for url "abc" the kept text starts "616263",
        // the url's own hex, followed by this second pass's output.
        bs.delete(0, 8).setLength(32);
        return bs.toString().toLowerCase();
    }

    public static String md5(byte[] bytes) {
        try {
            // Padded to 32 lowercase hex chars, as BigInteger drops leading zeros. Returns "" if
            // MD5 is unavailable.
            byte[] sign = MessageDigest.getInstance("MD5").digest(bytes);
            BigInteger bigInt = new BigInteger(1, sign);
            return String.format("%032x", bigInt);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String hmacSha256(byte[] bytes, byte[] key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, "HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(keySpec);
            // Each MAC byte becomes two uppercase hex digits, so SHA-256's 32 bytes give 64
            // characters.
            return toHexUpper(mac.doFinal(bytes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String toHexUpper(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; b != null && i < b.length; i++) {
            // The mask turns a negative byte such as -1 into 255, giving "ff", later uppercased to
            // "FF".
            String s = Integer.toHexString(b[i] & 0xff);
            if (s.length() == 1) {
                sb.append('0');
            }
            sb.append(s);
        }
        return sb.toString().toUpperCase();
    }
}
