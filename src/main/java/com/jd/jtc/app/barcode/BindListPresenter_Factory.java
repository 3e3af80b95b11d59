package com.jd.jtc.app.barcode;

import com.jd.jtc.data.interactor.BindListInteractor;

/**
 * Creates BindListPresenter instances from a repository value.
 */
public final class BindListPresenter_Factory implements dagger.a.c_2 {

    private final dagger.a_2<BindListPresenter> membersInjector;

    private final javax.a.a_2<BindListInteractor> repository;

    /**
     * This is always true, so null arguments are stored rather than rejected.
     */
    private static final boolean assertionsOff;

    static {
        assertionsOff = true;
    }

    public BindListPresenter_Factory(dagger.a_2<BindListPresenter> membersInjector, javax.a.a_2<BindListInteractor> repository) {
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
        return dagger.a.f_2.a(membersInjector, new BindListPresenter(repository.b()));
    }

    @Override
    public Object b() {
        return get();
    }

    public static dagger.a.c_2<BindListPresenter> create(dagger.a_2<BindListPresenter> membersInjector, javax.a.a_2<BindListInteractor> repository) {
        return new BindListPresenter_Factory(membersInjector,
                repository);
    }
}
