package com.jd.jtc.data.interactor;

import a.a.h_2;
import a.a.q;
import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.core.mvp.usecase.ObservableUseCase;

public class ClassUseCase<T> extends ObservableUseCase<T, Class<T>> {
    private final RxBus repository;

    public ClassUseCase(q useCaseExecutor,
                        q postExecutionThread,
                        RxBus repository) {
        super(useCaseExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The Class<T> token fixes T for the returned h_2<T>. It goes to observeOfType unchanged, null
     * included.
     */
    @Override
    protected h_2<T> buildUseCase(Class<T> clazz) {
        return repository.observeOfType(clazz);
    }
}
