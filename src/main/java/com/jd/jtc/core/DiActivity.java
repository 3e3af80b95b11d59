/*
 * Base activity that injects its own fields through Dagger, then inflates the layout its subclass
 * names and binds views with ButterKnife. It also acts as the injector host for support fragments:
 * fragments attached to it get their injector from the dispatching injector it holds. Subclasses
 * read the injected error formatter through a protected getter.
 */
package com.jd.jtc.core;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.jd.jtc.core.error.ErrorMessageFormatter;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public abstract class DiActivity extends AppCompatActivity implements HasSupportFragmentInjector {
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    ErrorMessageFormatter errorProvider;

    protected abstract int getLayoutId();

    public DispatchingAndroidInjector<Fragment> getFragmentInjector() {
        return fragmentInjector;
    }

    protected ErrorMessageFormatter getErrorProvider() {
        return errorProvider;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return getFragmentInjector();
    }

    @Override
    protected void onCreate(@Nullable Bundle dataBundle) {
        // Injection runs before super.onCreate because fragments restored during that call ask
        // supportFragmentInjector for the injector, which must already be set.
        AndroidInjection.inject(this);
        super.onCreate(dataBundle);
        setContentView(getLayoutId());
        // Binding happens after setContentView so the views it looks up already exist.
        ButterKnife.bind(this);
    }
}
