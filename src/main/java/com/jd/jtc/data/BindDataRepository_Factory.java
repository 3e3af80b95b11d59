/*
 * Supplies BindDataRepository for dependency injection. create wraps the API provider, and each
 * get call asks that provider for an API and builds a new repository from it. The factory keeps no
 * repository of its own.
 */
package com.jd.jtc.data;

import com.jd.jtc.data.web.BindDataApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindDataRepository_Factory implements Factory<BindDataRepository> {
    private static final boolean assertionsOff;

    static {
        assertionsOff = true;
    }

    private  final Provider<BindDataApi>   bindDataApiProvider;

    public BindDataRepository_Factory(Provider<BindDataApi> bindDataApiProvider) {

        if (!assertionsOff && bindDataApiProvider == null) {
            throw new AssertionError();
        }

        this.bindDataApiProvider = bindDataApiProvider;
    }

    public static Factory<BindDataRepository> create(Provider<BindDataApi> bindDataApiProvider) {

        // Static entry point that does the same as calling the constructor.
        return new BindDataRepository_Factory(bindDataApiProvider);
    }

    @Override
    public BindDataRepository get() {
        // Builds a new repository on every call, so whether instances are shared depends on how
        // this factory is used.
        return new BindDataRepository(this.bindDataApiProvider.get());
    }
}
