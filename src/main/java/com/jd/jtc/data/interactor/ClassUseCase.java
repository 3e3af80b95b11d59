package com.jd.jtc.data.interactor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.core.mvp.usecase.ObservableUseCase;

public class ClassUseCase<T> extends ObservableUseCase<T, Class<T>> {
    private final RxBus repository;

    public ClassUseCase(Scheduler useCaseExecutor,
                        Scheduler postExecutionThread,
                        RxBus repository) {
        super(useCaseExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The Class<T> token fixes T for the returned Observable<T>. It goes to observeOfType unchanged, null
     * included.
     */
    @Override
    protected Observable<T> buildUseCase(Class<T> clazz) {
        return repository.observeOfType(clazz);
    }
}
