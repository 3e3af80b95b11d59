/*
 * Makes one random UUID when the class is first used and returns that same string for the rest of
 * the process.
 */
package com.jd.sentry.util;

import java.util.UUID;

/**
 * Id of this run of the app: made once per process, so all records of one launch share it.
 */
public class SessionUtil {
    private static final String SESSION = UUID.randomUUID().toString();

    public static String getSession() {
        return SESSION;
    }
}
