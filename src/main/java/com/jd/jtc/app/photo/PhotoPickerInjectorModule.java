/*
 * Declares the AndroidInjector for PhotoPickerActivity, with an abstract Builder that Dagger
 * implements to create it.
 */
package com.jd.jtc.app.photo;

import dagger.android.AndroidInjector;

public abstract class PhotoPickerInjectorModule {
    public interface Factory extends AndroidInjector<PhotoPickerActivity> {
        abstract class Builder extends AndroidInjector.Builder<PhotoPickerActivity> {
        }
    }
}
