/*
 * Builds a Retrofit login service on the given base URL and unwraps its Result with ResultMapper,
 * so login emits a LoginInfo or fails with an ApiException.
 */
package com.jd.jtc.data.web;

import io.reactivex.Single;

import com.jd.jtc.data.model.LoginInfo;
import com.jd.jtc.data.model.Result;

import retrofit2.Retrofit;
import retrofit2.http.POST;

public final class AuthApi {
    private final AuthService authService;

    public AuthApi(Retrofit.Builder retrofitBuilder, String baseUrl) {
        authService = retrofitBuilder.baseUrl(baseUrl).build().create(AuthService.class);
    }

    public Single<LoginInfo> login() {
        return authService.login().map(new ResultMapper<>());
    }


    interface AuthService {
        @POST("login")
        Single<Result<LoginInfo>> login();
    }
}
