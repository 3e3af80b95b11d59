/*
 * Drives the sign-in page. On creation it starts listening for code pictures on a bus and loads
 * the last user name. On request it runs the sign-in use case and posts SignInSuccess to the event
 * bus, which AuthPresenter turns into closing the activity. The one-off requests are tied to the
 * view with bindUntilDestroy, show loading through bindLoading, and send errors to ErrorConsumer.
 */
package com.jd.jtc.app.auth;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.text.TextUtils;

import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.interactor.ClassUseCase;
import com.jd.jtc.data.interactor.SignInUseCase;
import com.jd.jtc.data.interactor.UserTokenUseCase;
import com.jd.jtc.data.model.SignInInfo;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import jd.wjlogin_sdk.model.PicDataInfo;
import timber.log.Timber;

public class SignInPresenter extends LoadDataPresenter<SignInView> {
    private final RxBus eventPublisher;
    private final ClassUseCase<PicDataInfo> picDataBus;
    private final SignInUseCase signInUseCase;
    private final UserTokenUseCase userAccountUseCase;

    public SignInPresenter(
            RxBus eventPublisher,
            ClassUseCase<PicDataInfo> picDataBus,
            SignInUseCase signInUseCase,
            UserTokenUseCase userAccountUseCase) {
        this.eventPublisher = eventPublisher;
        this.picDataBus = picDataBus;
        this.signInUseCase = signInUseCase;
        this.userAccountUseCase = userAccountUseCase;
    }

    @SuppressLint("CheckResult")
    public void signIn(String user, String password, String verifyCode) {
        // The code is added only when non-empty, so a blank code field sends just the user and
        // password.
        SignInInfo info = new SignInInfo(user, password);
        if (!TextUtils.isEmpty(verifyCode)) {
            info.setVerifyCode(verifyCode);
        }
        signInUseCase
                .buildObservable(info)
                .compose(bindUntilDestroy())
                .compose(bindLoading())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        Timber.d("send sign in success event");
                        // Success is only announced on the bus; closing the activity is left to
                        // AuthPresenter.
                        eventPublisher.post(AuthEvent.SignInSuccess);
                    }
                }, new ErrorConsumer());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @SuppressLint("CheckResult")
    public void init() {
        // Only this long-lived picture stream goes into addDisposable; the two requests rely on
        // bindUntilDestroy instead.
        addDisposable(
                picDataBus.buildObservable(PicDataInfo.class)
                        .subscribe(new Consumer<PicDataInfo>() {
                            @Override
                            public void accept(PicDataInfo picDataInfo) throws Exception {
                                // Every picture posted on the bus reaches the view, which shows
                                // the code row and the new image.
                                getView().showVerifyCode(picDataInfo);
                            }
                        }));

        // The use case takes no input, so a null Void is passed.
        userAccountUseCase.buildObservable((Void) null)
                .compose(bindUntilDestroy())
                .compose(bindLoading())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        // A null or empty name means there is no earlier user, and the dropdown is
                        // left as it is.
                        if (!TextUtils.isEmpty(response)) {
                            getView().showLastUserName(response);
                        }
                    }
                }, new ErrorConsumer());
    }
}
