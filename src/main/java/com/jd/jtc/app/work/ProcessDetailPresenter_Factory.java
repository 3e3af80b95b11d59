package com.jd.jtc.app.work;

import com.jd.jtc.data.interactor.CreateDirectoryUseCase;
import com.jd.jtc.data.interactor.FileUploadInteractor;
import com.jd.jtc.data.interactor.GetFormElementsUseCase;
import com.jd.jtc.data.interactor.LocationUseCase;
import com.jd.jtc.data.interactor.SaveProcessInfoUseCase;
import com.jd.jtc.data.interactor.GetProcessInfoUseCase;
import com.jd.jtc.data.interactor.UploadImageUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a new ProcessDetailPresenter on every get(); nothing is cached, so each call fetches all
 * seven dependencies again.
 */
public final class ProcessDetailPresenter_Factory implements Factory<ProcessDetailPresenter> {
  // Always true, so the null checks below never run.
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final MembersInjector<ProcessDetailPresenter> membersInjector;

  private final Provider<CreateDirectoryUseCase> dataSourceProvider;

  private final Provider<LocationUseCase> repositoryProvider;

  private final Provider<GetProcessInfoUseCase> cacheProvider;

  private final Provider<GetFormElementsUseCase> userProvider;

  private final Provider<FileUploadInteractor> settingsProvider;

  private final Provider<UploadImageUseCase> locationProvider;

  private final Provider<SaveProcessInfoUseCase> photoProvider;

  /**
   * Arguments are positional and must follow the ProcessDetailPresenter constructor order. The
   * field names don't describe the types they hold, so match by type parameter. A null provider is
   * stored as is and fails only with a NullPointerException in get().
   */
  public ProcessDetailPresenter_Factory(
      MembersInjector<ProcessDetailPresenter> membersInjector,
      Provider<CreateDirectoryUseCase> dataSourceProvider,
      Provider<LocationUseCase> repositoryProvider,
      Provider<GetProcessInfoUseCase> cacheProvider,
      Provider<GetFormElementsUseCase> userProvider,
      Provider<FileUploadInteractor> settingsProvider,
      Provider<UploadImageUseCase> locationProvider,
      Provider<SaveProcessInfoUseCase> photoProvider) {
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsOff && dataSourceProvider == null) {
      throw new AssertionError();
    }
    this.dataSourceProvider = dataSourceProvider;
    if (!assertionsOff && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
    if (!assertionsOff && cacheProvider == null) {
      throw new AssertionError();
    }
    this.cacheProvider = cacheProvider;
    if (!assertionsOff && userProvider == null) {
      throw new AssertionError();
    }
    this.userProvider = userProvider;
    if (!assertionsOff && settingsProvider == null) {
      throw new AssertionError();
    }
    this.settingsProvider = settingsProvider;
    if (!assertionsOff && locationProvider == null) {
      throw new AssertionError();
    }
    this.locationProvider = locationProvider;
    if (!assertionsOff && photoProvider == null) {
      throw new AssertionError();
    }
    this.photoProvider = photoProvider;
  }

  /**
   * Same argument order as the constructor.
   */
  public static Factory<ProcessDetailPresenter> create(
          MembersInjector<ProcessDetailPresenter> membersInjector,
          Provider<CreateDirectoryUseCase> dataSourceProvider,
          Provider<LocationUseCase> repositoryProvider,
          Provider<GetProcessInfoUseCase> cacheProvider,
          Provider<GetFormElementsUseCase> userProvider,
          Provider<FileUploadInteractor> settingsProvider,
          Provider<UploadImageUseCase> locationProvider,
          Provider<SaveProcessInfoUseCase> photoProvider) {
    return new ProcessDetailPresenter_Factory(
        membersInjector,
            dataSourceProvider, repositoryProvider, cacheProvider, userProvider, settingsProvider,
            locationProvider, photoProvider);
  }

  @Override
  public ProcessDetailPresenter get() {
    // Providers are read left to right before the presenter exists. Member injection runs only on
    // the finished object, so the constructor can't rely on member-injected fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ProcessDetailPresenter(dataSourceProvider.get(), repositoryProvider.get(), cacheProvider.get(),
                userProvider.get(), settingsProvider.get(), locationProvider.get(), photoProvider.get()));
  }
}
