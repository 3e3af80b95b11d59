/*
 * Thin layer over BindDataApi. Each method returns the API's Single unchanged, with no caching,
 * threading or error mapping. Callers therefore choose schedulers, for example through a use case,
 * and handle errors themselves.
 */
package com.jd.jtc.data;

import io.reactivex.Single;

import com.jd.jtc.data.model.BindListResult;
import com.jd.jtc.data.model.QueryRule;
import com.jd.jtc.data.model.SkuItem;
import com.jd.jtc.data.web.BindDataApi;
import com.jd.jtc.data.web.request.BindDataRequest;
import com.jd.jtc.data.web.request.QueryBindListRequest;

import java.util.List;

public final class BindDataRepository {

    private final BindDataApi   bindDataApi;

    public BindDataRepository(BindDataApi bindDataApi) {

        this.bindDataApi = bindDataApi;
    }

    public final Single<String> fetchTraceAccount() {

        return this.bindDataApi.queryTraceAccount();
    }

    /**
     * Hands back the API's String reply to the bind request as is; this class gives it no meaning.
     */
    public final Single<String> bindData(BindDataRequest bindDataRequest) {

        return this.bindDataApi.bind(bindDataRequest);
    }

    public final Single<BindListResult> queryBindList(QueryBindListRequest queryBindListRequest) {

        return this.bindDataApi.queryBindList(queryBindListRequest);
    }

    public final Single<List<SkuItem>> querySkuItems() {

        // The API method is querySkuNames, but its result is passed on as the list of SkuItem it
        // is typed as.
        return this.bindDataApi.querySkuNames();
    }

    public final Single<QueryRule> queryRule() {
        return this.bindDataApi.queryRule();
    }
}
