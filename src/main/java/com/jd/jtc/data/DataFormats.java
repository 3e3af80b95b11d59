package com.jd.jtc.data;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * Shared formats of the data layer.
 */
public final class DataFormats {

    /**
     * Container class for formatters, created when first used.
     */
    public static final class Formatters {

        /**
         * One instance of each format is shared by all callers.
         */
        public static final SimpleDateFormat dateFormat         = new SimpleDateFormat("yyyy-MM-dd");

        /**
         * Two spaces separate the date and the time.
         */
        public static final SimpleDateFormat dateTimeFormat     = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

        /**
         * Always two decimals: 2.5 formats as "2.50" and 0.5 as ".50".
         */
        public static final DecimalFormat    decimalFormat      = new DecimalFormat("#.00");
    }
}
