package com.jd.jtc.core.util;

import android.content.Context;

public final class ScreenInfo {
    /**
     * @return screen width in pixels
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * @return screen height in pixels
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
