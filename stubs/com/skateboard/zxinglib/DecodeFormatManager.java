// Stand-in for the zxinglib capture library (com.skateboard.zxinglib, not served by any registry):
// the barcode formats a scan intent asks for.
package com.skateboard.zxinglib;

import android.content.Intent;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;
import java.util.EnumSet;

public final class DecodeFormatManager {
    private DecodeFormatManager() {
    }

    /** The formats named in the extra SCAN_FORMATS (comma separated), or null for all formats. */
    public static Collection<BarcodeFormat> parseDecodeFormats(Intent intent) {
        String names = intent.getStringExtra("SCAN_FORMATS");
        if (names == null || names.trim().isEmpty()) {
            return null;
        }
        EnumSet<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        for (String name : names.split(",")) {
            formats.add(BarcodeFormat.valueOf(name.trim()));
        }
        return formats;
    }
}
