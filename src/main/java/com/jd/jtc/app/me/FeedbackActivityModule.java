/*
 * Declares a Dagger subcomponent type that injects a FeedbackActivity, and the abstract builder
 * that creates it.
 */
package com.jd.jtc.app.me;

import dagger.android.AndroidInjector;

public abstract class FeedbackActivityModule {

    public interface FeedbackActivitySubcomponent extends AndroidInjector<FeedbackActivity> {

        abstract class FeedbackActivitySubcomponentBuilder extends AndroidInjector.Builder<FeedbackActivity> {
        }
    }
}
