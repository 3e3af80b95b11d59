package com.jd.jtc.app.barcode;

/**
 * Holds the per-activity factory type for BindListActivity. It has no members of its own.
 */
public abstract class BindListActivityModule {

    public interface Factory extends dagger.android.AndroidInjector<BindListActivity> {
        abstract class FactoryImpl extends dagger.android.AndroidInjector.Builder<BindListActivity> {

        }
    }
}
