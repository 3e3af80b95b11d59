package com.jd.jtc.app.barcode;

/**
 * Holds the per-activity factory type for ScannerActivity. It has no members of its own.
 */
public abstract class ScannerActivityModule {

    public interface Factory extends dagger.android.AndroidInjector<ScannerActivity> {
        abstract class FactoryImpl extends dagger.android.AndroidInjector.Builder<ScannerActivity> {

        }
    }
}
