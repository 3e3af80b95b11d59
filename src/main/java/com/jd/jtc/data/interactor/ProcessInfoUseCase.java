package com.jd.jtc.data.interactor;

import a.a.q;
import a.a.r;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.ProcessInfo;

import java.util.List;

public class ProcessInfoUseCase extends SingleUseCase<List<ProcessInfo>, String> {
    private final JtcDataRepository repository;

    public ProcessInfoUseCase(q useCaseExecutor,
                              q postExecutionThread,
                              JtcDataRepository repository) {
        super(useCaseExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Forwards s to loadProcessInfos unchanged; null or empty strings are not checked here. Each
     * build calls the repository again.
     */
    @Override
    protected r<List<ProcessInfo>> buildUseCase(String s) {
        return repository.loadProcessInfos(s);
    }
}
