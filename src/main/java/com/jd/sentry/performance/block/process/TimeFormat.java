/*
 * Formats epoch milliseconds as seconds with six decimals, using the English locale so the decimal
 * separator is a dot. For example, 1500 ms gives "1.500000".
 */
package com.jd.sentry.performance.block.process;

import java.util.Formatter;
import java.util.Locale;

public class TimeFormat {
    public static String formatNow() {
        StringBuilder sb = new StringBuilder();
        Formatter fmt = new Formatter(sb, Locale.ENGLISH);
        long now = System.currentTimeMillis();
        // Dividing as a double keeps the millisecond fraction that integer division would lose.
        double timeNowDb = (double) now / 1000;
        fmt.format("%.6f", timeNowDb);
        return sb.toString();
    }

    public static String formatTime(long time) {
        StringBuilder sb = new StringBuilder();
        Formatter fmt = new Formatter(sb, Locale.ENGLISH);
        double timeNowDb = (double) time / 1000;
        fmt.format("%.6f", timeNowDb);
        return sb.toString();
    }
}
