/*
 * Fetches a ProcessInfo from the repository using a parameter map. buildUseCase accepts the map as
 * a plain Object, casts it and hands it to fetchProcessInfo, which returns the repository's Single
 * as is.
 */
package com.jd.jtc.data.interactor;

import com.jd.jtc.core.mvp.usecase.UseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.ProcessInfo;

import java.util.Map;
import io.reactivex.Scheduler;
import io.reactivex.Single;

public class GetProcessInfoUseCase extends UseCase {

    private final JtcDataRepository dataSource;

    public GetProcessInfoUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler,
                                JtcDataRepository dataSource) {
        super(subscribeScheduler, observeScheduler);
        this.dataSource = dataSource;
    }

    /**
     * Typed entry point: the map goes to getProcessInfo unchanged, with no key check made here.
     */
    public Single<ProcessInfo> fetchProcessInfo(Map<String, Object> params) {
        return dataSource.getProcessInfo(params);
    }

    @Override
    protected Single buildUseCase(Object params) {
        // Unchecked cast: any Map is accepted whatever its contents. A non-Map throws
        // ClassCastException, and null reaches getProcessInfo.
        Map paramsMap = (Map) params;
        return fetchProcessInfo(paramsMap);
    }

}
