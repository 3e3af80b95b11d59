/*
 * Declares the AndroidInjector and abstract builder Dagger uses to inject ScannerActivity.
 */
package com.jd.jtc.app.barcode;

import dagger.android.AndroidInjector;

public abstract class ScannerActivityModule {

    public interface Factory extends AndroidInjector<ScannerActivity> {
        abstract class FactoryImpl extends AndroidInjector.Builder<ScannerActivity> {

        }
    }
}
