/*
 * Builds the whole object graph in one initialize pass, once per component. Bindings wrapped in
 * DoubleCheck are created on first use and shared from then on; plain factories build a new object
 * on every get. The app is seeded through Builder, and inject(JtcApp) then gives it the activity
 * injector and the crash handler. Each activity or fragment lookup creates a fresh inner builder,
 * seeds it with that screen and builds an Impl whose members injector pulls from the outer
 * providers. Within initialize, a provider passed to a create call must be assigned above that
 * call, because the current field value is captured there.
 */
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
import com.jd.jtc.app.barcode.BindListActivity;
import com.jd.jtc.app.barcode.BindListActivityModule;
import com.jd.jtc.app.barcode.BindListActivity_MembersInjector;
import com.jd.jtc.app.barcode.BindListPresenter;
import com.jd.jtc.app.barcode.BindListPresenter_Factory;
import com.jd.jtc.app.barcode.ScannerActivity;
import com.jd.jtc.app.barcode.ScannerActivityModule;
import com.jd.jtc.app.barcode.ScannerActivity_MembersInjector;
import com.jd.jtc.app.barcode.ScannerPresenter;
import com.jd.jtc.app.barcode.ScannerPresenter_Factory;
import com.jd.jtc.app.main.MainActivity;
import com.jd.jtc.app.main.MainActivity_MembersInjector;
import com.jd.jtc.app.main.MainEvent;
import com.jd.jtc.app.main.MainPresenter;
import com.jd.jtc.app.main.MainPresenterFactory;
import com.jd.jtc.app.main.OnCrashDialogFragment;
import com.jd.jtc.app.main.OnCrashDialogFragmentInjector;
import com.jd.jtc.app.main.SplashActivity;
import com.jd.jtc.app.main.MainPlaceholder;
import com.jd.jtc.app.main.SplashActivityInjector;
import com.jd.jtc.app.me.AboutActivity;
import com.jd.jtc.app.me.AboutActivityModule;
import com.jd.jtc.app.me.AboutActivity_MembersInjector;
import com.jd.jtc.app.me.AboutPresenter_Factory;
import com.jd.jtc.app.me.FeedbackActivity;
import com.jd.jtc.app.me.FeedbackActivityModule;
import com.jd.jtc.app.me.FeedbackActivity_MembersInjector;
import com.jd.jtc.app.me.FeedbackPresenter_Factory;
import com.jd.jtc.app.me.QrCodeActivity;
import com.jd.jtc.app.me.QrCodeActivityModule;
import com.jd.jtc.app.me.QrCodeActivity_MembersInjector;
import com.jd.jtc.app.me.QrCodePresenter_Factory;
import com.jd.jtc.app.me.UserFacadeFragment;
import com.jd.jtc.app.me.UserFacadeFragment_MembersInjector;
import com.jd.jtc.app.me.UserFacadePresenter;
import com.jd.jtc.app.me.UserFacadePresenter_Factory;
import com.jd.jtc.app.me.UserInfoActivity;
import com.jd.jtc.app.me.UserInfoActivityModule;
import com.jd.jtc.app.me.UserInfoActivity_MembersInjector;
import com.jd.jtc.app.me.UserInfoPresenter_Factory;
import com.jd.jtc.app.me.UserInfoRecyclerViewAdapter;
import com.jd.jtc.app.me.UserInfoRecyclerViewAdapter_Factory;
import com.jd.jtc.app.me.UserRecyclerViewAdapter;
import com.jd.jtc.app.me.UserRecyclerViewAdapter_Factory;
import com.jd.jtc.app.photo.OnRemoveDialogFragment_MembersInjector;
import com.jd.jtc.app.photo.PhotoPagerAdapter;
import com.jd.jtc.app.photo.PhotoPagerAdapter_Factory;
import com.jd.jtc.app.photo.PhotoPickerActivity;
import com.jd.jtc.app.photo.PhotoPickerActivity_MembersInjector;
import com.jd.jtc.app.photo.PhotoPickerInjectorModule;
import com.jd.jtc.app.photo.PhotoViewerActivity;
import com.jd.jtc.app.photo.PhotoViewerActivityInjectorModule;
import com.jd.jtc.app.photo.PhotoViewerActivity_MembersInjector;
import com.jd.jtc.app.photo.OnRemoveDialogFragmentInjectorModule;
import com.jd.jtc.app.report.ReportFacadeFragment;
import com.jd.jtc.app.report.ReportFacadeFragmentMembersInjector;
import com.jd.jtc.app.report.ReportFacadePresenter;
import com.jd.jtc.app.report.ReportFacadePresenterFactory;
import com.jd.jtc.app.report.ReportProcessFragment;
import com.jd.jtc.app.report.ReportProcessFragmentMembersInjector;
import com.jd.jtc.app.report.ReportProcessFragmentModule;
import com.jd.jtc.app.report.ReportProcessPresenter;
import com.jd.jtc.app.report.ReportProcessPresenterFactory;
import com.jd.jtc.app.report.ReportProcessRecyclerViewAdapter;
import com.jd.jtc.app.report.ReportProcessRecyclerViewAdapterFactory;
import com.jd.jtc.app.report.ReportRecyclerViewAdapterFactory;
import com.jd.jtc.app.work.BatchRecyclerViewAdapter;
import com.jd.jtc.app.work.BatchRecyclerViewAdapter_Factory;
import com.jd.jtc.app.work.WorkFacadeFragment;
import com.jd.jtc.app.work.WorkFacadeFragment_MembersInjector;
import com.jd.jtc.app.work.WorkFacadePresenter;
import com.jd.jtc.app.work.WorkFacadePresenter_Factory;
import com.jd.jtc.app.news.NewsActivity;
import com.jd.jtc.app.news.NewsActivityModule;
import com.jd.jtc.app.news.NewsActivity_MembersInjector;
import com.jd.jtc.app.news.NewsPresenter_Factory;
import com.jd.jtc.app.news.NoticeDetailFragment;
import com.jd.jtc.app.news.NoticeDetailFragmentModule;
import com.jd.jtc.app.news.NoticeDetailFragment_MembersInjector;
import com.jd.jtc.app.news.NoticeDetailPresenter_Factory;
import com.jd.jtc.app.news.NoticeFragment;
import com.jd.jtc.app.news.NoticeFragmentModule;
import com.jd.jtc.app.news.NoticeFragment_MembersInjector;
import com.jd.jtc.app.news.NoticePresenter_Factory;
import com.jd.jtc.app.news.NoticeRecyclerViewAdapter_Factory;
import com.jd.jtc.app.report.CalendarActivity;
import com.jd.jtc.app.report.CalendarActivityMembersInjector;
import com.jd.jtc.app.report.CalendarActivityModule;
import com.jd.jtc.app.work.BatchActivity;
import com.jd.jtc.app.work.BatchActivityModule;
import com.jd.jtc.app.work.BatchActivity_MembersInjector;
import com.jd.jtc.app.work.ChoiceActivity;
import com.jd.jtc.app.work.ChoiceActivityModule;
import com.jd.jtc.app.work.ChoiceActivity_MembersInjector;
import com.jd.jtc.app.work.FormRecyclerViewAdapter;
import com.jd.jtc.app.work.FormRecyclerViewAdapter_Factory;
import com.jd.jtc.app.work.ProcessDetailFragment;
import com.jd.jtc.app.work.ProcessDetailFragmentModule;
import com.jd.jtc.app.work.ProcessDetailFragment_MembersInjector;
import com.jd.jtc.app.work.ProcessDetailPresenter;
import com.jd.jtc.app.work.ProcessDetailPresenter_Factory;
import com.jd.jtc.app.work.ProcessFragment;
import com.jd.jtc.app.work.ProcessFragmentModule;
import com.jd.jtc.app.work.ProcessFragment_MembersInjector;
import com.jd.jtc.app.work.ProcessPresenter;
import com.jd.jtc.app.work.ProcessPresenter_Factory;
import com.jd.jtc.app.work.ProcessRecyclerViewAdapter;
import com.jd.jtc.app.work.ProcessRecyclerViewAdapter_Factory;
import com.jd.jtc.data.interactor.GetBatchUseCase;
import com.jd.jtc.data.interactor.GetBatchUseCaseFactory;
import com.jd.jtc.data.interactor.FileUploadInteractorFactory;
import com.jd.jtc.data.interactor.GetFormElementsUseCaseFactory;
import com.jd.jtc.data.interactor.LocationUseCaseFactory;
import com.jd.jtc.data.interactor.SaveProcessInfoUseCaseFactory;
import com.jd.jtc.data.interactor.LoadMoreNoticesUseCaseFactory;
import com.jd.jtc.data.interactor.NoticeDetailUseCaseFactory;
import com.jd.jtc.data.interactor.NoticeUseCaseFactory;
import com.jd.jtc.data.interactor.GetProcessInfoUseCaseFactory;
import com.jd.jtc.data.interactor.ProcessInfoUseCase;
import com.jd.jtc.data.interactor.ProcessInfoUseCaseFactory;
import com.jd.jtc.data.interactor.UploadImageUseCaseFactory;
import com.jd.jtc.data.model.Notice;
import com.jd.jtc.data.model.ProcessInfo;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.BindDataRepository;
import com.jd.jtc.data.BindDataRepository_Factory;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.JtcDataRepositoryFactory;
import com.jd.jtc.data.interactor.BindDataUseCaseFactory;
import com.jd.jtc.data.interactor.BindDataUseCase;
import com.jd.jtc.data.interactor.BindListInteractor;
import com.jd.jtc.data.interactor.BindListInteractorFactory;
import com.jd.jtc.data.interactor.QueryRuleUseCase;
import com.jd.jtc.data.interactor.QueryRuleUseCaseFactory;
import com.jd.jtc.data.interactor.SkuItemUseCase;
import com.jd.jtc.data.interactor.SkuItemUseCaseFactory;
import com.jd.jtc.data.interactor.LoadMoreBatchesUseCase;
import com.jd.jtc.data.interactor.LoadMoreBatchesUseCaseFactory;
import com.jd.jtc.data.interactor.BatchInfoUseCase;
import com.jd.jtc.data.interactor.BatchInfoUseCaseFactory;
import com.jd.jtc.data.interactor.StopLocatingUseCase;
import com.jd.jtc.data.interactor.StopLocatingUseCaseFactory;
import com.jd.jtc.data.interactor.ClassUseCase;
import com.jd.jtc.data.interactor.ClassUseCaseFactory;
import com.jd.jtc.data.interactor.ClearSessionUseCase;
import com.jd.jtc.data.interactor.SessionCheckUseCase;
import com.jd.jtc.data.interactor.SessionCheckUseCaseFactory;
import com.jd.jtc.data.interactor.NoticeCountUseCase;
import com.jd.jtc.data.interactor.NoticeCountUseCaseFactory;
import com.jd.jtc.data.interactor.CreateDirectoryUseCase;
import com.jd.jtc.data.interactor.CreateDirectoryUseCaseFactory;
import com.jd.jtc.data.interactor.StartLocatingUseCaseFactory;
import com.jd.jtc.data.interactor.StartLocatingUseCase;
import com.jd.jtc.data.interactor.FeedbackSubmitInteractor;
import com.jd.jtc.data.interactor.FeedbackSubmitInteractorFactory;
import com.jd.jtc.data.interactor.GetProcessResultsUseCase;
import com.jd.jtc.data.interactor.GetProcessResultsUseCaseFactory;
import com.jd.jtc.data.interactor.ClearSessionUseCaseFactory;
import com.jd.jtc.data.interactor.SignInUseCase;
import com.jd.jtc.data.interactor.SignInUseCaseFactory;
import com.jd.jtc.data.interactor.TraceAccountInfoUseCase;
import com.jd.jtc.data.interactor.TraceAccountInfoUseCaseFactory;
import com.jd.jtc.data.interactor.UpdateInfoInteractor;
import com.jd.jtc.data.interactor.UpdateInfoInteractorFactory;
import com.jd.jtc.data.interactor.UserTokenUseCase;
import com.jd.jtc.data.interactor.UserTokenUseCaseFactory;
import com.jd.jtc.data.location.LocationRepository;
import com.jd.jtc.data.location.LocationRepositoryFactory;
import com.jd.jtc.data.login.LoginRepository;
import com.jd.jtc.data.login.LoginRepositoryFactory;
import com.jd.jtc.data.login.LoginSession;
import com.jd.jtc.data.model.BatchInfo;
import com.jd.jtc.data.model.ProcessResult;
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
  /**
   * Holds the JtcApp passed to Builder.seedInstance; LoginSession, WJLoginHelper, LocationClient
   * and ActivityNavigator all receive this same app object.
   */
  private Provider<JtcApp> seedInstanceProvider;

  /**
   * Shared by every screen's members injector, because DoubleCheck makes one navigator per
   * component.
   */
  private Provider<ActivityNavigator> activityNavigatorProvider;

  /**
   * A plain factory, so every activity and fragment injection calls
   * AppModule.provideErrorFormatter again and gets its own formatter.
   */
  private Provider<ErrorMessageFormatter> provideErrorFormatterProvider;

  /**
   * The single bus for the whole component: CrashHandler, JtcDataRepository, LoginRepository, the
   * presenters and every ClassUseCase share it, and that sharing is how a post in one place
   * reaches subscribers elsewhere.
   */
  private Provider<RxBus> provideRxBusProvider;

  /**
   * A plain factory, but it returns Schedulers.io(), which RxJava shares, so all use cases still
   * run their work on the same io pool.
   */
  private Provider<Scheduler> provideSubscribeSchedulerProvider;

  /**
   * Returns AndroidSchedulers.mainThread(), so use case results are delivered on the Android main
   * thread.
   */
  private Provider<Scheduler> provideObserveSchedulerProvider;

  private Provider<String> provideChannelProvider;

  /**
   * One session per component, read by the HTTP interceptor, JtcApi, BindDataApi, two repositories
   * and several presenters; a value set through one of them is seen by all.
   */
  private Provider<LoginSession> provideLoginSessionProvider;

  private Provider<WJLoginHelper> provideLoginHelperProvider;

  private Provider<LocationClient> provideLocationClientProvider;

  /**
   * One client per component; its interceptor holds the singleton session taken on first creation.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * A plain factory, so AuthApi, JtcApi and BindDataApi each start from a separate
   * Retrofit.Builder.
   */
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<String> provideJtcApiUrlProvider;

  private Provider<String> provideBindDataUrlProvider;

  private Provider<String> provideAuthUrlProvider;

  /**
   * The three API objects are singletons, so each base-URL provider is consulted only when its API
   * is first built.
   */
  private Provider<AuthApi> authApiProvider;

  private Provider<JtcApi> jtcApiProvider;

  private Provider<BindDataApi> bindDataApiProvider;

  /**
   * A single Payload instance, shared by JtcDataRepository.
   */
  private Provider<Payload> payloadProvider;

  /**
   * The repositories are singletons, so all use cases built over one repository share its state.
   */
  private Provider<JtcDataRepository> jtcDataRepositoryProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<BindDataRepository> bindDataRepositoryProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  private Provider<CrashHandler> provideCrashHandlerProvider;

  /**
   * Event use cases are unscoped, so each presenter gets its own subscription object; they still
   * see each other's posts because all of them sit on the one RxBus.
   */
  private Provider<ClassUseCase<AuthEvent>> classUseCaseOfAuthEventProvider;

  private Provider<ClassUseCase<PicDataInfo>> classUseCaseOfPicDataInfoProvider;

  private Provider<ClassUseCase<MainEvent>> classUseCaseOfMainEventProvider;

  /**
   * Work use cases are unscoped as well: each presenter that asks for one gets a new instance over
   * the shared repositories.
   */
  private Provider<SignInUseCase> signInUseCaseProvider;

  private Provider<UserTokenUseCase> userTokenUseCaseProvider;

  private Provider<ClearSessionUseCase> clearSessionUseCaseProvider;

  private Provider<CreateDirectoryUseCase> createDirectoryUseCaseProvider;

  private Provider<StartLocatingUseCase> startLocatingUseCaseProvider;

  private Provider<StopLocatingUseCase> stopLocatingUseCaseProvider;

  private Provider<UpdateInfoInteractor> updateInfoInteractorProvider;

  private Provider<SessionCheckUseCase> sessionCheckUseCaseProvider;

  /**
   * Presenters are unscoped, so each injection of a screen, including a recreated activity, gets a
   * new presenter.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<AuthPresenter> authPresenterProvider;

  private Provider<SignInPresenter> signInPresenterProvider;

  private Provider<ClassUseCase<MainPlaceholder>> classUseCaseOfMainPlaceholderProvider;

  private Provider<ClassUseCase<BatchInfo>> classUseCaseOfBatchInfoProvider;

  private Provider<ClassUseCase<ProcessResult>> classUseCaseOfProcessResultProvider;

  private Provider<NoticeCountUseCase> noticeCountUseCaseProvider;

  private Provider<LoadMoreBatchesUseCase> loadMoreBatchesUseCaseProvider;

  private Provider<BatchInfoUseCase> batchInfoUseCaseProvider;

  private Provider<GetProcessResultsUseCase> getProcessResultsUseCaseProvider;

  private Provider<TraceAccountInfoUseCase> traceAccountInfoUseCaseProvider;

  private Provider<WorkFacadePresenter> workFacadePresenterProvider;

  private Provider<ReportFacadePresenter> reportFacadePresenterProvider;

  private Provider<ReportProcessPresenter> reportProcessPresenterProvider;

  private Provider<UserFacadePresenter> userFacadePresenterProvider;

  private Provider<FeedbackSubmitInteractor> feedbackSubmitInteractorProvider;

  // The me presenters are package-private: raw providers, as Dagger writes for inaccessible types.
  @SuppressWarnings("rawtypes")
  private Provider userInfoPresenterProvider;

  @SuppressWarnings("rawtypes")
  private Provider aboutPresenterProvider;

  @SuppressWarnings("rawtypes")
  private Provider qrCodePresenterProvider;

  @SuppressWarnings("rawtypes")
  private Provider feedbackPresenterProvider;

  /**
   * Each get returns a new builder, so every activity instance seeds and builds its own
   * subcomponent; a builder is never reused.
   */
  private Provider<UserInfoActivityModule.UserInfoActivitySubcomponent.UserInfoActivitySubcomponentBuilder>
      userInfoActivitySubcomponentBuilderProvider;

  private Provider<AboutActivityModule.AboutActivitySubcomponent.AboutActivitySubcomponentBuilder>
      aboutActivitySubcomponentBuilderProvider;

  private Provider<QrCodeActivityModule.QrCodeActivitySubcomponent.QrCodeActivitySubcomponentBuilder>
      qrCodeActivitySubcomponentBuilderProvider;

  private Provider<FeedbackActivityModule.FeedbackActivitySubcomponent.FeedbackActivitySubcomponentBuilder>
      feedbackActivitySubcomponentBuilderProvider;

  /**
   * The photo and dialog screens use their modules' own Factory.Builder types, which still extend
   * AndroidInjector.Builder, so they fit the same map values.
   */
  private Provider<PhotoPickerInjectorModule.Factory.Builder> photoPickerActivitySubcomponentBuilderProvider;

  private Provider<PhotoViewerActivityInjectorModule.Factory.Builder>
      photoViewerActivitySubcomponentBuilderProvider;

  private Provider<OnRemoveDialogFragmentInjectorModule.Factory.Builder> onRemoveDialogFragmentSubcomponentBuilderProvider;

  /**
   * Screens with no module of their own use AndroidInjector.Builder directly for the target class.
   */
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

  private Provider<AndroidInjector.Builder<WorkFacadeFragment>>
      workFacadeFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Builder<ReportFacadeFragment>>
      reportFacadeFragmentSubcomponentBuilderProvider;

  private Provider<ReportProcessFragmentModule.ReportProcessFragmentSubcomponent.Builder>
      reportProcessFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Builder<UserFacadeFragment>>
      userFacadeFragmentSubcomponentBuilderProvider;

  /**
   * Unlike the presenters above, these two wrap use case factories that are created inline and
   * kept in no field.
   */
  private Provider<ProcessPresenter> processPresenterProvider;

  private Provider<ProcessDetailPresenter> processDetailPresenterProvider;

  @SuppressWarnings("rawtypes")
  private Provider newsPresenterProvider;

  @SuppressWarnings("rawtypes")
  private Provider noticePresenterProvider;

  @SuppressWarnings("rawtypes")
  private Provider noticeDetailPresenterProvider;

  private Provider<BatchActivityModule.BatchActivitySubcomponent.BatchActivitySubcomponentBuilder>
      batchActivitySubcomponentBuilderProvider;

  private Provider<ChoiceActivityModule.ChoiceActivitySubcomponent.ChoiceActivitySubcomponentBuilder>
      choiceActivitySubcomponentBuilderProvider;

  private Provider<CalendarActivityModule.CalendarActivitySubcomponent.Builder>
      calendarActivitySubcomponentBuilderProvider;

  private Provider<NewsActivityModule.NewsActivitySubcomponent.Builder>
      newsActivitySubcomponentBuilderProvider;

  private Provider<ProcessFragmentModule.ProcessFragmentSubcomponent.ProcessFragmentSubcomponentBuilder>
      processFragmentSubcomponentBuilderProvider;

  private Provider<ProcessDetailFragmentModule.ProcessDetailFragmentSubcomponent.ProcessDetailFragmentSubcomponentBuilder>
      processDetailFragmentSubcomponentBuilderProvider;

  private Provider<NoticeFragmentModule.NoticeFragmentSubcomponent.Builder>
      noticeFragmentSubcomponentBuilderProvider;

  private Provider<NoticeDetailFragmentModule.NoticeDetailFragmentSubcomponent.Builder>
      noticeDetailFragmentSubcomponentBuilderProvider;

  private Provider<BindDataUseCase> bindDataUseCaseProvider;

  private Provider<SkuItemUseCase> skuItemUseCaseProvider;

  private Provider<QueryRuleUseCase> queryRuleUseCaseProvider;

  private Provider<ScannerPresenter> scannerPresenterProvider;

  private Provider<BindListInteractor> bindListInteractorProvider;

  private Provider<BindListPresenter> bindListPresenterProvider;

  /**
   * The scanner and bind-list screens name their builder type FactoryImpl; it plays the same
   * builder role as the others.
   */
  private Provider<ScannerActivityModule.Factory.FactoryImpl> scannerActivitySubcomponentBuilderProvider;

  private Provider<BindListActivityModule.Factory.FactoryImpl> bindListActivitySubcomponentBuilderProvider;

  /**
   * Activity class to builder provider; the key is the exact class, so a subclass of a listed
   * activity needs its own entry.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider;

  /**
   * The activity-side dispatcher; only JtcApp receives it, through jtcAppMembersInjector.
   */
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  /**
   * Fragment class to builder provider, including the nested
   * PhotoViewerActivity.OnRemoveDialogFragment.
   */
  private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider2;

  /**
   * The fragment-side dispatcher, passed to every activity's members injector so the fragments
   * that activity hosts can be injected.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider2;

  /**
   * Set last in initialize, because it needs both the activity dispatcher and the crash handler
   * provider.
   */
  private MembersInjector<JtcApp> jtcAppMembersInjector;

  private DaggerAppComponent(Builder builder) {
    // The assert runs only with assertions enabled; Builder.build is the only caller and always
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers must call seedInstance with the app and then build; build throws if the seed was never
   * set.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Builder.build has already rejected a missing app, so this wraps a non-null instance.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

    // DoubleCheck creates the navigator on the first get and returns that same object from then
    // on.
    this.activityNavigatorProvider =
        DoubleCheck.provider(ActivityNavigatorFactory.create(seedInstanceProvider));

    // An anonymous factory like this calls the module on every get, which is why bindings without
    // DoubleCheck produce a new object each time.
    this.provideErrorFormatterProvider =
        new dagger.internal.Factory<ErrorMessageFormatter>() {
          @Override
          public ErrorMessageFormatter get() {
            return AppModule.provideErrorFormatter();
          }
        };

    // Wrapping the anonymous factory in DoubleCheck turns provideRxBus into a once-per-component
    // bus.
    this.provideRxBusProvider =
        DoubleCheck.provider(
            new dagger.internal.Factory<RxBus>() {
              @Override
              public RxBus get() {
                return AppModule.provideRxBus();
              }
            });

    this.provideSubscribeSchedulerProvider =
        new dagger.internal.Factory<Scheduler>() {
          @Override
          public Scheduler get() {
            return AppModule.provideSubscribeScheduler();
          }
        };

    this.provideObserveSchedulerProvider =
        new dagger.internal.Factory<Scheduler>() {
          @Override
          public Scheduler get() {
            return AppModule.provideObserveScheduler();
          }
        };

    // A plain factory returning a constant string, so repeated calls cost nothing and need no
    // scope.
    this.provideChannelProvider =
        new dagger.internal.Factory<String>() {
          @Override
          public String get() {
            return AppModule.provideChannel();
          }
        };

    // Inside get, the seed and channel providers are read through fields when the session is first
    // built, not at this line, so their order against this assignment does not matter.
    this.provideLoginSessionProvider =
        DoubleCheck.provider(
            new dagger.internal.Factory<LoginSession>() {
              @Override
              public LoginSession get() {
                return AppModule.provideLoginSession(
                    seedInstanceProvider.get(), provideChannelProvider.get());
              }
            });

    // The login helper is built once, from the same app instance as the session.
    this.provideLoginHelperProvider =
        DoubleCheck.provider(
            new dagger.internal.Factory<WJLoginHelper>() {
              @Override
              public WJLoginHelper get() {
                return AppModule.provideLoginHelper(seedInstanceProvider.get());
              }
            });

    // One LocationClient per component; LocationRepository is the only consumer here, so start and
    // stop locating act on the same client.
    this.provideLocationClientProvider =
        DoubleCheck.provider(
            new dagger.internal.Factory<LocationClient>() {
              @Override
              public LocationClient get() {
                return AppModule.provideLocationClient(seedInstanceProvider.get());
              }
            });

    // Building the client also builds LoginSession if nobody has asked for it yet, because
    // AppModule.provideOkHttpClient takes the session.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            new dagger.internal.Factory<OkHttpClient>() {
              @Override
              public OkHttpClient get() {
                return AppModule.provideOkHttpClient(provideLoginSessionProvider.get());
              }
            });

    this.provideGsonProvider =
        DoubleCheck.provider(
            new dagger.internal.Factory<Gson>() {
              @Override
              public Gson get() {
                return AppModule.provideGson();
              }
            });

    // Each get builds a new Retrofit.Builder, but both arguments come from singletons, so every
    // API uses one client with its header interceptor and one Gson.
    this.provideRetrofitBuilderProvider =
        new dagger.internal.Factory<Retrofit.Builder>() {
          @Override
          public Retrofit.Builder get() {
            return AppModule.provideRetrofitBuilder(
                provideOkHttpClientProvider.get(), provideGsonProvider.get());
          }
        };

    // Unscoped, but consumed only by the singleton JtcApi, so in practice the property is read
    // once, when JtcApi is first built; setting it later has no effect in that process.
    this.provideJtcApiUrlProvider =
        new dagger.internal.Factory<String>() {
          @Override
          public String get() {
            return AppModule.provideJtcApiUrl();
          }
        };

    // Read only when BindDataApi is first built.
    this.provideBindDataUrlProvider =
        new dagger.internal.Factory<String>() {
          @Override
          public String get() {
            return AppModule.provideBindDataUrl();
          }
        };

    // Read only when AuthApi is first built.
    this.provideAuthUrlProvider =
        new dagger.internal.Factory<String>() {
          @Override
          public String get() {
            return AppModule.provideAuthUrl();
          }
        };

    // The create call captures the provider references as they are now, so the Retrofit builder
    // and URL providers must be assigned above; moving this line earlier would pass nulls.
    this.authApiProvider =
        DoubleCheck.provider(
            AuthApiFactory.create(provideRetrofitBuilderProvider, provideAuthUrlProvider));

    // JtcApi takes the session and channel besides the Retrofit builder and base URL.
    this.jtcApiProvider =
        DoubleCheck.provider(
            JtcApiFactory.create(
                provideLoginSessionProvider,
                provideRetrofitBuilderProvider,
                provideJtcApiUrlProvider,
                provideChannelProvider));

    // BindDataApi takes the session but not the channel.
    this.bindDataApiProvider =
        DoubleCheck.provider(
            BindDataApiFactory.create(
                provideLoginSessionProvider,
                provideRetrofitBuilderProvider,
                provideBindDataUrlProvider));

    // PayloadFactory needs no dependencies, so its shared factory is wrapped directly.
    this.payloadProvider = DoubleCheck.provider(PayloadFactory.getFactory());

    // JtcDataRepository takes the bus, session, io scheduler, payload and JtcApi, all singletons,
    // so the repository sees the same session as the interceptor.
    this.jtcDataRepositoryProvider =
        DoubleCheck.provider(
            JtcDataRepositoryFactory.create(
                provideRxBusProvider,
                provideLoginSessionProvider,
                provideSubscribeSchedulerProvider,
                payloadProvider,
                jtcApiProvider));

    // LoginRepository joins the login helper and AuthApi over the shared bus and session.
    this.loginRepositoryProvider =
        DoubleCheck.provider(
            LoginRepositoryFactory.create(
                provideRxBusProvider,
                provideLoginSessionProvider,
                provideLoginHelperProvider,
                authApiProvider));

    // BindDataRepository depends only on BindDataApi.
    this.bindDataRepositoryProvider =
        DoubleCheck.provider(BindDataRepository_Factory.create(bindDataApiProvider));

    // The repository takes the io scheduler from the plain factory, which still hands out RxJava's
    // shared io scheduler.
    this.locationRepositoryProvider =
        DoubleCheck.provider(
            LocationRepositoryFactory.create(
                provideLocationClientProvider, provideSubscribeSchedulerProvider));

    // Shares the bus with MainPresenter's ClassUseCase<MainEvent>, which is how the main screen
    // hears of a crash.
    this.provideCrashHandlerProvider =
        DoubleCheck.provider(
            new dagger.internal.Factory<CrashHandler>() {
              @Override
              public CrashHandler get() {
                return AppModule.provideCrashHandler(provideRxBusProvider.get());
              }
            });

    // Unscoped, so MainPresenter, AuthPresenter, WorkFacadePresenter and UserFacadePresenter each
    // get a separate ClassUseCase<AuthEvent> on the same bus.
    this.classUseCaseOfAuthEventProvider =
        ClassUseCaseFactory.create(
            MembersInjectors.<ClassUseCase<AuthEvent>>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            provideRxBusProvider);

    // Only SignInPresenter takes this one, for PicDataInfo events.
    this.classUseCaseOfPicDataInfoProvider =
        ClassUseCaseFactory.create(
            MembersInjectors.<ClassUseCase<PicDataInfo>>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            provideRxBusProvider);

    // Only MainPresenter takes this one; CrashHandler is its poster.
    this.classUseCaseOfMainEventProvider =
        ClassUseCaseFactory.create(
            MembersInjectors.<ClassUseCase<MainEvent>>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            provideRxBusProvider);

    // Sign-in spans three repositories: login, JTC data and bind data.
    this.signInUseCaseProvider =
        SignInUseCaseFactory.create(
            MembersInjectors.<SignInUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            loginRepositoryProvider,
            jtcDataRepositoryProvider,
            bindDataRepositoryProvider);

    // The token use case uses LoginRepository alone.
    this.userTokenUseCaseProvider =
        UserTokenUseCaseFactory.create(
            MembersInjectors.<UserTokenUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            loginRepositoryProvider);

    // Clearing the session touches both the login and the JTC data repositories, so both must
    // exist before any presenter asks for this.
    this.clearSessionUseCaseProvider =
        ClearSessionUseCaseFactory.create(
            MembersInjectors.<ClearSessionUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            loginRepositoryProvider,
            jtcDataRepositoryProvider);

    // Takes only the two schedulers and no repository.
    this.createDirectoryUseCaseProvider =
        CreateDirectoryUseCaseFactory.create(
            MembersInjectors.<CreateDirectoryUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider);

    // Start and stop locating share the singleton LocationRepository, so a stop reaches the client
    // a start began.
    this.startLocatingUseCaseProvider =
        StartLocatingUseCaseFactory.create(
            MembersInjectors.<StartLocatingUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            locationRepositoryProvider);

    this.stopLocatingUseCaseProvider =
        StopLocatingUseCaseFactory.create(
            MembersInjectors.<StopLocatingUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            locationRepositoryProvider);

    // Also used by QrCodePresenter below, which gets its own instance.
    this.updateInfoInteractorProvider =
        UpdateInfoInteractorFactory.create(
            MembersInjectors.<UpdateInfoInteractor>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            jtcDataRepositoryProvider);

    // Session checks read both the login and JTC data repositories.
    this.sessionCheckUseCaseProvider =
        SessionCheckUseCaseFactory.create(
            MembersInjectors.<SessionCheckUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            loginRepositoryProvider,
            jtcDataRepositoryProvider);

    // Every argument here must be assigned above, since create captures the providers; a new
    // MainPresenter is made on each MainActivity injection.
    this.mainPresenterProvider =
        MainPresenterFactory.create(
            MembersInjectors.<MainPresenter>noOp(),
            provideRxBusProvider,
            createDirectoryUseCaseProvider,
            startLocatingUseCaseProvider,
            stopLocatingUseCaseProvider,
            classUseCaseOfAuthEventProvider,
            classUseCaseOfMainEventProvider,
            updateInfoInteractorProvider,
            sessionCheckUseCaseProvider,
            clearSessionUseCaseProvider,
            provideLoginSessionProvider);

    // AuthPresenter listens for AuthEvent only, through its own ClassUseCase.
    this.authPresenterProvider =
        AuthPresenterFactory.create(
            MembersInjectors.<AuthPresenter>noOp(),
            provideRxBusProvider,
            classUseCaseOfAuthEventProvider);

    // SignInPresenter mixes event listening (PicDataInfo) with the sign-in and token calls.
    this.signInPresenterProvider =
        SignInPresenterFactory.create(
            MembersInjectors.<SignInPresenter>noOp(),
            provideRxBusProvider,
            classUseCaseOfPicDataInfoProvider,
            signInUseCaseProvider,
            userTokenUseCaseProvider);

    // ClassUseCase<MainPlaceholder> is taken only by WorkFacadePresenter.
    this.classUseCaseOfMainPlaceholderProvider =
        ClassUseCaseFactory.create(
            MembersInjectors.<ClassUseCase<MainPlaceholder>>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            provideRxBusProvider);

    // BatchInfo events feed WorkFacadePresenter, ReportFacadePresenter and ProcessPresenter, each
    // with its own instance.
    this.classUseCaseOfBatchInfoProvider =
        ClassUseCaseFactory.create(
            MembersInjectors.<ClassUseCase<BatchInfo>>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            provideRxBusProvider);

    // Taken only by ReportProcessPresenter.
    this.classUseCaseOfProcessResultProvider =
        ClassUseCaseFactory.create(
            MembersInjectors.<ClassUseCase<ProcessResult>>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            provideRxBusProvider);

    // The following query use cases all run over the singleton JtcDataRepository.
    this.noticeCountUseCaseProvider =
        NoticeCountUseCaseFactory.create(
            MembersInjectors.<NoticeCountUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            jtcDataRepositoryProvider);

    // Shared by the work and report facade presenters, each getting its own instance.
    this.loadMoreBatchesUseCaseProvider =
        LoadMoreBatchesUseCaseFactory.create(
            MembersInjectors.<LoadMoreBatchesUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            jtcDataRepositoryProvider);

    this.batchInfoUseCaseProvider =
        BatchInfoUseCaseFactory.create(
            MembersInjectors.<BatchInfoUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            jtcDataRepositoryProvider);

    // Provides the results that ReportProcessPresenter shows.
    this.getProcessResultsUseCaseProvider =
        GetProcessResultsUseCaseFactory.create(
            MembersInjectors.<GetProcessResultsUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            jtcDataRepositoryProvider);

    // Used by both UserFacadePresenter and UserInfoPresenter.
    this.traceAccountInfoUseCaseProvider =
        TraceAccountInfoUseCaseFactory.create(
            MembersInjectors.<TraceAccountInfoUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            jtcDataRepositoryProvider);

    // Besides its use cases, WorkFacadePresenter gets the session and BindDataRepository directly.
    this.workFacadePresenterProvider =
        WorkFacadePresenter_Factory.create(
            MembersInjectors.<WorkFacadePresenter>noOp(),
            provideRxBusProvider,
            classUseCaseOfMainPlaceholderProvider,
            classUseCaseOfBatchInfoProvider,
            classUseCaseOfAuthEventProvider,
            noticeCountUseCaseProvider,
            loadMoreBatchesUseCaseProvider,
            batchInfoUseCaseProvider,
            provideLoginSessionProvider,
            bindDataRepositoryProvider);

    // ReportFacadePresenter takes no bus or session, only the batch event and two batch queries.
    this.reportFacadePresenterProvider =
        ReportFacadePresenterFactory.create(
            MembersInjectors.<ReportFacadePresenter>noOp(),
            classUseCaseOfBatchInfoProvider,
            loadMoreBatchesUseCaseProvider,
            batchInfoUseCaseProvider);

    this.reportProcessPresenterProvider =
        ReportProcessPresenterFactory.create(
            MembersInjectors.<ReportProcessPresenter>noOp(),
            classUseCaseOfProcessResultProvider,
            getProcessResultsUseCaseProvider);

    // UserFacadePresenter can clear the session and read account info.
    this.userFacadePresenterProvider =
        UserFacadePresenter_Factory.create(
            MembersInjectors.<UserFacadePresenter>noOp(),
            provideRxBusProvider,
            classUseCaseOfAuthEventProvider,
            clearSessionUseCaseProvider,
            traceAccountInfoUseCaseProvider,
            provideLoginSessionProvider);

    // Consumed only through FeedbackPresenter.
    this.feedbackSubmitInteractorProvider =
        FeedbackSubmitInteractorFactory.create(
            MembersInjectors.<FeedbackSubmitInteractor>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            jtcDataRepositoryProvider);

    // The me presenters are created without type checks; UserInfoPresenter takes only the
    // account-info use case.
    this.userInfoPresenterProvider =
        UserInfoPresenter_Factory.create(MembersInjectors.noOp(), traceAccountInfoUseCaseProvider);

    // AboutPresenter has no dependencies.
    this.aboutPresenterProvider = AboutPresenter_Factory.create(MembersInjectors.noOp());

    // QrCodePresenter uses UpdateInfoInteractor, the same binding MainPresenter gets.
    this.qrCodePresenterProvider =
        QrCodePresenter_Factory.create(MembersInjectors.noOp(), updateInfoInteractorProvider);

    // FeedbackPresenter wraps the submit interactor.
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(MembersInjectors.noOp(), feedbackSubmitInteractorProvider);

    // Each get creates a new inner builder; it is only reached through the activity map below.
    this.userInfoActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<UserInfoActivityModule.UserInfoActivitySubcomponent.UserInfoActivitySubcomponentBuilder>() {
          @Override
          public UserInfoActivityModule.UserInfoActivitySubcomponent.UserInfoActivitySubcomponentBuilder get() {
            return new UserInfoActivitySubcomponentBuilder();
          }
        };

    this.aboutActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<AboutActivityModule.AboutActivitySubcomponent.AboutActivitySubcomponentBuilder>() {
          @Override
          public AboutActivityModule.AboutActivitySubcomponent.AboutActivitySubcomponentBuilder get() {
            return new AboutActivitySubcomponentBuilder();
          }
        };

    this.qrCodeActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<QrCodeActivityModule.QrCodeActivitySubcomponent.QrCodeActivitySubcomponentBuilder>() {
          @Override
          public QrCodeActivityModule.QrCodeActivitySubcomponent.QrCodeActivitySubcomponentBuilder get() {
            return new QrCodeActivitySubcomponentBuilder();
          }
        };

    this.feedbackActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<FeedbackActivityModule.FeedbackActivitySubcomponent.FeedbackActivitySubcomponentBuilder>() {
          @Override
          public FeedbackActivityModule.FeedbackActivitySubcomponent.FeedbackActivitySubcomponentBuilder get() {
            return new FeedbackActivitySubcomponentBuilder();
          }
        };

    // The photo picker builder is placed in the activity map under PhotoPickerActivity.
    this.photoPickerActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<PhotoPickerInjectorModule.Factory.Builder>() {
          @Override
          public PhotoPickerInjectorModule.Factory.Builder get() {
            return new PhotoPickerActivitySubcomponentBuilder();
          }
        };

    // The photo viewer builder is placed in the activity map under PhotoViewerActivity.
    this.photoViewerActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<PhotoViewerActivityInjectorModule.Factory.Builder>() {
          @Override
          public PhotoViewerActivityInjectorModule.Factory.Builder get() {
            return new PhotoViewerActivitySubcomponentBuilder();
          }
        };

    // This builder serves a dialog fragment, so it goes into the fragment map, not the activity
    // map.
    this.onRemoveDialogFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<OnRemoveDialogFragmentInjectorModule.Factory.Builder>() {
          @Override
          public OnRemoveDialogFragmentInjectorModule.Factory.Builder get() {
            return new OnRemoveDialogFragmentSubcomponentBuilder();
          }
        };

    // SplashActivity is entered in the activity map with this builder.
    this.splashActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<AndroidInjector.Builder<SplashActivity>>() {
          @Override
          public AndroidInjector.Builder<SplashActivity> get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };

    // MainActivity is entered in the activity map with this builder.
    this.mainActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<AndroidInjector.Builder<MainActivity>>() {
          @Override
          public AndroidInjector.Builder<MainActivity> get() {
            return new MainActivitySubcomponentBuilder();
          }
        };

    // AuthActivity is entered in the activity map with this builder.
    this.authActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<AuthActivityModule.AuthActivitySubcomponent.Builder>() {
          @Override
          public AuthActivityModule.AuthActivitySubcomponent.Builder get() {
            return new AuthActivitySubcomponentBuilder();
          }
        };

    // The batch, process form, choice, calendar and news screens. Their presenters are unscoped, so
    // each screen gets its own, and so does each use case (BatchInfoUseCase keeps a business id).
    this.processPresenterProvider =
        ProcessPresenter_Factory.create(
            MembersInjectors.<ProcessPresenter>noOp(),
            classUseCaseOfBatchInfoProvider,
        ClassUseCaseFactory.create(
            MembersInjectors.<ClassUseCase<ProcessInfo>>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            provideRxBusProvider),
        GetBatchUseCaseFactory.create(
            MembersInjectors.<GetBatchUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            jtcDataRepositoryProvider),
        ProcessInfoUseCaseFactory.create(
            MembersInjectors.<ProcessInfoUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            jtcDataRepositoryProvider));

    // None of these six use case factories is stored in a field, so only this presenter reaches
    // them, and each new ProcessDetailPresenter gets a fresh set; CreateDirectoryUseCase comes
    // from the shared field provider.
    this.processDetailPresenterProvider =
        ProcessDetailPresenter_Factory.create(
            MembersInjectors.<ProcessDetailPresenter>noOp(),
            createDirectoryUseCaseProvider,
        LocationUseCaseFactory.create(
            MembersInjectors.<com.jd.jtc.data.interactor.LocationUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            locationRepositoryProvider),
        GetProcessInfoUseCaseFactory.create(
            MembersInjectors.<com.jd.jtc.data.interactor.GetProcessInfoUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            jtcDataRepositoryProvider),
        GetFormElementsUseCaseFactory.create(
            MembersInjectors.<com.jd.jtc.data.interactor.GetFormElementsUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            jtcDataRepositoryProvider),
        FileUploadInteractorFactory.create(
            MembersInjectors.<com.jd.jtc.data.interactor.FileUploadInteractor>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            jtcDataRepositoryProvider),
        UploadImageUseCaseFactory.create(
            MembersInjectors.<com.jd.jtc.data.interactor.UploadImageUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            jtcDataRepositoryProvider),
        SaveProcessInfoUseCaseFactory.create(
            MembersInjectors.<com.jd.jtc.data.interactor.SaveProcessInfoUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            jtcDataRepositoryProvider));

    // NewsPresenter takes no dependencies; the cast drops the type argument to match its
    // inaccessible type.
    this.newsPresenterProvider = NewsPresenter_Factory.create((MembersInjector) MembersInjectors.noOp());

    // NoticePresenter gets its own ClassUseCase<Notice> plus load-more and list use cases, all
    // created inline.
    this.noticePresenterProvider =
        NoticePresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideRxBusProvider,
        ClassUseCaseFactory.create(
            MembersInjectors.<ClassUseCase<Notice>>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            provideRxBusProvider),
        LoadMoreNoticesUseCaseFactory.create(
            MembersInjectors.<com.jd.jtc.data.interactor.LoadMoreNoticesUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            jtcDataRepositoryProvider),
        NoticeUseCaseFactory.create(
            MembersInjectors.<com.jd.jtc.data.interactor.NoticeUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            jtcDataRepositoryProvider));

    // NoticeDetailPresenter takes the bus and a detail use case created inline.
    this.noticeDetailPresenterProvider =
        NoticeDetailPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideRxBusProvider,
        NoticeDetailUseCaseFactory.create(
            MembersInjectors.<com.jd.jtc.data.interactor.NoticeDetailUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            jtcDataRepositoryProvider));

    // The batch, choice, calendar and news builder providers below follow the same
    // one-builder-per-get rule.
    this.batchActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<BatchActivityModule.BatchActivitySubcomponent.BatchActivitySubcomponentBuilder>() {
          @Override
          public BatchActivityModule.BatchActivitySubcomponent.BatchActivitySubcomponentBuilder get() {
            return new BatchActivitySubcomponentBuilder();
          }
        };

    this.choiceActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ChoiceActivityModule.ChoiceActivitySubcomponent.ChoiceActivitySubcomponentBuilder>() {
          @Override
          public ChoiceActivityModule.ChoiceActivitySubcomponent.ChoiceActivitySubcomponentBuilder get() {
            return new ChoiceActivitySubcomponentBuilder();
          }
        };

    this.calendarActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<CalendarActivityModule.CalendarActivitySubcomponent.Builder>() {
          @Override
          public CalendarActivityModule.CalendarActivitySubcomponent.Builder get() {
            return new CalendarActivitySubcomponentBuilder();
          }
        };

    this.newsActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<NewsActivityModule.NewsActivitySubcomponent.Builder>() {
          @Override
          public NewsActivityModule.NewsActivitySubcomponent.Builder get() {
            return new NewsActivitySubcomponentBuilder();
          }
        };

    // The process and notice fragment builders go into the fragment map further down.
    this.processFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<ProcessFragmentModule.ProcessFragmentSubcomponent.ProcessFragmentSubcomponentBuilder>() {
          @Override
          public ProcessFragmentModule.ProcessFragmentSubcomponent.ProcessFragmentSubcomponentBuilder get() {
            return new ProcessFragmentSubcomponentBuilder();
          }
        };

    this.processDetailFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<ProcessDetailFragmentModule.ProcessDetailFragmentSubcomponent.ProcessDetailFragmentSubcomponentBuilder>() {
          @Override
          public ProcessDetailFragmentModule.ProcessDetailFragmentSubcomponent.ProcessDetailFragmentSubcomponentBuilder get() {
            return new ProcessDetailFragmentSubcomponentBuilder();
          }
        };

    this.noticeFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<NoticeFragmentModule.NoticeFragmentSubcomponent.Builder>() {
          @Override
          public NoticeFragmentModule.NoticeFragmentSubcomponent.Builder get() {
            return new NoticeFragmentSubcomponentBuilder();
          }
        };

    this.noticeDetailFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<NoticeDetailFragmentModule.NoticeDetailFragmentSubcomponent.Builder>() {
          @Override
          public NoticeDetailFragmentModule.NoticeDetailFragmentSubcomponent.Builder get() {
            return new NoticeDetailFragmentSubcomponentBuilder();
          }
        };

    // The three scanner use cases all run over the singleton BindDataRepository.
    this.bindDataUseCaseProvider =
        BindDataUseCaseFactory.create(
            MembersInjectors.<BindDataUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            bindDataRepositoryProvider);

    this.skuItemUseCaseProvider =
        SkuItemUseCaseFactory.create(
            MembersInjectors.<SkuItemUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            bindDataRepositoryProvider);

    this.queryRuleUseCaseProvider =
        QueryRuleUseCaseFactory.create(
            MembersInjectors.<QueryRuleUseCase>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            bindDataRepositoryProvider);

    // ScannerPresenter also reads the singleton session directly.
    this.scannerPresenterProvider =
        ScannerPresenter_Factory.create(
            MembersInjectors.<ScannerPresenter>noOp(),
            bindDataUseCaseProvider,
            skuItemUseCaseProvider,
            queryRuleUseCaseProvider,
            provideLoginSessionProvider);

    // BindListInteractor is taken only by BindListPresenter.
    this.bindListInteractorProvider =
        BindListInteractorFactory.create(
            MembersInjectors.<BindListInteractor>noOp(),
            provideSubscribeSchedulerProvider,
            provideObserveSchedulerProvider,
            bindDataRepositoryProvider);

    this.bindListPresenterProvider =
        BindListPresenter_Factory.create(
            MembersInjectors.<BindListPresenter>noOp(), bindListInteractorProvider);

    // Each get returns a new ScannerActivitySubcomponentBuilder, typed as the module's
    // FactoryImpl.
    this.scannerActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<ScannerActivityModule.Factory.FactoryImpl>() {
          @Override
          public ScannerActivityModule.Factory.FactoryImpl get() {
            return new ScannerActivitySubcomponentBuilder();
          }
        };

    this.bindListActivitySubcomponentBuilderProvider =
        new dagger.internal.Factory<BindListActivityModule.Factory.FactoryImpl>() {
          @Override
          public BindListActivityModule.Factory.FactoryImpl get() {
            return new BindListActivitySubcomponentBuilder();
          }
        };

    // The builder size sets the map's expected capacity and matches the 15 puts; the raw casts let
    // each module-specific builder provider go in as a provider of AndroidInjector.Factory.
    this.mapOfClassOfAndProviderOfFactoryOfProvider =
        MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>
                builder(15)
            .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
            .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
            .put(AuthActivity.class, (Provider) authActivitySubcomponentBuilderProvider)
            .put(BatchActivity.class, (Provider) batchActivitySubcomponentBuilderProvider)
            .put(ChoiceActivity.class, (Provider) choiceActivitySubcomponentBuilderProvider)
            .put(CalendarActivity.class, (Provider) calendarActivitySubcomponentBuilderProvider)
            .put(NewsActivity.class, (Provider) newsActivitySubcomponentBuilderProvider)
            .put(UserInfoActivity.class, (Provider) userInfoActivitySubcomponentBuilderProvider)
            .put(AboutActivity.class, (Provider) aboutActivitySubcomponentBuilderProvider)
            .put(QrCodeActivity.class, (Provider) qrCodeActivitySubcomponentBuilderProvider)
            .put(FeedbackActivity.class, (Provider) feedbackActivitySubcomponentBuilderProvider)
            .put(PhotoPickerActivity.class, (Provider) photoPickerActivitySubcomponentBuilderProvider)
            .put(PhotoViewerActivity.class, (Provider) photoViewerActivitySubcomponentBuilderProvider)
            .put(ScannerActivity.class, (Provider) scannerActivitySubcomponentBuilderProvider)
            .put(BindListActivity.class, (Provider) bindListActivitySubcomponentBuilderProvider)
            .build();

    // Looks up an activity's exact class in the map and builds its injector; an activity missing
    // from the map cannot be injected.
    this.dispatchingAndroidInjectorProvider =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);

    // From here the fragment builder providers are created; they must exist before the fragment
    // map is built.
    this.signInFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<SignInFragmentModule.SignInFragmentSubcomponent.Builder>() {
          @Override
          public SignInFragmentModule.SignInFragmentSubcomponent.Builder get() {
            return new SignInFragmentSubcomponentBuilder();
          }
        };

    this.webAuthFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<WebAuthFragmentModule.WebAuthFragmentSubcomponent.Builder>() {
          @Override
          public WebAuthFragmentModule.WebAuthFragmentSubcomponent.Builder get() {
            return new WebAuthFragmentSubcomponentBuilder();
          }
        };

    this.onCrashDialogFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<AndroidInjector.Builder<OnCrashDialogFragment>>() {
          @Override
          public AndroidInjector.Builder<OnCrashDialogFragment> get() {
            return new OnCrashDialogFragmentSubcomponentBuilder();
          }
        };

    this.workFacadeFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<AndroidInjector.Builder<WorkFacadeFragment>>() {
          @Override
          public AndroidInjector.Builder<WorkFacadeFragment> get() {
            return new WorkFacadeFragmentSubcomponentBuilder();
          }
        };

    this.reportFacadeFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<AndroidInjector.Builder<ReportFacadeFragment>>() {
          @Override
          public AndroidInjector.Builder<ReportFacadeFragment> get() {
            return new ReportFacadeFragmentSubcomponentBuilder();
          }
        };

    this.reportProcessFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<ReportProcessFragmentModule.ReportProcessFragmentSubcomponent.Builder>() {
          @Override
          public ReportProcessFragmentModule.ReportProcessFragmentSubcomponent.Builder get() {
            return new ReportProcessFragmentSubcomponentBuilder();
          }
        };

    this.userFacadeFragmentSubcomponentBuilderProvider =
        new dagger.internal.Factory<AndroidInjector.Builder<UserFacadeFragment>>() {
          @Override
          public AndroidInjector.Builder<UserFacadeFragment> get() {
            return new UserFacadeFragmentSubcomponentBuilder();
          }
        };

    // The size of 12 matches the puts below; OnRemoveDialogFragment is keyed by its own nested
    // class, not by PhotoViewerActivity.
    this.mapOfClassOfAndProviderOfFactoryOfProvider2 =
        MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>
                builder(12)
            .put(SignInFragment.class, (Provider) signInFragmentSubcomponentBuilderProvider)
            .put(WebAuthFragment.class, (Provider) webAuthFragmentSubcomponentBuilderProvider)
            .put(OnCrashDialogFragment.class, (Provider) onCrashDialogFragmentSubcomponentBuilderProvider)
            .put(WorkFacadeFragment.class, (Provider) workFacadeFragmentSubcomponentBuilderProvider)
            .put(ReportFacadeFragment.class, (Provider) reportFacadeFragmentSubcomponentBuilderProvider)
            .put(ReportProcessFragment.class, (Provider) reportProcessFragmentSubcomponentBuilderProvider)
            .put(UserFacadeFragment.class, (Provider) userFacadeFragmentSubcomponentBuilderProvider)
            .put(ProcessFragment.class, (Provider) processFragmentSubcomponentBuilderProvider)
            .put(ProcessDetailFragment.class, (Provider) processDetailFragmentSubcomponentBuilderProvider)
            .put(NoticeFragment.class, (Provider) noticeFragmentSubcomponentBuilderProvider)
            .put(NoticeDetailFragment.class, (Provider) noticeDetailFragmentSubcomponentBuilderProvider)
            .put(
                PhotoViewerActivity.OnRemoveDialogFragment.class,
                (Provider) onRemoveDialogFragmentSubcomponentBuilderProvider)
            .build();

    // Every activity Impl reads this field, so it must be set before any activity is injected,
    // which holds because initialize finishes inside the constructor.
    this.dispatchingAndroidInjectorProvider2 =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider2);

    // The app gets the activity dispatcher and the CrashHandler provider; it does not get the
    // fragment dispatcher.
    this.jtcAppMembersInjector =
        AppMembersInjector.create(dispatchingAndroidInjectorProvider, provideCrashHandlerProvider);
  }

  @Override
  public void inject(JtcApp arg0) {
    // This is the only entry point on the component; every screen is reached through the
    // dispatcher it installs.
    jtcAppMembersInjector.injectMembers(arg0);
  }

  /**
   * Each build makes a separate DaggerAppComponent with its own set of singletons, so building
   * twice would give two buses and two sessions.
   */
  private static final class Builder extends AppComponent.Builder {
    private JtcApp seedInstance;

    @Override
    public AppComponent build() {
      // Catches a build with no prior seedInstance call.
      if (seedInstance == null) {
        throw new IllegalStateException(JtcApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public void seedInstance(JtcApp arg0) {
      // checkNotNull throws on a null app right here, so build's null check catches only the case
      // where seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Inner, not static, so the Impl it builds can read the outer component's providers through
   * DaggerAppComponent.this.
   */
  private final class SplashActivitySubcomponentBuilder
      extends AndroidInjector.Builder<SplashActivity> {
    private SplashActivity seedInstance;

    @Override
    public AndroidInjector<SplashActivity> build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      // The Impl is built with this builder only after the seed check passes.
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * One per SplashActivity instance; it holds only the members injector.
   */
  private final class SplashActivitySubcomponentImpl implements AndroidInjector<SplashActivity> {
    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      // Splash gets the fragment dispatcher, a formatter and the navigator, and no presenter.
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

  /**
   * A new builder is created for every MainActivity instance, through
   * mainActivitySubcomponentBuilderProvider.
   */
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

  /**
   * Holds MainActivity's members injector, set once in initialize.
   */
  private final class MainActivitySubcomponentImpl implements AndroidInjector<MainActivity> {
    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // The presenter provider is unscoped, so each injection hands MainActivity a new
      // MainPresenter over the shared singletons.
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

  /**
   * Its build returns the module's own subcomponent type, not the base AndroidInjector.
   */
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

  /**
   * Holds AuthActivity's members injector.
   */
  private final class AuthActivitySubcomponentImpl
      implements AuthActivityModule.AuthActivitySubcomponent {
    private MembersInjector<AuthActivity> authActivityMembersInjector;

    private AuthActivitySubcomponentImpl(AuthActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final AuthActivitySubcomponentBuilder builder) {
      // AuthActivity gets an AuthPresenter plus the fragment dispatcher that SignInFragment and
      // WebAuthFragment are looked up through.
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

  /**
   * A new builder is created for every SignInFragment instance.
   */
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

  /**
   * Holds SignInFragment's members injector.
   */
  private final class SignInFragmentSubcomponentImpl
      implements SignInFragmentModule.SignInFragmentSubcomponent {
    private MembersInjector<SignInFragment> signInFragmentMembersInjector;

    private SignInFragmentSubcomponentImpl(SignInFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final SignInFragmentSubcomponentBuilder builder) {
      // Fragment injectors take no dispatcher; this fragment receives a formatter, a new
      // SignInPresenter and the navigator.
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

  /**
   * A new builder is created for every WebAuthFragment instance.
   */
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

  /**
   * Holds WebAuthFragment's members injector.
   */
  private final class WebAuthFragmentSubcomponentImpl
      implements WebAuthFragmentModule.WebAuthFragmentSubcomponent {
    private MembersInjector<WebAuthFragment> webAuthFragmentMembersInjector;

    private WebAuthFragmentSubcomponentImpl(WebAuthFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final WebAuthFragmentSubcomponentBuilder builder) {
      // WebAuthFragment gets no presenter, only the formatter and the navigator.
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

  /**
   * A new builder is created for every OnCrashDialogFragment instance.
   */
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

  /**
   * Holds OnCrashDialogFragment's members injector.
   */
  private final class OnCrashDialogFragmentSubcomponentImpl
      implements AndroidInjector<OnCrashDialogFragment> {
    private MembersInjector<OnCrashDialogFragment> onCrashDialogFragmentMembersInjector;

    private OnCrashDialogFragmentSubcomponentImpl(
        OnCrashDialogFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final OnCrashDialogFragmentSubcomponentBuilder builder) {
      // The crash dialog receives the shared navigator, which is what its restart action goes
      // through.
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

  /**
   * A new builder is created for every WorkFacadeFragment instance.
   */
  private final class WorkFacadeFragmentSubcomponentBuilder
      extends AndroidInjector.Builder<WorkFacadeFragment> {
    private WorkFacadeFragment seedInstance;

    @Override
    public AndroidInjector<WorkFacadeFragment> build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WorkFacadeFragment.class.getCanonicalName() + " must be set");
      }
      return new WorkFacadeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WorkFacadeFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class WorkFacadeFragmentSubcomponentImpl
      implements AndroidInjector<WorkFacadeFragment> {
    /**
     * This field hides the outer seedInstanceProvider; inside this Impl it holds the fragment, not
     * the app.
     */
    private Provider<WorkFacadeFragment> seedInstanceProvider;

    private Provider<BatchRecyclerViewAdapter> batchRecyclerViewAdapterProvider;

    private MembersInjector<WorkFacadeFragment> workFacadeFragmentMembersInjector;

    private WorkFacadeFragmentSubcomponentImpl(WorkFacadeFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final WorkFacadeFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Unscoped, so each injection creates a new BatchRecyclerViewAdapter built with this
      // fragment instance.
      this.batchRecyclerViewAdapterProvider =
          BatchRecyclerViewAdapter_Factory.create(
              MembersInjectors.<BatchRecyclerViewAdapter>noOp(), seedInstanceProvider);
      // The adapter provider is passed last, after the outer formatter, presenter and navigator.
      this.workFacadeFragmentMembersInjector =
          WorkFacadeFragment_MembersInjector.create(
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.workFacadePresenterProvider,
              DaggerAppComponent.this.activityNavigatorProvider,
              batchRecyclerViewAdapterProvider);
    }

    @Override
    public void inject(WorkFacadeFragment arg0) {
      workFacadeFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * A new builder is created for every ReportFacadeFragment instance.
   */
  private final class ReportFacadeFragmentSubcomponentBuilder
      extends AndroidInjector.Builder<ReportFacadeFragment> {
    private ReportFacadeFragment seedInstance;

    @Override
    public AndroidInjector<ReportFacadeFragment> build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ReportFacadeFragment.class.getCanonicalName() + " must be set");
      }
      return new ReportFacadeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReportFacadeFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ReportFacadeFragmentSubcomponentImpl
      implements AndroidInjector<ReportFacadeFragment> {
    private Provider<ReportFacadeFragment> seedInstanceProvider;

    /**
     * Assigned without a type argument, as the adapter's type is reached only through a raw cast.
     */
    @SuppressWarnings("rawtypes")
    private Provider reportRecyclerViewAdapterProvider;

    private MembersInjector<ReportFacadeFragment> reportFacadeFragmentMembersInjector;

    private ReportFacadeFragmentSubcomponentImpl(ReportFacadeFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final ReportFacadeFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Builds a report adapter from this fragment; the casts drop the type arguments because the
      // adapter type is not named here.
      this.reportRecyclerViewAdapterProvider =
          (Provider) ReportRecyclerViewAdapterFactory.create(
              (MembersInjector) MembersInjectors.noOp(), seedInstanceProvider);
      // The fragment gets a new ReportFacadePresenter and a new adapter on each injection.
      this.reportFacadeFragmentMembersInjector =
          ReportFacadeFragmentMembersInjector.create(
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.reportFacadePresenterProvider,
              DaggerAppComponent.this.activityNavigatorProvider,
              reportRecyclerViewAdapterProvider);
    }

    @Override
    public void inject(ReportFacadeFragment arg0) {
      reportFacadeFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * A new builder is created for every ReportProcessFragment instance.
   */
  private final class ReportProcessFragmentSubcomponentBuilder
      extends ReportProcessFragmentModule.ReportProcessFragmentSubcomponent.Builder {
    private ReportProcessFragment seedInstance;

    @Override
    public ReportProcessFragmentModule.ReportProcessFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ReportProcessFragment.class.getCanonicalName() + " must be set");
      }
      return new ReportProcessFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReportProcessFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ReportProcessFragmentSubcomponentImpl
      implements ReportProcessFragmentModule.ReportProcessFragmentSubcomponent {
    private Provider<ReportProcessFragment> seedInstanceProvider;

    private Provider<ReportProcessRecyclerViewAdapter> reportProcessRecyclerViewAdapterProvider;

    private MembersInjector<ReportProcessFragment> reportProcessFragmentMembersInjector;

    private ReportProcessFragmentSubcomponentImpl(ReportProcessFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final ReportProcessFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The adapter is built with this fragment as its only argument; a new one is made on each
      // injection.
      this.reportProcessRecyclerViewAdapterProvider =
          ReportProcessRecyclerViewAdapterFactory.create(
              MembersInjectors.<ReportProcessRecyclerViewAdapter>noOp(), seedInstanceProvider);
      this.reportProcessFragmentMembersInjector =
          ReportProcessFragmentMembersInjector.create(
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.reportProcessPresenterProvider,
              DaggerAppComponent.this.activityNavigatorProvider,
              reportProcessRecyclerViewAdapterProvider);
    }

    @Override
    public void inject(ReportProcessFragment arg0) {
      reportProcessFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * A new builder is created for every UserFacadeFragment instance.
   */
  private final class UserFacadeFragmentSubcomponentBuilder
      extends AndroidInjector.Builder<UserFacadeFragment> {
    private UserFacadeFragment seedInstance;

    @Override
    public AndroidInjector<UserFacadeFragment> build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UserFacadeFragment.class.getCanonicalName() + " must be set");
      }
      return new UserFacadeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserFacadeFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class UserFacadeFragmentSubcomponentImpl
      implements AndroidInjector<UserFacadeFragment> {
    private Provider<UserFacadeFragment> seedInstanceProvider;

    private Provider<UserRecyclerViewAdapter> userRecyclerViewAdapterProvider;

    private MembersInjector<UserFacadeFragment> userFacadeFragmentMembersInjector;

    private UserFacadeFragmentSubcomponentImpl(UserFacadeFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final UserFacadeFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // The user list adapter is bound to the fragment through the seed provider, like the other
      // facade fragments.
      this.userRecyclerViewAdapterProvider =
          UserRecyclerViewAdapter_Factory.create(
              MembersInjectors.<UserRecyclerViewAdapter>noOp(), seedInstanceProvider);
      this.userFacadeFragmentMembersInjector =
          UserFacadeFragment_MembersInjector.create(
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.userFacadePresenterProvider,
              DaggerAppComponent.this.activityNavigatorProvider,
              userRecyclerViewAdapterProvider);
    }

    @Override
    public void inject(UserFacadeFragment arg0) {
      userFacadeFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Same seed check as the other builders; the Impl it returns sets its injector directly in the
   * constructor.
   */
  private final class BatchActivitySubcomponentBuilder extends BatchActivityModule.BatchActivitySubcomponent.BatchActivitySubcomponentBuilder {
    private BatchActivity seedInstance;

    @Override
    public BatchActivityModule.BatchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BatchActivity.class.getCanonicalName() + " must be set");
      }
      return new BatchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BatchActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class BatchActivitySubcomponentImpl implements BatchActivityModule.BatchActivitySubcomponent {
    private MembersInjector<BatchActivity> membersInjector;

    private BatchActivitySubcomponentImpl(DaggerAppComponent.BatchActivitySubcomponentBuilder builder) {
      // BatchActivity gets the fragment dispatcher, a formatter and the navigator, and no
      // presenter.
      this.membersInjector =
          BatchActivity_MembersInjector.create(
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider2,
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.activityNavigatorProvider);
    }

    @Override
    public void inject(BatchActivity arg0) {
      membersInjector.injectMembers(arg0);
    }
  }

  /**
   * A new builder is created for every ChoiceActivity instance.
   */
  private final class ChoiceActivitySubcomponentBuilder extends ChoiceActivityModule.ChoiceActivitySubcomponent.ChoiceActivitySubcomponentBuilder {
    private ChoiceActivity seedInstance;

    @Override
    public ChoiceActivityModule.ChoiceActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChoiceActivity.class.getCanonicalName() + " must be set");
      }
      return new ChoiceActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChoiceActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ChoiceActivitySubcomponentImpl implements ChoiceActivityModule.ChoiceActivitySubcomponent {
    private MembersInjector<ChoiceActivity> membersInjector;

    private ChoiceActivitySubcomponentImpl(DaggerAppComponent.ChoiceActivitySubcomponentBuilder builder) {
      // ChoiceActivity gets the same three dependencies as BatchActivity.
      this.membersInjector =
          ChoiceActivity_MembersInjector.create(
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider2,
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.activityNavigatorProvider);
    }

    @Override
    public void inject(ChoiceActivity arg0) {
      membersInjector.injectMembers(arg0);
    }
  }

  /**
   * A new builder is created for every CalendarActivity instance.
   */
  private final class CalendarActivitySubcomponentBuilder extends CalendarActivityModule.CalendarActivitySubcomponent.Builder {
    private CalendarActivity seedInstance;

    @Override
    public CalendarActivityModule.CalendarActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CalendarActivity.class.getCanonicalName() + " must be set");
      }
      return new CalendarActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CalendarActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class CalendarActivitySubcomponentImpl implements CalendarActivityModule.CalendarActivitySubcomponent {
    private MembersInjector<CalendarActivity> membersInjector;

    private CalendarActivitySubcomponentImpl(DaggerAppComponent.CalendarActivitySubcomponentBuilder builder) {
      // CalendarActivity gets the fragment dispatcher, a formatter and the navigator.
      this.membersInjector =
          CalendarActivityMembersInjector.create(
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider2,
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.activityNavigatorProvider);
    }

    @Override
    public void inject(CalendarActivity arg0) {
      membersInjector.injectMembers(arg0);
    }
  }

  /**
   * A new builder is created for every NewsActivity instance.
   */
  private final class NewsActivitySubcomponentBuilder extends NewsActivityModule.NewsActivitySubcomponent.Builder {
    private NewsActivity seedInstance;

    @Override
    public NewsActivityModule.NewsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NewsActivity.class.getCanonicalName() + " must be set");
      }
      return new NewsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class NewsActivitySubcomponentImpl implements NewsActivityModule.NewsActivitySubcomponent {
    private MembersInjector<NewsActivity> membersInjector;

    private NewsActivitySubcomponentImpl(DaggerAppComponent.NewsActivitySubcomponentBuilder builder) {
      // NewsActivity takes the raw news presenter provider, so each injection gets a new
      // NewsPresenter.
      this.membersInjector =
          NewsActivity_MembersInjector.create(
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider2,
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.newsPresenterProvider,
              DaggerAppComponent.this.activityNavigatorProvider);
    }

    @Override
    public void inject(NewsActivity arg0) {
      membersInjector.injectMembers(arg0);
    }
  }

  /**
   * A new builder is created for every ProcessFragment instance.
   */
  private final class ProcessFragmentSubcomponentBuilder extends ProcessFragmentModule.ProcessFragmentSubcomponent.ProcessFragmentSubcomponentBuilder {
    private ProcessFragment seedInstance;

    @Override
    public ProcessFragmentModule.ProcessFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProcessFragment.class.getCanonicalName() + " must be set");
      }
      return new ProcessFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProcessFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ProcessFragmentSubcomponentImpl implements ProcessFragmentModule.ProcessFragmentSubcomponent {
    private MembersInjector<ProcessFragment> membersInjector;

    private ProcessFragmentSubcomponentImpl(DaggerAppComponent.ProcessFragmentSubcomponentBuilder builder) {
      // The adapter factory wraps builder.seedInstance inline, so the ProcessRecyclerViewAdapter
      // is bound to this fragment; build has already checked that seed for null.
      this.membersInjector =
          ProcessFragment_MembersInjector.create(
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.processPresenterProvider,
              DaggerAppComponent.this.activityNavigatorProvider,
              ProcessRecyclerViewAdapter_Factory.create(
                  MembersInjectors.<ProcessRecyclerViewAdapter>noOp(),
                  InstanceFactory.create(builder.seedInstance)));
    }

    @Override
    public void inject(ProcessFragment arg0) {
      membersInjector.injectMembers(arg0);
    }
  }

  /**
   * A new builder is created for every ProcessDetailFragment instance.
   */
  private final class ProcessDetailFragmentSubcomponentBuilder extends ProcessDetailFragmentModule.ProcessDetailFragmentSubcomponent.ProcessDetailFragmentSubcomponentBuilder {
    private ProcessDetailFragment seedInstance;

    @Override
    public ProcessDetailFragmentModule.ProcessDetailFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProcessDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new ProcessDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProcessDetailFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ProcessDetailFragmentSubcomponentImpl implements ProcessDetailFragmentModule.ProcessDetailFragmentSubcomponent {
    private MembersInjector<ProcessDetailFragment> membersInjector;

    private ProcessDetailFragmentSubcomponentImpl(DaggerAppComponent.ProcessDetailFragmentSubcomponentBuilder builder) {
      // ProcessDetailFragment gets a new presenter with its own six inline use cases and a form
      // adapter bound to this fragment.
      this.membersInjector =
          ProcessDetailFragment_MembersInjector.create(
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.processDetailPresenterProvider,
              DaggerAppComponent.this.activityNavigatorProvider,
              FormRecyclerViewAdapter_Factory.create(
                  MembersInjectors.<FormRecyclerViewAdapter>noOp(),
                  InstanceFactory.create(builder.seedInstance)));
    }

    @Override
    public void inject(ProcessDetailFragment arg0) {
      membersInjector.injectMembers(arg0);
    }
  }

  /**
   * A new builder is created for every NoticeFragment instance.
   */
  private final class NoticeFragmentSubcomponentBuilder extends NoticeFragmentModule.NoticeFragmentSubcomponent.Builder {
    private NoticeFragment seedInstance;

    @Override
    public NoticeFragmentModule.NoticeFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NoticeFragment.class.getCanonicalName() + " must be set");
      }
      return new NoticeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NoticeFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class NoticeFragmentSubcomponentImpl implements NoticeFragmentModule.NoticeFragmentSubcomponent {
    private MembersInjector<NoticeFragment> membersInjector;

    private NoticeFragmentSubcomponentImpl(DaggerAppComponent.NoticeFragmentSubcomponentBuilder builder) {
      // The notice adapter is created inline from this fragment; the presenter comes through the
      // raw provider.
      this.membersInjector =
          NoticeFragment_MembersInjector.create(
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.noticePresenterProvider,
              DaggerAppComponent.this.activityNavigatorProvider,
              NoticeRecyclerViewAdapter_Factory.create(
                  MembersInjectors.<com.jd.jtc.app.news.NoticeRecyclerViewAdapter>noOp(),
                  InstanceFactory.create(builder.seedInstance)));
    }

    @Override
    public void inject(NoticeFragment arg0) {
      membersInjector.injectMembers(arg0);
    }
  }

  /**
   * A new builder is created for every NoticeDetailFragment instance.
   */
  private final class NoticeDetailFragmentSubcomponentBuilder extends NoticeDetailFragmentModule.NoticeDetailFragmentSubcomponent.Builder {
    private NoticeDetailFragment seedInstance;

    @Override
    public NoticeDetailFragmentModule.NoticeDetailFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NoticeDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new NoticeDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NoticeDetailFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class NoticeDetailFragmentSubcomponentImpl implements NoticeDetailFragmentModule.NoticeDetailFragmentSubcomponent {
    private MembersInjector<NoticeDetailFragment> membersInjector;

    private NoticeDetailFragmentSubcomponentImpl(DaggerAppComponent.NoticeDetailFragmentSubcomponentBuilder builder) {
      // NoticeDetailFragment gets no adapter, only a formatter, a presenter and the navigator.
      this.membersInjector =
          NoticeDetailFragment_MembersInjector.create(
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.noticeDetailPresenterProvider,
              DaggerAppComponent.this.activityNavigatorProvider);
    }

    @Override
    public void inject(NoticeDetailFragment arg0) {
      membersInjector.injectMembers(arg0);
    }
  }
  /**
   * A new builder is created for every UserInfoActivity instance.
   */
  private final class UserInfoActivitySubcomponentBuilder
      extends UserInfoActivityModule.UserInfoActivitySubcomponent.UserInfoActivitySubcomponentBuilder {
    private UserInfoActivity seedInstance;

    @Override
    public UserInfoActivityModule.UserInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UserInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new UserInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserInfoActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class UserInfoActivitySubcomponentImpl implements UserInfoActivityModule.UserInfoActivitySubcomponent {
    private MembersInjector<UserInfoActivity> membersInjector;

    private UserInfoActivitySubcomponentImpl(UserInfoActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserInfoActivitySubcomponentBuilder builder) {
      // UserInfoRecyclerViewAdapter needs no seed, so its factory takes only the no-op members
      // injector.
      this.membersInjector =
          UserInfoActivity_MembersInjector.create(
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider2,
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.userInfoPresenterProvider,
              DaggerAppComponent.this.activityNavigatorProvider,
              UserInfoRecyclerViewAdapter_Factory.create(
                  MembersInjectors.<UserInfoRecyclerViewAdapter>noOp()));
    }

    @Override
    public void inject(UserInfoActivity arg0) {
      membersInjector.injectMembers(arg0);
    }
  }

  /**
   * A new builder is created for every AboutActivity instance.
   */
  private final class AboutActivitySubcomponentBuilder
      extends AboutActivityModule.AboutActivitySubcomponent.AboutActivitySubcomponentBuilder {
    private AboutActivity seedInstance;

    @Override
    public AboutActivityModule.AboutActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class AboutActivitySubcomponentImpl implements AboutActivityModule.AboutActivitySubcomponent {
    private MembersInjector<AboutActivity> membersInjector;

    private AboutActivitySubcomponentImpl(AboutActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AboutActivitySubcomponentBuilder builder) {
      // AboutActivity gets the dependency-free AboutPresenter through a raw provider.
      this.membersInjector =
          AboutActivity_MembersInjector.create(
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider2,
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.aboutPresenterProvider,
              DaggerAppComponent.this.activityNavigatorProvider);
    }

    @Override
    public void inject(AboutActivity arg0) {
      membersInjector.injectMembers(arg0);
    }
  }

  /**
   * A new builder is created for every QrCodeActivity instance.
   */
  private final class QrCodeActivitySubcomponentBuilder
      extends QrCodeActivityModule.QrCodeActivitySubcomponent.QrCodeActivitySubcomponentBuilder {
    private QrCodeActivity seedInstance;

    @Override
    public QrCodeActivityModule.QrCodeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QrCodeActivity.class.getCanonicalName() + " must be set");
      }
      return new QrCodeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QrCodeActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class QrCodeActivitySubcomponentImpl implements QrCodeActivityModule.QrCodeActivitySubcomponent {
    private MembersInjector<QrCodeActivity> membersInjector;

    private QrCodeActivitySubcomponentImpl(QrCodeActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final QrCodeActivitySubcomponentBuilder builder) {
      // QrCodeActivity gets a QrCodePresenter built over its own UpdateInfoInteractor.
      this.membersInjector =
          QrCodeActivity_MembersInjector.create(
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider2,
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.qrCodePresenterProvider,
              DaggerAppComponent.this.activityNavigatorProvider);
    }

    @Override
    public void inject(QrCodeActivity arg0) {
      membersInjector.injectMembers(arg0);
    }
  }

  /**
   * A new builder is created for every FeedbackActivity instance.
   */
  private final class FeedbackActivitySubcomponentBuilder
      extends FeedbackActivityModule.FeedbackActivitySubcomponent.FeedbackActivitySubcomponentBuilder {
    private FeedbackActivity seedInstance;

    @Override
    public FeedbackActivityModule.FeedbackActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FeedbackActivity.class.getCanonicalName() + " must be set");
      }
      return new FeedbackActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedbackActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class FeedbackActivitySubcomponentImpl implements FeedbackActivityModule.FeedbackActivitySubcomponent {
    private MembersInjector<FeedbackActivity> membersInjector;

    private FeedbackActivitySubcomponentImpl(FeedbackActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FeedbackActivitySubcomponentBuilder builder) {
      // FeedbackActivity gets a FeedbackPresenter that wraps a new submit interactor.
      this.membersInjector =
          FeedbackActivity_MembersInjector.create(
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider2,
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.feedbackPresenterProvider,
              DaggerAppComponent.this.activityNavigatorProvider);
    }

    @Override
    public void inject(FeedbackActivity arg0) {
      membersInjector.injectMembers(arg0);
    }
  }

  /**
   * Built from PhotoPickerInjectorModule.Factory.Builder; returns that module's Factory type.
   */
  private final class PhotoPickerActivitySubcomponentBuilder
      extends PhotoPickerInjectorModule.Factory.Builder {
    private PhotoPickerActivity seedInstance;

    @Override
    public PhotoPickerInjectorModule.Factory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PhotoPickerActivity.class.getCanonicalName() + " must be set");
      }
      return new PhotoPickerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhotoPickerActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class PhotoPickerActivitySubcomponentImpl implements PhotoPickerInjectorModule.Factory {
    private MembersInjector<PhotoPickerActivity> membersInjector;

    private PhotoPickerActivitySubcomponentImpl(PhotoPickerActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PhotoPickerActivitySubcomponentBuilder builder) {
      // The photo picker gets no presenter, only the fragment dispatcher, a formatter and the
      // navigator.
      this.membersInjector =
          PhotoPickerActivity_MembersInjector.create(
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider2,
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.activityNavigatorProvider);
    }

    @Override
    public void inject(PhotoPickerActivity arg0) {
      membersInjector.injectMembers(arg0);
    }
  }

  /**
   * A new builder is created for every PhotoViewerActivity instance.
   */
  private final class PhotoViewerActivitySubcomponentBuilder
      extends PhotoViewerActivityInjectorModule.Factory.Builder {
    private PhotoViewerActivity seedInstance;

    @Override
    public PhotoViewerActivityInjectorModule.Factory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PhotoViewerActivity.class.getCanonicalName() + " must be set");
      }
      return new PhotoViewerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhotoViewerActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class PhotoViewerActivitySubcomponentImpl implements PhotoViewerActivityInjectorModule.Factory {
    private Provider<PhotoViewerActivity> seedInstanceProvider;

    private Provider<PhotoPagerAdapter> photoPagerAdapterProvider;

    private MembersInjector<PhotoViewerActivity> membersInjector;

    private PhotoViewerActivitySubcomponentImpl(PhotoViewerActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PhotoViewerActivitySubcomponentBuilder builder) {
      // Wraps the viewer activity so that the pager adapter can be built with it.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // Unscoped, so each injection gets a new PhotoPagerAdapter bound to this activity.
      this.photoPagerAdapterProvider =
          PhotoPagerAdapter_Factory.create(
              MembersInjectors.<PhotoPagerAdapter>noOp(), seedInstanceProvider);
      this.membersInjector =
          PhotoViewerActivity_MembersInjector.create(
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider2,
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.activityNavigatorProvider,
              photoPagerAdapterProvider);
    }

    @Override
    public void inject(PhotoViewerActivity arg0) {
      membersInjector.injectMembers(arg0);
    }
  }

  /**
   * Seeded with the nested dialog fragment; the fragment map, not the activity map, leads here.
   */
  private final class OnRemoveDialogFragmentSubcomponentBuilder
      extends OnRemoveDialogFragmentInjectorModule.Factory.Builder {
    private PhotoViewerActivity.OnRemoveDialogFragment seedInstance;

    @Override
    public OnRemoveDialogFragmentInjectorModule.Factory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PhotoViewerActivity.OnRemoveDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new OnRemoveDialogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhotoViewerActivity.OnRemoveDialogFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class OnRemoveDialogFragmentSubcomponentImpl implements OnRemoveDialogFragmentInjectorModule.Factory {
    private MembersInjector<PhotoViewerActivity.OnRemoveDialogFragment> membersInjector;

    private OnRemoveDialogFragmentSubcomponentImpl(OnRemoveDialogFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OnRemoveDialogFragmentSubcomponentBuilder builder) {
      // The remove dialog gets only a formatter and the navigator.
      this.membersInjector =
          OnRemoveDialogFragment_MembersInjector.create(
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.activityNavigatorProvider);
    }

    @Override
    public void inject(PhotoViewerActivity.OnRemoveDialogFragment arg0) {
      membersInjector.injectMembers(arg0);
    }
  }

  /**
   * A new builder is created for every ScannerActivity instance.
   */
  private final class ScannerActivitySubcomponentBuilder
      extends ScannerActivityModule.Factory.FactoryImpl {
    private ScannerActivity seedInstance;

    @Override
    public ScannerActivityModule.Factory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ScannerActivity.class.getCanonicalName() + " must be set");
      }
      return new ScannerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ScannerActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class ScannerActivitySubcomponentImpl implements ScannerActivityModule.Factory {
    private MembersInjector<ScannerActivity> scannerActivityMembersInjector;

    private ScannerActivitySubcomponentImpl(ScannerActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final ScannerActivitySubcomponentBuilder builder) {
      // ScannerActivity gets a new ScannerPresenter with three bind-data use cases and the
      // session.
      this.scannerActivityMembersInjector =
          ScannerActivity_MembersInjector.create(
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider2,
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.scannerPresenterProvider,
              DaggerAppComponent.this.activityNavigatorProvider);
    }

    @Override
    public void inject(ScannerActivity arg0) {
      scannerActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * A new builder is created for every BindListActivity instance.
   */
  private final class BindListActivitySubcomponentBuilder
      extends BindListActivityModule.Factory.FactoryImpl {
    private BindListActivity seedInstance;

    @Override
    public BindListActivityModule.Factory build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BindListActivity.class.getCanonicalName() + " must be set");
      }
      return new BindListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindListActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  private final class BindListActivitySubcomponentImpl implements BindListActivityModule.Factory {
    private MembersInjector<BindListActivity> bindListActivityMembersInjector;

    private BindListActivitySubcomponentImpl(BindListActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final BindListActivitySubcomponentBuilder builder) {
      // BindListActivity gets a new BindListPresenter over its own BindListInteractor.
      this.bindListActivityMembersInjector =
          BindListActivity_MembersInjector.create(
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider2,
              DaggerAppComponent.this.provideErrorFormatterProvider,
              DaggerAppComponent.this.bindListPresenterProvider,
              DaggerAppComponent.this.activityNavigatorProvider);
    }

    @Override
    public void inject(BindListActivity arg0) {
      bindListActivityMembersInjector.injectMembers(arg0);
    }
  }
}
