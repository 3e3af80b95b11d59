/*
 * Sets up the app-wide objects the dependency graph hands out: one HTTP client, one Gson, the API
 * base addresses, the event bus, the schedulers, the login session and the platform clients. The
 * HTTP client reads the shared LoginSession on every request, so a sign-in or sign-out shows up on
 * the next call without rebuilding anything. Retrofit builders are made fresh for each API, which
 * lets each one set its own base URL. DaggerAppComponent calls these static methods and decides
 * which results live once per component.
 */
package com.jd.jtc.app;

import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.login.LoginSession;

import java.io.IOException;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import jd.wjlogin_sdk.common.WJLoginHelper;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's providers. No annotation processor runs, so DaggerAppComponent calls these static
 * methods itself.
 */
@Module
public final class AppModule {

    /**
     * Every request carries the signed-in user as the session holds it now: headers pin and a2
     * (from the login SDK) and authCode (the token auth login gave), each only when set.
     */
    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClient(final LoginSession session) {
        // The session is read inside intercept, not when the client is built, so values that
        // change after start-up still reach each request.
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // newBuilder starts from the outgoing request, so its URL, method and body
                        // stay unchanged; header() replaces any header of the same name rather
                        // than adding a second one.
                        Request.Builder request = chain.request().newBuilder();
                        // Each check skips empty values, so a signed-out session sends none of the
                        // three headers instead of blank ones.
                        if (!session.getPin().isEmpty()) request.header("pin", session.getPin());
                        if (!session.getA2().isEmpty()) request.header("a2", session.getA2());
                        if (!session.getAuthCode().isEmpty()) request.header("authCode", session.getAuthCode());
                        // Only the edited copy goes on down the chain; the original request object
                        // is left as it was.
                        return chain.proceed(request.build());
                    }
                })
                .build();
    }

    @Provides
    @Singleton
    public static Gson provideGson() {
        // Kept as a singleton, so every Retrofit converter parses with the same Gson instance.
        return new Gson();
    }

    /**
     * A new builder for each API: each sets its own base URL on it and builds at once.
     */
    @Provides
    public static Retrofit.Builder provideRetrofitBuilder(OkHttpClient client, Gson gson) {
        // This is not a singleton, so each caller gets its own builder and a base URL set by one
        // API never reaches another.
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /** JtcApi's base URL: system property jtc.api.url. */
    @Provides
    @Named("jtc")
    public static String provideJtcApiUrl() {
        // When the property is unset, the built-in default is used; the property is read each time
        // this provider runs.
        return System.getProperty("jtc.api.url", "http://127.0.0.1:8089/jtc/");
    }

    /** BindDataApi's base URL: system property jtc.bind.url. */
    @Provides
    @Named("bindData")
    public static String provideBindDataUrl() {
        return System.getProperty("jtc.bind.url", "http://127.0.0.1:8089/bindData/v1/");
    }

    /** AuthApi's base URL: system property jtc.auth.url. */
    @Provides
    @Named("auth")
    public static String provideAuthUrl() {
        return System.getProperty("jtc.auth.url", "http://127.0.0.1:8089/auth/");
    }

    // App-wide state and services: one event bus, one session, one login helper and one location
    // client; use cases subscribe on io and observe on the main thread.

    @Provides
    @Singleton
    public static RxBus provideRxBus() {
        return new RxBus();
    }

    @Provides
    @Named("subscribe")
    public static Scheduler provideSubscribeScheduler() {
        return Schedulers.io();
    }

    @Provides
    @Named("observe")
    public static Scheduler provideObserveScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /** The channel every request names (LoginSession's user info, JtcApi). */
    @Provides
    @Named("channel")
    public static String provideChannel() {
        return "android";
    }

    @Provides
    @Singleton
    public static LoginSession provideLoginSession(JtcApp app, @Named("channel") String channel) {
        // The session is keyed by the app's package name plus the channel string, so both must be
        // set before the first API or repository asks for it.
        return new LoginSession(app.getPackageName(), channel);
    }

    @Provides
    @Singleton
    public static WJLoginHelper provideLoginHelper(JtcApp app) {
        // The login helper takes the app itself and the client info that JtcApp.buildClientInfo
        // produces.
        return new WJLoginHelper(app, app.buildClientInfo());
    }

    @Provides
    @Singleton
    public static LocationClient provideLocationClient(JtcApp app) {
        return new LocationClient(app);
    }

    @Provides
    public static ErrorMessageFormatter provideErrorFormatter() {
        // This is not a singleton, so each screen that asks for a formatter gets its own
        // ErrorMessageResolver.
        return new ErrorMessageResolver();
    }

    @Provides
    @Singleton
    public static CrashHandler provideCrashHandler(RxBus eventBus) {
        // The handler posts to the singleton bus, so its MainEvents reach the same bus every use
        // case listens on.
        return new CrashHandler(eventBus);
    }
}
