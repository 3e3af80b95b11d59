package com.jd.jtc.core.util;

import android.content.Context;

public final class DensityUtils {
    /**
     * dp 转 px, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
