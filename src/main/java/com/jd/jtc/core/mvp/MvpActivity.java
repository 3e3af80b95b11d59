/*
 * Base activity that ties an injected presenter to its lifecycle. The presenter observes lifecycle
 * events and holds this activity as its view from onCreate to onDestroy.
 */
package com.jd.jtc.core.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jd.jtc.core.DiActivity;

/**
 * MVP Activity.
 */
public abstract class MvpActivity<V extends BaseView, P extends Presenter<V>> extends DiActivity
    implements BaseView {

    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // presenter must be set before this line, or the call throws a NullPointerException.
        getLifecycle().addObserver(this.presenter);
        this.presenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {

        // Releases the view before super.onDestroy, so the presenter keeps no reference to a
        // finished activity.
        this.presenter.detachView();
        getLifecycle().removeObserver(this.presenter);

        super.onDestroy();
    }
}
