/*
 * Declares the AndroidInjector for PhotoViewerActivity, with an abstract Builder that Dagger
 * implements to create it.
 */
package com.jd.jtc.app.photo;

import dagger.android.AndroidInjector;

public abstract class PhotoViewerActivityInjectorModule {
    public interface Factory extends AndroidInjector<PhotoViewerActivity> {
        abstract class Builder extends AndroidInjector.Builder<PhotoViewerActivity> {
        }
    }
}
