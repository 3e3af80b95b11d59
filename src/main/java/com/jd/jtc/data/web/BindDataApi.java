/*
 * Exposes the bind-data endpoints as RxJava Singles. The constructor builds one Retrofit service
 * on bindDataServiceUrl. Each public method forwards a single call and maps the Result envelope
 * through ResultMapper, so a non-success code reaches subscribers as an ApiException error instead
 * of as data. Only querySkuNames also reads shared state, the current query keyword.
 */
package com.jd.jtc.data.web;

import io.reactivex.Single;

import com.jd.jtc.data.login.LoginSession;
import com.jd.jtc.data.query.QueryState;
import com.jd.jtc.data.model.BindListResult;
import com.jd.jtc.data.model.QueryRule;
import com.jd.jtc.data.model.Result;
import com.jd.jtc.data.model.SkuItem;
import com.jd.jtc.data.web.request.BindDataRequest;
import com.jd.jtc.data.web.request.QueryBindListRequest;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

public final class BindDataApi {
    private final BindService bindService;

    private final LoginSession accountManager;

    private final String baseUrl = "http://apigateway.example:1601/bindData/v1/";


    public BindDataApi(LoginSession accountManager, Retrofit.Builder retrofitBuilder, String bindDataServiceUrl) {
        this.accountManager = accountManager;
        bindService = retrofitBuilder.baseUrl(bindDataServiceUrl).build().create(BindService.class);
    }

    public Single<String> queryTraceAccount(){
        return bindService.queryTraceAccount().map(new ResultMapper<String>());
    }

    public Single<String> bind(BindDataRequest bindDataRequest){
        return bindService.bind(bindDataRequest).map(new ResultMapper<String>());
    }

    public Single<BindListResult> queryBindList(QueryBindListRequest queryBindListRequest){
        return bindService.queryBindList(queryBindListRequest).map(new ResultMapper<BindListResult>());
    }

    public Single<List<SkuItem>> querySkuNames(){
        // The keyword is read from the static QueryState.instance when this method is called, not
        // when the Single is subscribed, and is sent as the traceAccount query parameter.
        return bindService.querySkuNames(QueryState.instance.getKeyword()).map(new ResultMapper<List<SkuItem>>());
    }

    public Single<QueryRule> queryRule(){
        return bindService.queryRule().map(new ResultMapper<QueryRule>());
    }


     /**
      * Paths are relative and resolve against the base URL given to the builder; GET calls send no
      * body, while POST calls send the request object as the body through the builder's converter.
      */
     public interface BindService {

         @GET("querySkuNames.do")
         Single<Result<List<SkuItem>>> querySkuNames(@Query("traceAccount") String traceAccount);

         @GET("queryTraceaccountByPin.do")
         Single<Result<String>> queryTraceAccount();

         @POST("submitBindDataForAPP.do")
         Single<Result<String>> bind(@Body BindDataRequest request);

         @POST("queryBindListForAPP.do")
         Single<Result<BindListResult>> queryBindList(@Body QueryBindListRequest request);

         @GET("queryRule.do")
         Single<Result<QueryRule>> queryRule();
     }

}
