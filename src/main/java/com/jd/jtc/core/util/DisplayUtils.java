package com.jd.jtc.core.util;

import android.content.Context;

/**
 * Unit conversions for the screen the context belongs to.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * Converts density-independent pixels to whole pixels, rounded to the nearest.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
