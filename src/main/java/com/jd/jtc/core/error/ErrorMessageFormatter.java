/*
 * Turns a Throwable into a display string for the injected base screens.
 */
package com.jd.jtc.core.error;

public interface ErrorMessageFormatter {
    String formatMessage(Throwable error);
}
