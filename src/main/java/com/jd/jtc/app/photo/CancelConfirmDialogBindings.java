/*
 * Declares a Dagger Android injector subcomponent and its builder for CancelConfirmDialogFragment,
 * so that this dialog fragment can receive member injection.
 */
package com.jd.jtc.app.photo;

import com.jd.jtc.app.base.CancelConfirmDialogFragment;

import dagger.android.AndroidInjector;

public abstract class CancelConfirmDialogBindings {

    public interface Subcomponent extends AndroidInjector<CancelConfirmDialogFragment> {
        abstract class SubcomponentBuilder extends AndroidInjector.Builder<CancelConfirmDialogFragment> {}
    }
}
