package com.jd.jtc.app.barcode;

import com.jd.jtc.data.interactor.BindListInteractor;

/**
 * Creates BindListPresenter instances from a repository value.
 */
public final class BindListPresenter_Factory implements dagger.internal.Factory {

    private final dagger.MembersInjector<BindListPresenter> membersInjector;

    private final javax.inject.Provider<BindListInteractor> repository;

    /**
     * This is always true, so null arguments are stored rather than rejected.
     */
    private static final boolean assertionsOff;

    static {
        assertionsOff = true;
    }

    public BindListPresenter_Factory(dagger.MembersInjector<BindListPresenter> membersInjector, javax.inject.Provider<BindListInteractor> repository) {
        if (!assertionsOff && membersInjector == null) {
            throw new AssertionError();
        } else {
            this.membersInjector = membersInjector;
            if (!assertionsOff && repository == null) {
                throw new AssertionError();
            } else {
                this.repository = repository;
            }
        }
    }

    /**
     * Every call builds a new BindListPresenter; no instance is kept between calls.
     */
    public BindListPresenter get() {
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new BindListPresenter(repository.get()));
    }

    public static dagger.internal.Factory<BindListPresenter> create(dagger.MembersInjector<BindListPresenter> membersInjector, javax.inject.Provider<BindListInteractor> repository) {
        return new BindListPresenter_Factory(membersInjector,
                repository);
    }
}
