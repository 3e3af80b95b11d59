/*
 * Links the auth activity to the app-wide event bus. It posts sign-in failures on request and,
 * from creation on, listens for auth events and finishes the activity on a sign-in success. The
 * subscription is kept with addDisposable so it ends together with the presenter's other
 * disposables.
 */
package com.jd.jtc.app.auth;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.interactor.ClassUseCase;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public
class AuthPresenter extends LoadDataPresenter<AuthView> {

    private final RxBus eventPublisher;
    private final ClassUseCase<AuthEvent> authEvents;

    public AuthPresenter(RxBus eventPublisher, ClassUseCase<AuthEvent> authEvents) {
        this.eventPublisher = eventPublisher;
        this.authEvents = authEvents;
    }

    /**
     * Called by the activity when the user backs out of the sign-in page.
     */
    public void notifySignInFail() {
        eventPublisher.post(AuthEvent.SignInFail);
    }

    /**
     * Runs on the owner's ON_CREATE through the lifecycle adapter; a second call would add a
     * second subscription.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void init() {
        addDisposable(
                authEvents
                        .buildObservable(AuthEvent.class)
                        .subscribe(new Consumer<AuthEvent>() {
                            @Override
                            public void accept(AuthEvent event) {
                                switch (event) {
                                    case SignInSuccess:
                                        Timber.d("received sign in success event");
                                        getView().finishAuth();
                                        break;

                                    // SignInFail and SignOut are ignored here, including the
                                    // failure this presenter posts itself.
                                    default:
                                        break;
                                }
                            }
                        }));
    }
}
