/*
 * Declares the AndroidInjector and abstract builder through which Dagger injects BindListActivity.
 */
package com.jd.jtc.app.barcode;

import dagger.android.AndroidInjector;

public abstract class BindListActivityModule {

    public interface Factory extends AndroidInjector<BindListActivity> {
        abstract class FactoryImpl extends AndroidInjector.Builder<BindListActivity> {

        }
    }
}
