// Stand-in for the zxinglib capture library (com.skateboard.zxinglib, not served by any registry):
// where a scan request came from.
package com.skateboard.zxinglib;

public enum IntentSource {
    NONE,
    NATIVE_APP_INTENT,
    ZXING_LINK
}
