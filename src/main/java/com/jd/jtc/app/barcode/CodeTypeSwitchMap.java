package com.jd.jtc.app.barcode;

import com.skateboard.zxinglib.k;

/**
 * Maps the scanner code type enum to switch case numbers. Only NONE gets case 1; every other value
 * stays 0.
 */
public final class CodeTypeSwitchMap {

    public static final int[] $SwitchMap$com$skateboard$zxinglib$k = new int[k.values().length];

    static {
        $SwitchMap$com$skateboard$zxinglib$k[k.NONE.ordinal()] = 1;
    }

}
