package com.jd.jtc.data.interactor;

import com.jd.jtc.core.mvp.usecase.UseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.ProcessInfo;

import java.util.Map;

public class ProcessInfoPresenter extends UseCase {

    private final JtcDataRepository dataSource;

    public ProcessInfoPresenter(a.a.q mainScheduler, a.a.q ioScheduler,
                                JtcDataRepository dataSource) {
        super(mainScheduler, ioScheduler);
        this.dataSource = dataSource;
    }

    protected a.a.r<ProcessInfo> fetchProcessInfo(Map<String, Object> params) {
        return dataSource.getProcessInfo(params);
    }

    @Override
    protected a.a.r buildUseCase(Object params) {
        // Unchecked cast: any Map is accepted whatever its contents. A non-Map throws
        // ClassCastException, and null reaches getProcessInfo.
        Map paramsMap = (Map) params;
        return fetchProcessInfo(paramsMap);
    }

}
