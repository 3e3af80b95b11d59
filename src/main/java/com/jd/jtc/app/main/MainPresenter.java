/*
 * Observes the main screen's lifecycle: init runs on ON_CREATE and release on ON_DESTROY. init
 * starts the folder creation, subscribes to the AuthEvent and MainEvent streams, and only then
 * checks the session. One-shot work is tied to the lifecycle through bindUntilDestroy, and the
 * event streams are held through addDisposable. Every call to the view is guarded by
 * isViewAttached, because answers can arrive after the view is gone.
 */
package com.jd.jtc.app.main;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jd.jtc.app.JtcApp;
import com.jd.jtc.app.auth.AuthEvent;
import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.interactor.StopLocatingUseCase;
import com.jd.jtc.data.interactor.ClassUseCase;
import com.jd.jtc.data.interactor.ClearSessionUseCase;
import com.jd.jtc.data.interactor.SessionCheckUseCase;
import com.jd.jtc.data.interactor.CreateDirectoryUseCase;
import com.jd.jtc.data.interactor.StartLocatingUseCase;
import com.jd.jtc.data.interactor.UpdateInfoInteractor;
import com.jd.jtc.data.login.LoginSession;
import com.jd.jtc.data.model.UpdateInfo;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Main screen: makes the download and camera folders, checks the stored session at start (a live
 * ticket signs in with the token and syncs the trace account, then SignInSuccess goes out so the
 * tabs load; otherwise sign-in opens), follows AuthEvents (locating runs while signed in; SignOut
 * opens sign-in again; SignInFail closes the app), offers an update, and shows the crash dialog
 * on a MainEvent.
 */
public class MainPresenter extends LoadDataPresenter<MainView> {
    /** For streams whose completion needs no answer. */
    private static final Action NOTHING = new Action() {
        // Shared no-op completion handler; errors still go to ErrorConsumer.
        @Override
        public void run() {
        }
    };

    /**
     * Used only to post SignInSuccess once a stored session checks out.
     */
    private final RxBus eventBus;
    private final CreateDirectoryUseCase createDirectory;
    private final StartLocatingUseCase startLocating;
    private final StopLocatingUseCase stopLocating;
    private final ClassUseCase<AuthEvent> authEvents;
    private final ClassUseCase<MainEvent> mainEvents;
    private final UpdateInfoInteractor updateInfo;
    private final SessionCheckUseCase sessionCheck;
    private final ClearSessionUseCase clearSession;
    /**
     * In-memory session; when it already reports signed in, the network check is skipped.
     */
    private final LoginSession session;

    public MainPresenter(RxBus eventBus, CreateDirectoryUseCase createDirectory,
                         StartLocatingUseCase startLocating, StopLocatingUseCase stopLocating,
                         ClassUseCase<AuthEvent> authEvents, ClassUseCase<MainEvent> mainEvents,
                         UpdateInfoInteractor updateInfo, SessionCheckUseCase sessionCheck,
                         ClearSessionUseCase clearSession, LoginSession session) {
        this.eventBus = eventBus;
        this.createDirectory = createDirectory;
        this.startLocating = startLocating;
        this.stopLocating = stopLocating;
        this.authEvents = authEvents;
        this.mainEvents = mainEvents;
        this.updateInfo = updateInfo;
        this.sessionCheck = sessionCheck;
        this.clearSession = clearSession;
        this.session = session;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @SuppressLint("CheckResult")
    public void init() {
        // andThen makes the camera folder only after the download folder succeeds; a failure in
        // either stops the chain and goes to ErrorConsumer.
        createDirectory.execute(JtcApp.DOWNLOAD_DIR)
                .andThen(createDirectory.execute(JtcApp.CAMERA_DIR))
                .compose(bindUntilDestroy())
                .subscribe(NOTHING, new ErrorConsumer());

        addDisposable(authEvents.buildObservable(AuthEvent.class)
                .subscribe(new Consumer<AuthEvent>() {
                    @Override
                    public void accept(AuthEvent event) {
                        // Values of AuthEvent not named in the cases are ignored.
                        switch (event) {
                            case SignInSuccess:
                                onSignedIn();
                                break;
                            case SignInFail:
                                // Sign-in was left without signing in: the app closes.
                                if (isViewAttached()) {
                                    getView().close();
                                }
                                break;
                            case SignOut:
                                // Not tied to the lifecycle, so the stop runs to the end even if
                                // the screen is destroyed meanwhile.
                                stopLocating.execute(null).subscribe(NOTHING, new ErrorConsumer());
                                if (isViewAttached()) {
                                    // SignOut leads back to sign-in over the same screen.
                                    getView().showSignIn();
                                }
                                break;
                        }
                    }
                }));

        addDisposable(mainEvents.buildObservable(MainEvent.class)
                .subscribe(new Consumer<MainEvent>() {
                    @Override
                    public void accept(MainEvent event) {
                        // The crash dialog is skipped when no view is attached to show it.
                        if (isViewAttached()) {
                            getView().showCrashDialog();
                        }
                    }
                }));

        // Runs last, once both event subscriptions exist.
        checkSession();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @SuppressLint("CheckResult")
    public void release() {
        // Stops locating however the screen ends, whether or not locating had started.
        stopLocating.execute(null).subscribe(NOTHING, new ErrorConsumer());
    }

    @SuppressLint("CheckResult")
    private void checkSession() {
        // Already signed in: onSignedIn runs directly and no SignInSuccess is posted, unlike the
        // checked path below.
        if (session.isAuthenticated()) {
            onSignedIn();
            return;
        }
        sessionCheck.buildObservable(null)
                .compose(bindUntilDestroy())
                .compose(bindLoading())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean signedIn) {
                        // false means no live session, which goes straight to sign-in without
                        // clearing anything.
                        if (signedIn) {
                            // The tabs wait for this event when they start before the check ends.
                            eventBus.post(AuthEvent.SignInSuccess);
                        } else if (isViewAttached()) {
                            getView().showSignIn();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The ticket was there but the token login or the account sync failed:
                        // start over from sign-in.
                        showError(throwable);
                        // The error is shown first, then the session is cleared before sign-in
                        // opens.
                        signInAgain();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void signInAgain() {
        // Sign-in opens only after the clear completes, so it starts from an empty session; with
        // no view attached, the session is still cleared.
        clearSession.execute(null)
                .compose(bindUntilDestroy())
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        if (isViewAttached()) {
                            getView().showSignIn();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void onSignedIn() {
        // Runs on every onSignedIn call, that is at start with a live session and on each
        // SignInSuccess event.
        startLocating.execute(null)
                .compose(bindUntilDestroy())
                .subscribe(NOTHING, new ErrorConsumer());

        // Checked after every sign-in, independently of the locating start above.
        updateInfo.buildObservable(null)
                .compose(bindUntilDestroy())
                .subscribe(new Consumer<UpdateInfo>() {
                    @Override
                    public void accept(UpdateInfo info) {
                        // IGNORE means no prompt; any other value reaches showUpdate, where MUST
                        // makes the dialog non-dismissable.
                        if (info.getForceUpgrade() != UpdateInfo.IGNORE && isViewAttached()) {
                            getView().showUpdate(info);
                        }
                    }
                }, new ErrorConsumer());
    }
}
