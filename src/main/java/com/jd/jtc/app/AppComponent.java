/*
 * Root Dagger component, built from AppModule, that injects a JtcApp; its Builder receives the app
 * through create().
 */
package com.jd.jtc.app;

import dagger.Component;
import dagger.android.AndroidInjector;

@Component(modules = AppModule.class)
public interface AppComponent extends AndroidInjector<JtcApp> {

    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<JtcApp> {
    }
}
