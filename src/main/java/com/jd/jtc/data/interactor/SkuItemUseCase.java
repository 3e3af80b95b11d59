package com.jd.jtc.data.interactor;

import a.a.q;
import a.a.r;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.BindDataRepository;
import com.jd.jtc.data.model.SkuItem;

import java.util.List;

public final class SkuItemUseCase extends SingleUseCase<List<SkuItem>, String> {
    private final BindDataRepository repository;

    public SkuItemUseCase(q useCaseExecutor, q postExecutionThread,
                          BindDataRepository bindDataRepository) {
        super(useCaseExecutor, postExecutionThread);

        this.repository = bindDataRepository;
    }

    /**
     * Public, so it can be called directly. Each call asks querySkuItems again for an r of the
     * list.
     */
    @Override
    public r<List<SkuItem>> buildUseCase(String s) {
        return repository.querySkuItems();
    }
}
