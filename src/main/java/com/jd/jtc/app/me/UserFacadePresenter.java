/*
 * Loads the signed-in account for the user tab and handles sign-out. On each start, loadData
 * fetches the account info at once if the session is authenticated. Otherwise it listens for auth
 * events and fetches only after a sign-in success arrives. Fetched info goes to the view's
 * setData. Sign-out runs the clear-session use case and then posts a SignOut event on the bus.
 * Both requests are tied to destroy and to the loading indicator through the base presenter's
 * transformers.
 */
package com.jd.jtc.app.me;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jd.jtc.app.auth.AuthEvent;
import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.interactor.ClassUseCase;
import com.jd.jtc.data.interactor.ClearSessionUseCase;
import com.jd.jtc.data.interactor.TraceAccountInfoUseCase;
import com.jd.jtc.data.model.TraceAccountInfo;
import com.jd.jtc.data.login.LoginSession;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public class UserFacadePresenter extends LoadDataPresenter<TraceAccountInfoView> {

  private final RxBus eventBus;
  private final ClassUseCase<AuthEvent> authEvents;
  private final ClearSessionUseCase signOutUseCase;
  private final TraceAccountInfoUseCase userInfoUseCase;
  private final LoginSession session;

  public UserFacadePresenter(RxBus eventBus, ClassUseCase<AuthEvent> authEvents,
      ClearSessionUseCase signOutUseCase, TraceAccountInfoUseCase userInfoUseCase,
      LoginSession session) {
    this.eventBus = eventBus;
    this.authEvents = authEvents;
    this.signOutUseCase = signOutUseCase;
    this.userInfoUseCase = userInfoUseCase;
    this.session = session;
  }

  @SuppressLint("CheckResult")
  private void loadUserInfo() {
    Timber.d("to load user info ...");
    // The use case is called with null as its argument. Errors go to the base ErrorConsumer, not
    // to the view.
    userInfoUseCase.execute(null)
        .compose(bindUntilDestroy())
        .compose(bindLoading())
        .subscribe(new Consumer<TraceAccountInfo>() {
          @Override public void accept(TraceAccountInfo info) throws Exception {
            getView().setData(info);
          }
        }, new LoadDataPresenter.ErrorConsumer());
  }

  @SuppressLint("CheckResult")
  public void signOut() {
    // The bus post happens only in the completion action, after the session clear has finished.
    signOutUseCase.execute(null)
        .compose(bindUntilDestroy())
        .compose(bindLoading())
        .subscribe(new Action() {
          @Override public void run() throws Exception {
            Timber.d("has completed sign out.");
            eventBus.post(AuthEvent.SignOut);
          }
        });
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void loadData() {
    // An authenticated session loads at once and returns, so no auth-event subscription is made.
    if (session.isAuthenticated()) {
      loadUserInfo();
      return;
    }
    // Wait for a successful sign-in before loading the user info.
    addDisposable(Lifecycle.State.STARTED, authEvents.execute(AuthEvent.class)
        .subscribe(new Consumer<AuthEvent>() {
          @Override public void accept(AuthEvent event) {
            switch (event) {
              case SignInSuccess:
                Timber.d("received sign in success event");
                loadUserInfo();
                break;
              default:
                break;
            }
          }
        }));
  }

}
