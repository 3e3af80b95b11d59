/*
 * Builds ProcessDetailPresenter instances for Dagger from one MembersInjector and seven use-case
 * providers, which the constructor or create() stores. Each get() call pulls a value from every
 * provider and passes the values by position to the presenter constructor. It then runs the
 * members injector on the new object before returning it. The factory caches nothing, so whether
 * two presenters share a use case depends only on how each provider is scoped. Providers are read
 * in constructor-argument order, so a provider whose get() throws stops construction before later
 * providers are touched.
 */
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

public final class ProcessDetailPresenter_Factory implements Factory<ProcessDetailPresenter> {
  // Always true, so the null checks below never run.
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  /**
   * Runs after construction in get(), so member injection always sees a presenter whose
   * constructor has already completed.
   */
  private final MembersInjector<ProcessDetailPresenter> membersInjector;

  /**
   * Its value becomes the first ProcessDetailPresenter constructor argument, the
   * CreateDirectoryUseCase.
   */
  private final Provider<CreateDirectoryUseCase> cameraDirectoryProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  /**
   * Pairs with the third constructor parameter, the GetProcessInfoUseCase.
   */
  private final Provider<GetProcessInfoUseCase> processInfoRepositoryProvider;

  private final Provider<GetFormElementsUseCase> formRepositoryProvider;

  private final Provider<FileUploadInteractor> fileUploadProvider;

  private final Provider<UploadImageUseCase> photoUploadProvider;

  /**
   * Its value is passed last, because the seven use-case providers map by position onto the
   * constructor parameters.
   */
  private final Provider<SaveProcessInfoUseCase> submitUseCaseProvider;

  /**
   * Arguments are positional and must follow the ProcessDetailPresenter constructor order. A null
   * provider is stored as is and fails only with a NullPointerException in get().
   */
  public ProcessDetailPresenter_Factory(
      MembersInjector<ProcessDetailPresenter> membersInjector,
      Provider<CreateDirectoryUseCase> cameraDirectoryProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<GetProcessInfoUseCase> processInfoRepositoryProvider,
      Provider<GetFormElementsUseCase> formRepositoryProvider,
      Provider<FileUploadInteractor> fileUploadProvider,
      Provider<UploadImageUseCase> photoUploadProvider,
      Provider<SaveProcessInfoUseCase> submitUseCaseProvider) {
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    // Each field is final, so the wiring is fixed once construction ends and is shared by every
    // later get() call.
    this.membersInjector = membersInjector;
    if (!assertionsOff && cameraDirectoryProvider == null) {
      throw new AssertionError();
    }
    this.cameraDirectoryProvider = cameraDirectoryProvider;
    if (!assertionsOff && locationUseCaseProvider == null) {
      throw new AssertionError();
    }
    this.locationUseCaseProvider = locationUseCaseProvider;
    if (!assertionsOff && processInfoRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.processInfoRepositoryProvider = processInfoRepositoryProvider;
    if (!assertionsOff && formRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.formRepositoryProvider = formRepositoryProvider;
    if (!assertionsOff && fileUploadProvider == null) {
      throw new AssertionError();
    }
    this.fileUploadProvider = fileUploadProvider;
    if (!assertionsOff && photoUploadProvider == null) {
      throw new AssertionError();
    }
    this.photoUploadProvider = photoUploadProvider;
    if (!assertionsOff && submitUseCaseProvider == null) {
      throw new AssertionError();
    }
    this.submitUseCaseProvider = submitUseCaseProvider;
  }

  /**
   * Only forwards to the constructor, and the Factory return type exposes nothing but get() to
   * callers.
   */
  public static Factory<ProcessDetailPresenter> create(
          MembersInjector<ProcessDetailPresenter> membersInjector,
          Provider<CreateDirectoryUseCase> cameraDirectoryProvider,
          Provider<LocationUseCase> locationUseCaseProvider,
          Provider<GetProcessInfoUseCase> processInfoRepositoryProvider,
          Provider<GetFormElementsUseCase> formRepositoryProvider,
          Provider<FileUploadInteractor> fileUploadProvider,
          Provider<UploadImageUseCase> photoUploadProvider,
          Provider<SaveProcessInfoUseCase> submitUseCaseProvider) {
    return new ProcessDetailPresenter_Factory(
        membersInjector,
            cameraDirectoryProvider, locationUseCaseProvider, processInfoRepositoryProvider, formRepositoryProvider, fileUploadProvider,
            photoUploadProvider, submitUseCaseProvider);
  }

  @Override
  public ProcessDetailPresenter get() {
    // The seven provider get() calls run left to right before the presenter constructor runs.
    // MembersInjectors.injectMembers then runs the members injector on the new object and returns
    // that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ProcessDetailPresenter(cameraDirectoryProvider.get(), locationUseCaseProvider.get(), processInfoRepositoryProvider.get(),
                formRepositoryProvider.get(), fileUploadProvider.get(), photoUploadProvider.get(), submitUseCaseProvider.get()));
  }
}
