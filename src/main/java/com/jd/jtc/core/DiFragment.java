/*
 * Base support fragment that injects its error formatter on attach and inflates the layout its
 * subclass names. It binds views with ButterKnife in onCreateView and unbinds them in
 * onDestroyView. Subclasses read the formatter through a protected getter.
 */
package com.jd.jtc.core;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jd.jtc.core.error.ErrorMessageFormatter;

import dagger.android.support.AndroidSupportInjection;

public abstract class DiFragment extends Fragment {
    ErrorMessageFormatter errorProvider;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected ErrorMessageFormatter getErrorProvider() {
        return errorProvider;
    }


    @Override
    public void onAttach(Context context) {
        // The field is injected before super.onAttach runs, so it is ready for every later
        // callback.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding needs the binder stored by onCreateView, and it releases the view references
        // once the view is gone.
        unbinder.unbind();
    }
}
