/*
 * Each get call builds a fresh BindListPresenter: it takes an interactor from the provider, passes
 * it to the constructor, and runs the members injector on the new object before returning it.
 */
package com.jd.jtc.app.barcode;

import com.jd.jtc.data.interactor.BindListInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates BindListPresenter instances from a BindListInteractor provider.
 */
public final class BindListPresenter_Factory implements Factory {

    private final MembersInjector<BindListPresenter> membersInjector;

    private final Provider<BindListInteractor> bindListInteractorProvider;

    private static final boolean assertionsOff;

    static {
        // Always true, so the constructor's null checks are skipped and nulls are stored as given.
        assertionsOff = true;
    }

    public BindListPresenter_Factory(MembersInjector<BindListPresenter> membersInjector, Provider<BindListInteractor> bindListInteractorProvider) {
        if (!assertionsOff && membersInjector == null) {
            throw new AssertionError();
        } else {
            this.membersInjector = membersInjector;
            if (!assertionsOff && bindListInteractorProvider == null) {
                throw new AssertionError();
            } else {
                this.bindListInteractorProvider = bindListInteractorProvider;
            }
        }
    }

    public BindListPresenter get() {
        // Members are injected after construction, so fields set by membersInjector are not yet
        // available inside the BindListPresenter constructor.
        return MembersInjectors.injectMembers(membersInjector, new BindListPresenter(bindListInteractorProvider.get()));
    }

    /**
     * Wraps both arguments in a new factory without calling either of them.
     */
    public static Factory<BindListPresenter> create(MembersInjector<BindListPresenter> membersInjector, Provider<BindListInteractor> bindListInteractorProvider) {
        return new BindListPresenter_Factory(membersInjector,
                bindListInteractorProvider);
    }
}
