package com.jd.jtc.data.login;

import a.a.b_2;
import a.a.c_2;
import a.a.d.a_2;
import a.a.d.d_2;
import a.a.e_2;
import a.a.r;
import a.a.s;
import a.a.u;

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

public class LoginRepository {
    private final RxBus uiHandler;
    private final LoginSession session;

    private final WJLoginHelper loginHelper;
    private final AuthApi authApi;

    /**
     * Kept from the last failed sign-in and sent with the next attempt; cleared on sign-out.
     */
    private PicDataInfo picData = null;
    private JumpResult jumpResult = null;

    public LoginRepository(RxBus uiHandler, LoginSession session, WJLoginHelper loginHelper, AuthApi authApi) {
        this.uiHandler = uiHandler;
        this.session = session;

        this.loginHelper = loginHelper;
        this.authApi = authApi;
    }

    public b_2 signIn(@NonNull SignInInfo signInInfo) {
        return b_2.a(new e_2() {
            @Override
            public void a(final c_2 emitter) throws Exception {
                // A verify code is attached only when an earlier failure left picture data;
                // otherwise it is dropped.
                if (signInInfo.verifyCode != null && picData != null) {
                    picData.setAuthCode(signInInfo.verifyCode);
                }

                try {
                    // Local online state is cleared before every password attempt.
                    loginHelper.clearLocalOnlineState();
                    // The password is passed as its MD5.encrypt32 value, never as entered.
                    loginHelper.JDLoginWithPassword(
                            signInInfo.userName, MD5.encrypt32(signInInfo.password),
                            picData, true,
                            new OnLoginCallback() {
                                @Override
                                public void onError(String s) {
                                    f.a.a_2.a("exit login error: %s", s);
                                    emitter.a(new LoginException(s));
                                }

                                @Override
                                public void onFail(FailResult failResult, JumpResult jumpResult, PicDataInfo picDataInfo) {
                                    f.a.a_2.a("login failed: %s, then jump to %s", failResult.getMessage(),
                                            jumpResult != null ? jumpResult.getUrl() : null);
                                    emitter.a(new LoginException(failResult.getMessage()));

                                    // Replaced even with null, so the next attempt sends only what
                                    // this failure returned.
                                    picData = picDataInfo;
                                    LoginRepository.this.jumpResult = jumpResult;
                                    if (jumpResult != null) {
                                        uiHandler.post(jumpResult);
                                    }
                                }

                                @Override
                                public void onFail(FailResult failResult, PicDataInfo picDataInfo) {
                                    f.a.a_2.a("login failed: %s", failResult.getMessage());
                                    emitter.a(new LoginException(failResult.getMessage()));

                                    picData = picDataInfo;
                                    if (picDataInfo != null) {
                                        uiHandler.post(picDataInfo);
                                    }
                                }

                                @Override
                                public void onSuccess() {
                                    f.a.a_2.a("login success: pin=%s", loginHelper.getPin());

                                    // After this the session still needs a trace account before
                                    // isAuthenticated returns true.
                                    session.setCredentials(loginHelper.getPin(), loginHelper.getA2());
                                    emitter.e_();
                                }
                            }
                    );
                } catch (Throwable err) {
                    f.a.a_2.c(err, "login helper failed to login with password!");
                    emitter.a(err);
                }
            }
        });
    }

    public r<Boolean> checkAuth() {
        return r.a(new u<Boolean>() {
            @Override
            public void a(final s<Boolean> emitter) throws Exception {
                try {
                    // A missing or timed-out A2 yields false without trying a refresh.
                    if (!loginHelper.isExistsA2() || loginHelper.checkA2TimeOut()) {
                        emitter.a(false);
                        return;
                    }

                    if (loginHelper.checkA2IsNeedRefresh()) {
                        loginHelper.refreshA2(new OnCommonCallback() {
                            @Override
                            public void onError(String s) {
                                f.a.a_2.b("refresh A2 occur error: %s", s);
                                emitter.a(false);
                            }

                            @Override
                            public void onFail(FailResult failResult) {
                                f.a.a_2.b("refresh A2 failed: %s", failResult.getMessage());
                                emitter.a(false);
                            }

                            @Override
                            public void onSuccess() {
                                f.a.a_2.a("refresh A2 success!");
                                emitter.a(false);
                            }
                        });
                        return;
                    }

                    f.a.a_2.a("has authed, ignore sign in!");

                    // Only an existing, unexpired A2 that needs no refresh loads credentials into
                    // the session and yields true.
                    session.setCredentials(loginHelper.getPin(), loginHelper.getA2());

                    emitter.a(true);
                } catch (Throwable err) {
                    f.a.a_2.c(err, "login helper failed to check && refresh A2!");
                    emitter.a(err);
                }
            }
        });
    }

    public r<String> fetchUserAccount() {
        return r.a(new u<String>() {
            @Override
            public void a(s<String> emitter) throws Exception {
                try {
                    String userAccount = loginHelper.getUserAccount();
                    f.a.a_2.a("get user account: %s", userAccount);
                    // A null account is turned into an empty string.
                    emitter.a(userAccount == null? "" : userAccount);
                } catch (Throwable err) {
                    f.a.a_2.c(err, "login helper failed to load user account!");
                    emitter.a(err);
                }
            }
        });
    }

    public b_2 loginWithToken() {
        return authApi.login2()
                .b(new d_2<LoginInfo>() {
                    @Override
                    public void a(LoginInfo loginInfo) throws Exception {
                        f.a.a_2.a("login success.");
                        // The access token becomes the session's auth code; other LoginInfo fields
                        // are not kept.
                        session.setAuthCode(loginInfo.accessToken);
                    }
                })
                .a();
    }

    public b_2 signOut() {
        return b_2.a(new e_2() {
            @Override
            public void a(final c_2 emitter) throws Exception {
                try {
                    // Errors and failures from exitLogin are only logged. Every path, including a
                    // thrown exception, ends with e_, so sign-out never passes an error on.
                    loginHelper.exitLogin(new OnCommonCallback() {
                        @Override
                        public void onError(String s) {
                            f.a.a_2.c("exit login error: %s", s);
                            emitter.e_();
                        }

                        @Override
                        public void onFail(FailResult failResult) {
                            f.a.a_2.c("exit login failed: %s", failResult.getMessage());
                            emitter.e_();
                        }

                        @Override
                        public void onSuccess() {
                            emitter.e_();
                        }
                    });
                } catch (Throwable err) {
                    f.a.a_2.c(err, "login helper failed to exit login!");
                    emitter.e_();
                }
            }
        }).a(new a_2() {
            @Override
            public void a() throws Exception {
                // Clears the helper's local state, the session and the stored picture and jump
                // results, so a later sign-in starts with none of them.
                loginHelper.clearLocalOnlineState();
                session.reset();

                picData = null;
                jumpResult = null;
            }
        });
    }
}
