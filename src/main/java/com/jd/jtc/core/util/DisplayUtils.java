package com.jd.jtc.core.util;

import android.content.Context;

public final class DisplayUtils {
    /**
     * The same conversion as {@link DensityUtils#dp2px(Context, float)}.
     */
    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
