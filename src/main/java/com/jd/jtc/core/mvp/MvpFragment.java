/*
 * Base fragment linking an injected presenter to fragment callbacks. The presenter observes the
 * lifecycle from onAttach to onDetach, but it holds this fragment as its view only from
 * onViewCreated to onDestroyView. A fragment whose view is rebuilt is therefore attached to the
 * presenter again each time.
 */
package com.jd.jtc.core.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.jd.jtc.core.DiFragment;

/**
 * MVP Fragment.
 */
public abstract class MvpFragment<V extends BaseView, P extends Presenter<V>> extends DiFragment
    implements BaseView {

    protected P presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // presenter must already be set here, or this throws a NullPointerException.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onDestroyView() {

        this.presenter.detachView();

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        getLifecycle().removeObserver(this.presenter);

        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Unchecked cast. If the subclass does not implement V, the error shows up only later,
        // where the presenter uses the view as V.
        this.presenter.attachView((V) this);
    }
}
