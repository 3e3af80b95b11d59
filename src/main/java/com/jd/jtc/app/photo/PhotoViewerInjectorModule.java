package com.jd.jtc.app.photo;

import dagger.android.AndroidInjector;

/**
 * This factory injects PhotoViewerActivity.OnRemoveDialogFragment, not PhotoViewerActivity itself.
 */
public abstract class PhotoViewerInjectorModule {

    public interface Factory extends AndroidInjector<PhotoViewerActivity.OnRemoveDialogFragment> {
        abstract class Builder extends AndroidInjector.Builder<PhotoViewerActivity.OnRemoveDialogFragment> {
        }
    }
}
