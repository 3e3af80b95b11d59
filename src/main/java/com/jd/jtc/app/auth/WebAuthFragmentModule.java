/*
 * Declares the Dagger subcomponent and its builder that inject a WebAuthFragment through
 * AndroidInjector.
 */
package com.jd.jtc.app.auth;

import dagger.android.AndroidInjector;

public abstract class WebAuthFragmentModule {
  public interface WebAuthFragmentSubcomponent extends AndroidInjector<WebAuthFragment> {
    abstract class Builder extends AndroidInjector.Builder<WebAuthFragment> {}
  }
}
