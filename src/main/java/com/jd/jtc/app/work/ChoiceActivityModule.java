/*
 * Declares the Dagger Android subcomponent interface and its builder, which supply injected
 * members to ChoiceActivity instances.
 */
package com.jd.jtc.app.work;

import dagger.android.AndroidInjector;

public abstract class ChoiceActivityModule {

    public interface ChoiceActivitySubcomponent extends AndroidInjector<ChoiceActivity> {
        abstract class ChoiceActivitySubcomponentBuilder extends AndroidInjector.Builder<ChoiceActivity> {}
    }
}
