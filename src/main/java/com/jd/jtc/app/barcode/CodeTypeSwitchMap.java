/*
 * Lookup table indexed by IntentSource ordinal; only NONE is set, to 1, and every other entry
 * stays 0.
 */
package com.jd.jtc.app.barcode;

import com.skateboard.zxinglib.IntentSource;

public final class CodeTypeSwitchMap {

    public static final int[] $SwitchMap$com$skateboard$zxinglib$IntentSource = new int[IntentSource.values().length];

    static {
        $SwitchMap$com$skateboard$zxinglib$IntentSource[IntentSource.NONE.ordinal()] = 1;
    }

}
