/*
 * Declares a Dagger subcomponent type that injects an AboutActivity, and the abstract builder that
 * creates it.
 */
package com.jd.jtc.app.me;

import dagger.android.AndroidInjector;

public abstract class AboutActivityModule {

    public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {

        abstract class AboutActivitySubcomponentBuilder extends AndroidInjector.Builder<AboutActivity> {
        }
    }
}
