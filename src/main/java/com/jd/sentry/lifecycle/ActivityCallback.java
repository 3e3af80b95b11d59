/*
 * Contract for an object that collects common page data from a given Activity.
 */
package com.jd.sentry.lifecycle;

import android.app.Activity;

public interface ActivityCallback {
    void collectCommonData(Activity activity);
}
