/*
 * Checked exception that getBatch and getProcessInfo emit when a cached lookup finds nothing.
 */
package com.jd.jtc.data;

public class DataNotFoundException extends Exception {
    public DataNotFoundException() {
    }

    public DataNotFoundException(final String s) {
        super(s);
    }
}
