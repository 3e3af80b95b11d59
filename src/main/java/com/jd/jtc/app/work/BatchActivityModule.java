/*
 * Declares the Dagger Android subcomponent interface and its builder, which inject members into
 * BatchActivity.
 */
package com.jd.jtc.app.work;

import dagger.android.AndroidInjector;

public abstract class BatchActivityModule {

    public interface BatchActivitySubcomponent extends AndroidInjector<BatchActivity> {
        abstract class BatchActivitySubcomponentBuilder extends AndroidInjector.Builder<BatchActivity> {}
    }
}
