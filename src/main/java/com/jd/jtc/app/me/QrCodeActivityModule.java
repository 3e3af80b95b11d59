/*
 * Declares a Dagger subcomponent type that injects a QrCodeActivity, and the abstract builder that
 * creates it.
 */
package com.jd.jtc.app.me;

import dagger.android.AndroidInjector;

public abstract class QrCodeActivityModule {

    public interface QrCodeActivitySubcomponent extends AndroidInjector<QrCodeActivity> {

        abstract class QrCodeActivitySubcomponentBuilder extends AndroidInjector.Builder<QrCodeActivity> {
        }
    }
}
