/*
 * Declares the nested Dagger Android subcomponent and builder types through which a
 * ProcessDetailFragment receives its injected members.
 */
package com.jd.jtc.app.work;

import dagger.android.AndroidInjector;

public abstract class ProcessDetailFragmentModule {

  public interface ProcessDetailFragmentSubcomponent
          extends AndroidInjector<ProcessDetailFragment> {
    abstract class ProcessDetailFragmentSubcomponentBuilder
            extends AndroidInjector.Builder<ProcessDetailFragment> {}
  }
}
