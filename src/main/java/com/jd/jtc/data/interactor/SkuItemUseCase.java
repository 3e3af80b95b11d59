package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.BindDataRepository;
import com.jd.jtc.data.model.SkuItem;

import java.util.List;

public final class SkuItemUseCase extends SingleUseCase<List<SkuItem>, String> {
    private final BindDataRepository repository;

    public SkuItemUseCase(Scheduler useCaseExecutor, Scheduler postExecutionThread,
                          BindDataRepository bindDataRepository) {
        super(useCaseExecutor, postExecutionThread);

        this.repository = bindDataRepository;
    }

    /**
     * Public, so it can be called directly. Each call asks querySkuItems again for a Single of the
     * list.
     */
    @Override
    public Single<List<SkuItem>> buildUseCase(String s) {
        return repository.querySkuItems();
    }
}
