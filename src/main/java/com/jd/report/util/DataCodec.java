/*
 * Two stateless static byte transforms: one gzip-compresses, the other Base64-encodes.
 */
package com.jd.report.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * Encodes report bodies: gzip, then Base64 text. The request keeps its body as a String
 * (BaseRequest.getBody), so the encoded form must be plain ASCII.
 */
public class DataCodec {

    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(data);
        // close() finishes the gzip stream and writes its trailer; reading out before that would
        // give incomplete data.
        gzip.close();
        return out.toByteArray();
    }

    public static byte[] encrypt(byte[] data) {
        // NO_WRAP leaves out line breaks, so the result is a single line.
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
