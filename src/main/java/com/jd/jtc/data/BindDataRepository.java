package com.jd.jtc.data;

import io.reactivex.Observable;

import com.jd.jtc.data.model.BindListResult;
import com.jd.jtc.data.model.QueryRule;
import com.jd.jtc.data.model.SkuItem;
import com.jd.jtc.data.web.BindDataApi;
import com.jd.jtc.data.web.request.BindDataRequest;
import com.jd.jtc.data.web.request.QueryBindListRequest;

import java.util.List;

/**
 * Each method hands its call straight to BindDataApi, with no caching or change to the result.
 */
public final class BindDataRepository {

    private final BindDataApi   bindDataApi;

    public BindDataRepository(BindDataApi bindDataApi) {

        this.bindDataApi = bindDataApi;
    }

    public final Observable<String> fetchBindStatus() {

        return this.bindDataApi.queryTraceAccount2();
    }

    public final Observable<String> bindData(BindDataRequest bindDataRequest) {

        return this.bindDataApi.bind2(bindDataRequest);
    }

    public final Observable<BindListResult> queryBindList(QueryBindListRequest queryBindListRequest) {

        return this.bindDataApi.queryBindList2(queryBindListRequest);
    }

    public final Observable<List<SkuItem>> querySkuItems() {

        return this.bindDataApi.querySkuNames2();
    }

    public final Observable<QueryRule> queryRule() {
        return this.bindDataApi.queryRule2();
    }
}
