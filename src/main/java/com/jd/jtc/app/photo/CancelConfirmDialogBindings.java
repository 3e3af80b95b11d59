package com.jd.jtc.app.photo;

import com.jd.jtc.app.base.CancelConfirmDialogFragment;

public abstract class CancelConfirmDialogBindings {

    /**
     * Typed on CancelConfirmDialogFragment. The nested builder must name the same type.
     */
    public interface Subcomponent extends dagger.android.AndroidInjector<CancelConfirmDialogFragment> {
        abstract class SubcomponentBuilder extends dagger.android.AndroidInjector.Builder<CancelConfirmDialogFragment> {}
    }
}
