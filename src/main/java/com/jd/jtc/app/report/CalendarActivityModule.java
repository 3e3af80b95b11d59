/*
 * Declares the subcomponent type that dagger.android uses to inject a CalendarActivity, built
 * through its nested Builder.
 */
package com.jd.jtc.app.report;

import dagger.android.AndroidInjector;

public abstract class CalendarActivityModule {

    public interface CalendarActivitySubcomponent extends AndroidInjector<CalendarActivity> {

        abstract class Builder extends AndroidInjector.Builder<CalendarActivity> {}
    }
}
