package com.jd.jtc.app;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.jd.jtc.app.auth.AuthActivity;
import com.jd.jtc.app.auth.AuthActivityModule;
import com.jd.jtc.app.auth.AuthActivity_MembersInjector;
import com.jd.jtc.app.auth.AuthEvent;
import com.jd.jtc.app.auth.AuthPresenter;
import com.jd.jtc.app.auth.AuthPresenterFactory;
import com.jd.jtc.app.auth.SignInFragment;
import com.jd.jtc.app.auth.SignInFragmentMembersInjector;
import com.jd.jtc.app.auth.SignInFragmentModule;
import com.jd.jtc.app.auth.SignInPresenter;
import com.jd.jtc.app.auth.SignInPresenterFactory;
import com.jd.jtc.app.auth.WebAuthFragment;
import com.jd.jtc.app.auth.WebAuthFragmentMembersInjector;
import com.jd.jtc.app.auth.WebAuthFragmentModule;
import com.jd.jtc.app.main.MainActivity;
import com.jd.jtc.app.main.MainActivity_MembersInjector;
import com.jd.jtc.app.main.MainEvent;
import com.jd.jtc.app.main.MainPresenter;
import com.jd.jtc.app.main.MainPresenterFactory;
import com.jd.jtc.app.main.OnCrashDialogFragment;
import com.jd.jtc.app.main.OnCrashDialogFragmentInjector;
import com.jd.jtc.app.main.SplashActivity;
import com.jd.jtc.app.main.SplashActivityInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.BindDataRepository;
import com.jd.jtc.data.BindDataRepository_Factory;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.JtcDataRepositoryFactory;
import com.jd.jtc.data.interactor.CacheClearInteractor;
import com.jd.jtc.data.interactor.CacheClearInteractorFactory;
import com.jd.jtc.data.interactor.ClassUseCase;
import com.jd.jtc.data.interactor.ClassUseCaseFactory;
import com.jd.jtc.data.interactor.ClearSessionUseCase;
import com.jd.jtc.data.interactor.ConditionalCheckInteractor;
import com.jd.jtc.data.interactor.ConditionalCheckInteractorFactory;
import com.jd.jtc.data.interactor.CreateDirectoryPresenter;
import com.jd.jtc.data.interactor.CreateDirectoryPresenterFactory;
import com.jd.jtc.data.interactor.DataPresenterFactory;
import com.jd.jtc.data.interactor.DataSyncInteractor;
import com.jd.jtc.data.interactor.ProfileFactory;
import com.jd.jtc.data.interactor.SignInUseCase;
import com.jd.jtc.data.interactor.SignInUseCaseFactory;
import com.jd.jtc.data.interactor.UpdateInfoInteractor;
import com.jd.jtc.data.interactor.UpdateInfoInteractorFactory;
import com.jd.jtc.data.interactor.UserTokenUseCase;
import com.jd.jtc.data.interactor.UserTokenUseCaseFactory;
import com.jd.jtc.data.location.LocationRepository;
import com.jd.jtc.data.location.LocationRepositoryFactory;
import com.jd.jtc.data.login.LoginRepository;
import com.jd.jtc.data.login.LoginRepositoryFactory;
import com.jd.jtc.data.login.LoginSession;
import com.jd.jtc.data.payload.Payload;
import com.jd.jtc.data.payload.PayloadFactory;
import com.jd.jtc.data.web.AuthApi;
import com.jd.jtc.data.web.AuthApiFactory;
import com.jd.jtc.data.web.BindDataApi;
import com.jd.jtc.data.web.BindDataApiFactory;
import com.jd.jtc.data.web.JtcApi;
import com.jd.jtc.data.web.JtcApiFactory;

import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import jd.wjlogin_sdk.common.WJLoginHelper;
import jd.wjlogin_sdk.model.PicDataInfo;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The component a Dagger processor would write for AppComponent and AppModule. App-wide bindings
 * live here; every activity and fragment gets an injector through the two maps: an activity's
 * DispatchingAndroidInjector&lt;Fragment&gt; is the one fragment map, so it covers child and dialog
 * fragments too. Adding a screen: its binding providers, a map entry, and a Builder/Impl pair.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<JtcApp> seedInstanceProvider;

  private Provider<ActivityNavigator> activityNavigatorProvider;

  private Provider<ErrorMessageFormatter> provideErrorFormatterProvider;

  private Provider<RxBus> provideRxBusProvider;

  private Provider<Scheduler> provideSubscribeSchedulerProvider;

  private Provider<Scheduler> provideObserveSchedulerProvider;

  private Provider<String> provideChannelProvider;

  private Provider<LoginSession> provideLoginSessionProvider;

  private Provider<WJLoginHelper> provideLoginHelperProvider;

  private Provider<LocationClient> provideLocationClientProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<String> provideJtcApiUrlProvider;

  private Provider<String> provideBindDataUrlProvider;

  private Provider<String> provideAuthUrlProvider;

  private Provider<AuthApi> authApiProvider;

  private Provider<JtcApi> jtcApiProvider;

  private Provider<BindDataApi> bindDataApiProvider;

  private Provider<Payload> payloadProvider;

  private Provider<JtcDataRepository> jtcDataRepositoryProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<BindDataRepository> bindDataRepositoryProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  private Provider<CrashHandler> provideCrashHandlerProvider;

  private Provider<ClassUseCase<AuthEvent>> classUseCaseOfAuthEventProvider;

  private Provider<ClassUseCase<PicDataInfo>> classUseCaseOfPicDataInfoProvider;

  private Provider<ClassUseCase<MainEvent>> classUseCaseOfMainEventProvider;

  private Provider<SignInUseCase> signInUseCaseProvider;

  private Provider<UserTokenUseCase> userTokenUseCaseProvider;

  private Provider<ClearSessionUseCase> clearSessionUseCaseProvider;

  private Provider<CreateDirectoryPresenter> createDirectoryPresenterProvider;

  private Provider<DataSyncInteractor> dataSyncInteractorProvider;

  private Provider<CacheClearInteractor> cacheClearInteractorProvider;

  private Provider<UpdateInfoInteractor> updateInfoInteractorProvider;

  private Provider<ConditionalCheckInteractor> conditionalCheckInteractorProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<AuthPresenter> authPresenterProvider;

  private Provider<SignInPresenter> signInPresenterProvider;

  private Provider<AndroidInjector.Builder<SplashActivity>> splashActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Builder<MainActivity>> mainActivitySubcomponentBuilderProvider;

  private Provider<AuthActivityModule.AuthActivitySubcomponent.Builder>
      authActivitySubcomponentBuilderProvider;

  private Provider<SignInFragmentModule.SignInFragmentSubcomponent.Builder>
      signInFragmentSubcomponentBuilderProvider;

  private Provider<WebAuthFragmentModule.WebAuthFragmentSubcomponent.Builder>
      webAuthFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Builder<OnCrashDialogFragment>>
      onCrashDialogFragmentSubcomponentBuilderProvider;

  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider;

  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider2;

  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider2;

  private MembersInjector<JtcApp> jtcAppMembersInjector;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

    this.activityNavigatorProvider =
        DoubleCheck.provider(ActivityNavigatorFactory.create(seedInstanceProvider));

    this.provideErrorFormatterProvider =
        new Factory<ErrorMessageFormatter>() {
          @Override
          public ErrorMessageFormatter get() {
            return AppModule.provideErrorFormatter();
          }
        };

    this.provideRxBusProvider =
        DoubleCheck.provider(
            new Factory<RxBus>() {
              @Override
              public RxBus get() {
                return AppModule.provideRxBus();
              }
            });

    this.provideSubscribeSchedulerProvider =
        new Factory<Scheduler>() {
          @Override
          public Scheduler get() {
            return AppModule.provideSubscribeScheduler();
          }
        };

    this.provideObserveSchedulerProvider =
        new Factory<Scheduler>() {
          @Override
          public Scheduler get() {
            return AppModule.provideObserveScheduler();
          }
        };

    this.provideChannelProvider =
        new Factory<String>() {
          @Override
          public String get() {
            return AppModule.provideChannel();
          }
        };

    this.provideLoginSessionProvider =
        DoubleCheck.provider(
            new Factory<LoginSession>() {
              @Override
              public LoginSession get() {
                return AppModule.provideLoginSession(
                    seedInstanceProvider.get(), provideChannelProvider.get());
              }
            });

    this.provideLoginHelperProvider =
        DoubleCheck.provider(
            new Factory<WJLoginHelper>() {
              @Override
              public WJLoginHelper get() {
                return AppModule.provideLoginHelper(seedInstanceProvider.get());
              }
            });

    this.provideLocationClientProvider =
        DoubleCheck.provider(
            new Factory<LocationClient>() {
              @Override
              public LocationClient get() {
                return AppModule.provideLocationClient(seedInstanceProvider.get());
              }
            });

    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            new Factory<OkHttpClient>() {
              @Override
              public OkHttpClient get() {
                return AppModule.provideOkHttpClient(provideLoginSessionProvider.get());
              }
            });

    this.provideGsonProvider =
        DoubleCheck.provider(
            new Factory<Gson>() {
              @Override
              public Gson get() {
                return AppModule.provideGson();
              }
            });

    this.provideRetrofitBuilderProvider =
        new Factory<Retrofit.Builder>() {
          @Override
          public Retrofit.Builder get() {
            return AppModule.provideRetrofitBuilder(
                provideOkHttpClientProvider.get(), provideGsonProvider.get());
          }
        };

    this.provideJtcApiUrlProvider =
        new Factory<String>() {
          @Override
          public String get() {
            return AppModule.provideJtcApiUrl();
          }
        };

    this.provideBindDataUrlProvider =
        new Factory<String>() {
          @Override
          public String get() {
            return AppModule.provideBindDataUrl();
          }
        };

    this.provideAuthUrlProvider =
        new Factory<String>() {
          @Override
          public String get() {
            return AppModule.provideAuthUrl();
          }
        };

    this.authApiProvider =
        DoubleCheck.provider(
            AuthApiFactory.create(provideRetrofitBuilderProvider, provideAuthUrlProvider));

    this.jtcApiProvider =
        DoubleCheck.provider(
            JtcApiFactory.create(
                provideLoginSessionProvider,
                provideRetrofitBuilderProvider,
                provideJtcApiUrlProvider,
                provideChannelProvider));

    this.bindDataApiProvider =
        DoubleCheck.provider(
            BindDataApiFactory.create(
                provideLoginSessionProvider,
                provideRetrofitBuilderProvider,
                provideBindDataUrlProvider));

    this.payloadProvider = DoubleCheck.provider(PayloadFactory.getFactory());

    this.jtcDataRepositoryProvider =
        DoubleCheck.provider(
            JtcDataRepositoryFactory.create(
                provideRxBusProvider,
                provideLoginSessionProvider,
                provideSubscribeSchedulerProvider,
                payloadProvider,
                jtcApiProvider));

    this.loginRepositoryProvider =
        DoubleCheck.provider(
            LoginRepositoryFactory.create(
                provideRxBusProvider,
                provideLoginSessionProvider,
                provideLoginHelperProvider,
                authApiProvider));

    this.bindDataRepositoryProvider =
        DoubleCheck.provider(BindDataRepository_Factory.create(bindDataApiProvider));

    this.locationRepositoryProvider =
        DoubleCheck.provider(
            LocationRepositoryFactory.create(
                provideLocationClientProvider, provideSubscribeSchedulerProvider));

    this.provideCrashHandlerProvider =
        DoubleCheck.provider(
            new Factory<CrashHandler>() {
              @Override
              public CrashHandler get() {
                return AppModule.provideCrashHandler(provideRxBusProvider.get());
              }
            });

    this.classUseCaseOfAuthEventProvider =
        ClassUseCaseFactory.create(
            MembersInjectors.<ClassUseCase<AuthEvent>>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            provideRxBusProvider);

    this.classUseCaseOfPicDataInfoProvider =
        ClassUseCaseFactory.create(
            MembersInjectors.<ClassUseCase<PicDataInfo>>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            provideRxBusProvider);

    this.classUseCaseOfMainEventProvider =
        ClassUseCaseFactory.create(
            MembersInjectors.<ClassUseCase<MainEvent>>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            provideRxBusProvider);

    this.signInUseCaseProvider =
        SignInUseCaseFactory.create(
            MembersInjectors.<SignInUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            loginRepositoryProvider,
            jtcDataRepositoryProvider,
            bindDataRepositoryProvider);

    this.userTokenUseCaseProvider =
        UserTokenUseCaseFactory.create(
            MembersInjectors.<UserTokenUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            loginRepositoryProvider);

    this.clearSessionUseCaseProvider =
        ProfileFactory.create(
            MembersInjectors.<ClearSessionUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            loginRepositoryProvider,
            jtcDataRepositoryProvider);

    this.createDirectoryPresenterProvider =
        CreateDirectoryPresenterFactory.create(
            MembersInjectors.<CreateDirectoryPresenter>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider);

    this.dataSyncInteractorProvider =
        DataPresenterFactory.create(
            MembersInjectors.<DataSyncInteractor>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            locationRepositoryProvider);

    this.cacheClearInteractorProvider =
        CacheClearInteractorFactory.create(
            MembersInjectors.<CacheClearInteractor>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            locationRepositoryProvider);

    this.updateInfoInteractorProvider =
        UpdateInfoInteractorFactory.create(
            MembersInjectors.<UpdateInfoInteractor>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            jtcDataRepositoryProvider);

    this.conditionalCheckInteractorProvider =
        ConditionalCheckInteractorFactory.create(
            MembersInjectors.<ConditionalCheckInteractor>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            loginRepositoryProvider,
            jtcDataRepositoryProvider);

    this.mainPresenterProvider =
        MainPresenterFactory.create(
            MembersInjectors.<MainPresenter>noOp(),
            provideRxBusProvider,
            createDirectoryPresenterProvider,
            dataSyncInteractorProvider,
            cacheClearInteractorProvider,
            classUseCaseOfAuthEventProvider,
            classUseCaseOfMainEventProvider,
            updateInfoInteractorProvider,
            conditionalCheckInteractorProvider,
            clearSessionUseCaseProvider,
            provideLoginSessionProvider);

    this.authPresenterProvider =
        AuthPresenterFactory.create(
            MembersInjectors.<AuthPresenter>noOp(),
            provideRxBusProvider,
            classUseCaseOfAuthEventProvider);

    this.signInPresenterProvider =
        SignInPresenterFactory.create(
            MembersInjectors.<SignInPresenter>noOp(),
            provideRxBusProvider,
            classUseCaseOfPicDataInfoProvider,
            signInUseCaseProvider,
            userTokenUseCaseProvider);

    this.splashActivitySubcomponentBuilderProvider =
        new Factory<AndroidInjector.Builder<SplashActivity>>() {
          @Override
          public AndroidInjector.Builder<SplashActivity> get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };

    this.mainActivitySubcomponentBuilderProvider =
        new Factory<AndroidInjector.Builder<MainActivity>>() {
          @Override
          public AndroidInjector.Builder<MainActivity> get() {
            return new MainActivitySubcomponentBuilder();
          }
        };

    this.authActivitySubcomponentBuilderProvider =
        new Factory<AuthActivityModule.AuthActivitySubcomponent.Builder>() {
          @Override
          public AuthActivityModule.AuthActivitySubcomponent.Builder get() {
            return new AuthActivitySubcomponentBuilder();
          }
        };

    this.mapOfClassOfAndProviderOfFactoryOfProvider =
        MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>
                builder(3)
            .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
            .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
            .put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider)
            .build();

    this.dispatchingAndroidInjectorProvider =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);

    this.signInFragmentSubcomponentBuilderProvider =
        new Factory<SignInFragmentModule.SignInFragmentSubcomponent.Builder>() {
          @Override
          public SignInFragmentModule.SignInFragmentSubcomponent.Builder get() {
            return new SignInFragmentSubcomponentBuilder();
          }
        };

    this.webAuthFragmentSubcomponentBuilderProvider =
        new Factory<WebAuthFragmentModule.WebAuthFragmentSubcomponent.Builder>() {
          @Override
          public WebAuthFragmentModule.WebAuthFragmentSubcomponent.Builder get() {
            return new WebAuthFragmentSubcomponentBuilder();
          }
        };

    this.onCrashDialogFragmentSubcomponentBuilderProvider =
        new Factory<AndroidInjector.Builder<OnCrashDialogFragment>>() {
          @Override
          public AndroidInjector.Builder<OnCrashDialogFragment> get() {
            return new OnCrashDialogFragmentSubcomponentBuilder();
          }
        };

    this.mapOfClassOfAndProviderOfFactoryOfProvider2 =
        MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>
                builder(3)
            .put(SignInFragment.class, (Provider) signInFragmentSubcomponentBuilderProvider)
            .put(WebAuthFragment.class, (Provider) webAuthFragmentSubcomponentBuilderProvider)
            .put(OnCrashDialogFragment.class, (Provider) onCrashDialogFragmentSubcomponentBuilderProvider)
            .build();

    this.dispatchingAndroidInjectorProvider2 =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider2);

    this.jtcAppMembersInjector =
        AppMembersInjector.create(dispatchingAndroidInjectorProvider, provideCrashHandlerProvider);
  }

  @Override
  public void inject(JtcApp arg0) {
    jtcAppMembersInjector.injectMembers(arg0);
  }

  private static final class Builder extends AppComponent.Builder {
    private JtcApp seedInstance;

    @Override
    public AppComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(JtcApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public void seedInstance(JtcApp arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SplashActivitySubcomponentBuilder
      extends AndroidInjector.Builder<SplashActivity> {
    private SplashActivity seedInstance;

    @Override
    public AndroidInjector<SplashActivity> build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SplashActivitySubcomponentImpl implements AndroidInjector<SplashActivity> {
    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      this.splashActivityMembersInjector =
          SplashActivityInjector.create(
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider2,
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.activityNavigatorProvider);
    }

    @Override
    public void inject(SplashActivity arg0) {
      splashActivityMembersInjector.injectMembers(arg0);
    }
  }

  private final class MainActivitySubcomponentBuilder
      extends AndroidInjector.Builder<MainActivity> {
    private MainActivity seedInstance;

    @Override
    public AndroidInjector<MainActivity> build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class MainActivitySubcomponentImpl implements AndroidInjector<MainActivity> {
    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider2,
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.mainPresenterProvider,
              DaggerAppComponent.this.activityNavigatorProvider);
    }

    @Override
    public void inject(MainActivity arg0) {
      mainActivityMembersInjector.injectMembers(arg0);
    }
  }

  private final class AuthActivitySubcomponentBuilder
      extends AuthActivityModule.AuthActivitySubcomponent.Builder {
    private AuthActivity seedInstance;

    @Override
    public AuthActivityModule.AuthActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AuthActivity.class.getCanonicalName() + " must be set");
      }
      return new AuthActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class AuthActivitySubcomponentImpl
      implements AuthActivityModule.AuthActivitySubcomponent {
    private MembersInjector<AuthActivity> authActivityMembersInjector;

    private AuthActivitySubcomponentImpl(AuthActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final AuthActivitySubcomponentBuilder builder) {
      this.authActivityMembersInjector =
          AuthActivity_MembersInjector.create(
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider2,
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.authPresenterProvider,
              DaggerAppComponent.this.activityNavigatorProvider);
    }

    @Override
    public void inject(AuthActivity arg0) {
      authActivityMembersInjector.injectMembers(arg0);
    }
  }

  private final class SignInFragmentSubcomponentBuilder
      extends SignInFragmentModule.SignInFragmentSubcomponent.Builder {
    private SignInFragment seedInstance;

    @Override
    public SignInFragmentModule.SignInFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SignInFragment.class.getCanonicalName() + " must be set");
      }
      return new SignInFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignInFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class SignInFragmentSubcomponentImpl
      implements SignInFragmentModule.SignInFragmentSubcomponent {
    private MembersInjector<SignInFragment> signInFragmentMembersInjector;

    private SignInFragmentSubcomponentImpl(SignInFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final SignInFragmentSubcomponentBuilder builder) {
      this.signInFragmentMembersInjector =
          SignInFragmentMembersInjector.create(
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.signInPresenterProvider,
              DaggerAppComponent.this.activityNavigatorProvider);
    }

    @Override
    public void inject(SignInFragment arg0) {
      signInFragmentMembersInjector.injectMembers(arg0);
    }
  }

  private final class WebAuthFragmentSubcomponentBuilder
      extends WebAuthFragmentModule.WebAuthFragmentSubcomponent.Builder {
    private WebAuthFragment seedInstance;

    @Override
    public WebAuthFragmentModule.WebAuthFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WebAuthFragment.class.getCanonicalName() + " must be set");
      }
      return new WebAuthFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebAuthFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class WebAuthFragmentSubcomponentImpl
      implements WebAuthFragmentModule.WebAuthFragmentSubcomponent {
    private MembersInjector<WebAuthFragment> webAuthFragmentMembersInjector;

    private WebAuthFragmentSubcomponentImpl(WebAuthFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final WebAuthFragmentSubcomponentBuilder builder) {
      this.webAuthFragmentMembersInjector =
          WebAuthFragmentMembersInjector.create(
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.activityNavigatorProvider);
    }

    @Override
    public void inject(WebAuthFragment arg0) {
      webAuthFragmentMembersInjector.injectMembers(arg0);
    }
  }

  private final class OnCrashDialogFragmentSubcomponentBuilder
      extends AndroidInjector.Builder<OnCrashDialogFragment> {
    private OnCrashDialogFragment seedInstance;

    @Override
    public AndroidInjector<OnCrashDialogFragment> build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            OnCrashDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new OnCrashDialogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OnCrashDialogFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class OnCrashDialogFragmentSubcomponentImpl
      implements AndroidInjector<OnCrashDialogFragment> {
    private MembersInjector<OnCrashDialogFragment> onCrashDialogFragmentMembersInjector;

    private OnCrashDialogFragmentSubcomponentImpl(
        OnCrashDialogFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final OnCrashDialogFragmentSubcomponentBuilder builder) {
      this.onCrashDialogFragmentMembersInjector =
          OnCrashDialogFragmentInjector.create(
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.activityNavigatorProvider);
    }

    @Override
    public void inject(OnCrashDialogFragment arg0) {
      onCrashDialogFragmentMembersInjector.injectMembers(arg0);
    }
  }
}
