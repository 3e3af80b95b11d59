/*
 * The abstract class only serves as a namespace for the nested Factory and its Builder. It
 * declares nothing else and cannot be instantiated.
 */
package com.jd.jtc.app.photo;

import dagger.android.AndroidInjector;

/**
 * This is a dagger.android factory whose subcomponent builder injects
 * PhotoViewerActivity.OnRemoveDialogFragment instances.
 */
public abstract class OnRemoveDialogFragmentInjectorModule {

    public interface Factory extends AndroidInjector<PhotoViewerActivity.OnRemoveDialogFragment> {
        abstract class Builder extends AndroidInjector.Builder<PhotoViewerActivity.OnRemoveDialogFragment> {
        }
    }
}
