/*
 * Loads a list of ProcessInfo for a string key as a single-result use case, handing the key to the
 * JtcDataRepository's loadProcessInfos.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.ProcessInfo;

import java.util.List;

public class ProcessInfoUseCase extends SingleUseCase<List<ProcessInfo>, String> {
    private final JtcDataRepository repository;

    public ProcessInfoUseCase(Scheduler useCaseExecutor,
                              Scheduler postExecutionThread,
                              JtcDataRepository repository) {
        super(useCaseExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Single<List<ProcessInfo>> buildUseCase(String s) {
        // The string goes through as is: an empty or null value is not filtered here.
        return repository.loadProcessInfos(s);
    }
}
