/*
 * Declares the Dagger Android subcomponent interface and its builder, which inject members into
 * ProcessFragment instances.
 */
package com.jd.jtc.app.work;

import dagger.android.AndroidInjector;

public abstract class ProcessFragmentModule {

  public interface ProcessFragmentSubcomponent extends AndroidInjector<ProcessFragment> {
    abstract class ProcessFragmentSubcomponentBuilder
            extends AndroidInjector.Builder<ProcessFragment> {}
  }
}
