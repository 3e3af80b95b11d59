package com.jd.jtc.data.interactor;

import a.a.q;
import a.a.r;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.Notice;

import java.util.List;

public class NoticeUseCase extends SingleUseCase<List<Notice>, Void> {
    private final JtcDataRepository repository;

    public NoticeUseCase(q useCaseExecutor,
                         q postExecutionThread,
                         JtcDataRepository repository) {
        super(useCaseExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The Void argument is always null. Each build calls refreshNotices, so every execution asks
     * for a new refresh.
     */
    @Override
    protected r<List<Notice>> buildUseCase(Void aVoid) {
        return repository.refreshNotices();
    }
}
