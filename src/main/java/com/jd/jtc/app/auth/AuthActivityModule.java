/*
 * Declares the Dagger subcomponent and its builder that inject an AuthActivity through
 * AndroidInjector.
 */
package com.jd.jtc.app.auth;

import dagger.android.AndroidInjector;

public abstract class AuthActivityModule {
  public interface AuthActivitySubcomponent extends AndroidInjector<AuthActivity> {
    abstract class Builder extends AndroidInjector.Builder<AuthActivity> {}
  }
}
