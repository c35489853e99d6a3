package app.di.onboarding;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.display.SdkSettings;

import app.profile.interactor.CreateProfileUseCase;
import app.profile.interactor.UpdateUserUseCase;

/**
 * Dagger factory that binds CreateProfileUseCase to
 * OnBoardingModule.provideInitOnBoardingCompletedUseCase, built from an UpdateUserUseCase and
 * SdkSettings.
 */
public final class ProviderFactory implements dagger.internal.Factory<CreateProfileUseCase> {
  private final OnBoardingModule component;

  private final Provider<UpdateUserUseCase> stateProvider;

  private final Provider<SdkSettings> repositoryProvider;

  private ProviderFactory(OnBoardingModule component,
      Provider<UpdateUserUseCase> stateProvider, Provider<SdkSettings> repositoryProvider) {
    this.component = component;
    this.stateProvider = stateProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ProviderFactory create(OnBoardingModule component,
      Provider<UpdateUserUseCase> stateProvider, Provider<SdkSettings> repositoryProvider) {
    return new ProviderFactory(component, stateProvider, repositoryProvider);
  }

  public static CreateProfileUseCase provideRepository(OnBoardingModule component,
      UpdateUserUseCase state, SdkSettings repository) {
    return Preconditions.checkNotNullFromProvides(component.provideInitOnBoardingCompletedUseCase(state, repository));
  }

  /**
   * Resolves both providers on every call and asks the module again, with nothing cached here. A
   * null result throws a NullPointerException.
   */
  @Override
  public CreateProfileUseCase get() {
    return provideRepository(component, stateProvider.get(), repositoryProvider.get());
  }
}
