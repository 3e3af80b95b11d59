/*
 * Wraps an SDK login helper and an auth API as RxJava sources for password sign-in, credential
 * checks, token login and sign-out. Each method returns a lazy Completable or Single whose
 * subscribe calls into the helper and maps its callbacks onto emitter events. A successful sign-in
 * or check copies the helper's pin and A2 into the shared LoginSession, token login stores the
 * access token there, and sign-out clears it. picData and jumpResult carry the last failure's
 * captcha and jump data from one signIn attempt to the next.
 */
package com.jd.jtc.data.login;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import android.support.annotation.NonNull;

import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.model.LoginInfo;
import com.jd.jtc.data.model.SignInInfo;
import com.jd.jtc.data.web.AuthApi;

import jd.wjlogin_sdk.common.WJLoginHelper;
import jd.wjlogin_sdk.common.listener.OnCommonCallback;
import jd.wjlogin_sdk.common.listener.OnLoginCallback;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.JumpResult;
import jd.wjlogin_sdk.model.PicDataInfo;
import jd.wjlogin_sdk.util.MD5;
import timber.log.Timber;

public class LoginRepository {
    private final RxBus rxBus;
    private final LoginSession session;

    private final WJLoginHelper loginHelper;
    private final AuthApi authApi;

    /**
     * Captcha data from the last failed signIn. The next attempt sends it back with the user's
     * verify code set on it.
     */
    private PicDataInfo picData = null;
    /**
     * Set from failures that carry a jump result, and cleared by signOut.
     */
    private JumpResult jumpResult = null;

    public LoginRepository(RxBus rxBus, LoginSession session, WJLoginHelper loginHelper, AuthApi authApi) {
        this.rxBus = rxBus;
        this.session = session;

        this.loginHelper = loginHelper;
        this.authApi = authApi;
    }

    public Completable signIn(@NonNull SignInInfo signInInfo) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) throws Exception {
                // The verify code is used only when an earlier failure left captcha data. Without
                // that data the code is ignored, and when no verify code is given, stored captcha
                // data is passed on unchanged.
                if (signInInfo.verifyCode != null && picData != null) {
                    picData.setAuthCode(signInInfo.verifyCode);
                }

                try {
                    // Runs before every password attempt, so any local online state is dropped
                    // even when the login then fails.
                    loginHelper.clearLocalOnlineState();
                    // The password goes through MD5.encrypt32 before it is handed to the helper,
                    // and picData may be null here.
                    loginHelper.JDLoginWithPassword(
                            signInInfo.userName, MD5.encrypt32(signInInfo.password),
                            picData, true,
                            new OnLoginCallback() {
                                @Override
                                public void onError(String s) {
                                    Timber.d("exit login error: %s", s);
                                    emitter.onError(new LoginException(s));
                                }

                                @Override
                                public void onFail(FailResult failResult, JumpResult jumpResult, PicDataInfo picDataInfo) {
                                    Timber.d("login failed: %s, then jump to %s", failResult.getMessage(),
                                            jumpResult != null ? jumpResult.getUrl() : null);
                                    // picData is replaced on every failure, possibly with null, so
                                    // the next attempt uses only the newest captcha; a non-null
                                    // jump result is also posted on the bus for listeners.
                                    emitter.onError(new LoginException(failResult.getMessage()));

                                    picData = picDataInfo;
                                    LoginRepository.this.jumpResult = jumpResult;
                                    if (jumpResult != null) {
                                        rxBus.post(jumpResult);
                                    }
                                }

                                @Override
                                public void onFail(FailResult failResult, PicDataInfo picDataInfo) {
                                    Timber.d("login failed: %s", failResult.getMessage());
                                    emitter.onError(new LoginException(failResult.getMessage()));

                                    // Captcha data is posted on the bus so a listener can show it;
                                    // a null picDataInfo clears the stored captcha and posts
                                    // nothing.
                                    picData = picDataInfo;
                                    if (picDataInfo != null) {
                                        rxBus.post(picDataInfo);
                                    }
                                }

                                @Override
                                public void onSuccess() {
                                    Timber.d("login success: pin=%s", loginHelper.getPin());

                                    // Credentials are stored before onComplete, so the session is
                                    // already updated when subscribers see completion.
                                    session.setCredentials(loginHelper.getPin(), loginHelper.getA2());
                                    emitter.onComplete();
                                }
                            }
                    );
                } catch (Throwable err) {
                    // Only a synchronous throw from the helper lands here; a callback that fires
                    // afterwards uses the same emitter, which ignores events once it has
                    // terminated.
                    Timber.e(err, "login helper failed to login with password!");
                    emitter.onError(err);
                }
            }
        });
    }

    /**
     * Emits false when no A2 exists, when it has timed out, or when a needed refresh fails.
     * Otherwise it puts pin and A2 into the session and emits true. Subscribers get an error only
     * when the helper throws.
     */
    public Single<Boolean> checkAuth() {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final SingleEmitter<Boolean> emitter) throws Exception {
                try {
                    if (!loginHelper.isExistsA2() || loginHelper.checkA2TimeOut()) {
                        emitter.onSuccess(false);
                        return;
                    }

                    // When A2 is valid but due for a refresh, the refresh callback supplies the
                    // result; the return below stops the synchronous path from also emitting true.
                    if (loginHelper.checkA2IsNeedRefresh()) {
                        loginHelper.refreshA2(new OnCommonCallback() {
                            @Override
                            public void onError(String s) {
                                Timber.w("refresh A2 occur error: %s", s);
                                emitter.onSuccess(false);
                            }

                            @Override
                            public void onFail(FailResult failResult) {
                                Timber.w("refresh A2 failed: %s", failResult.getMessage());
                                emitter.onSuccess(false);
                            }

                            @Override
                            public void onSuccess() {
                                Timber.d("refresh A2 success!");
                                session.setCredentials(loginHelper.getPin(), loginHelper.getA2());
                                emitter.onSuccess(true);
                            }
                        });
                        return;
                    }

                    Timber.d("has authed, ignore sign in!");

                    // An existing, unexpired A2 (here or after a refresh) loads credentials into
                    // the session and yields true.
                    session.setCredentials(loginHelper.getPin(), loginHelper.getA2());

                    emitter.onSuccess(true);
                } catch (Throwable err) {
                    Timber.e(err, "login helper failed to check && refresh A2!");
                    emitter.onError(err);
                }
            }
        });
    }

    public Single<String> fetchUserAccount() {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                try {
                    String userAccount = loginHelper.getUserAccount();
                    Timber.d("get user account: %s", userAccount);
                    // A null account becomes the empty string, because a Single cannot emit null.
                    emitter.onSuccess(userAccount == null? "" : userAccount);
                } catch (Throwable err) {
                    Timber.e(err, "login helper failed to load user account!");
                    emitter.onError(err);
                }
            }
        });
    }

    /**
     * Runs the auth API login and keeps only the access token, which goes into the session. The
     * rest of LoginInfo is dropped, and API errors pass through to the subscriber.
     */
    public Completable loginWithToken() {
        return authApi.login()
                .doOnSuccess(new Consumer<LoginInfo>() {
                    @Override
                    public void accept(LoginInfo loginInfo) throws Exception {
                        Timber.d("login success.");
                        session.setAuthCode(loginInfo.accessToken);
                    }
                })
                .ignoreElement();
    }

    public Completable signOut() {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) throws Exception {
                try {
                    // Errors and failures from exitLogin are only logged. Every path, including a
                    // thrown exception, ends with onComplete, so sign-out never passes an error on.
                    loginHelper.exitLogin(new OnCommonCallback() {
                        @Override
                        public void onError(String s) {
                            Timber.e("exit login error: %s", s);
                            emitter.onComplete();
                        }

                        @Override
                        public void onFail(FailResult failResult) {
                            Timber.e("exit login failed: %s", failResult.getMessage());
                            emitter.onComplete();
                        }

                        @Override
                        public void onSuccess() {
                            emitter.onComplete();
                        }
                    });
                } catch (Throwable err) {
                    Timber.e(err, "login helper failed to exit login!");
                    emitter.onComplete();
                }
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                loginHelper.clearLocalOnlineState();
                session.reset();

                picData = null;
                jumpResult = null;
            }
        });
    }
}
