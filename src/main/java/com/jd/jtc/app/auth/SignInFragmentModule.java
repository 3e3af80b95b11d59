/*
 * Declares the Dagger subcomponent and its builder that inject a SignInFragment through
 * AndroidInjector.
 */
package com.jd.jtc.app.auth;

import dagger.android.AndroidInjector;

public abstract class SignInFragmentModule {
  public interface SignInFragmentSubcomponent extends AndroidInjector<SignInFragment> {
    abstract class Builder extends AndroidInjector.Builder<SignInFragment> {}
  }
}
