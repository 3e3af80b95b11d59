package com.jd.jtc.app.barcode;

/**
 * Holds the per-activity factory type for BindListActivity. It has no members of its own.
 */
public abstract class BindListActivityModule {

    public interface Factory extends dagger.android.b_2<BindListActivity> {
        abstract class FactoryImpl extends dagger.android.b_2.a_2<BindListActivity> {

        }
    }
}
