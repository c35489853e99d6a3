/*
 * Adapts OnBoardingModule into a Dagger provider for completing onboarding. create stores the
 * module and three providers, get resolves them, and provideRepository asks the module for the
 * CompleteOnboardingAction.
 */
package app.di.onboarding;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.experiments.ExperimentUseCasesRunner;
import app.session3.SdkSession;

import app.onboarding4.CompleteOnboardingAction;
import app.profile.interactor.UpdateUserUseCase;

/**
 * Dagger factory that binds CompleteOnboardingAction to
 * OnBoardingModule.provideInitOnBoardingCompletedUseCase, built from an UpdateUserUseCase, an
 * SdkSession and an ExperimentUseCasesRunner.
 */
public final class ProviderFactory implements dagger.internal.Factory<CompleteOnboardingAction> {
  private final OnBoardingModule component;

  /**
   * Holds the UpdateUserUseCase. repositoryProvider holds the SdkSession and runnerProvider the
   * ExperimentUseCasesRunner.
   */
  private final Provider<UpdateUserUseCase> stateProvider;

  private final Provider<SdkSession> repositoryProvider;

  private final Provider<ExperimentUseCasesRunner> runnerProvider;

  private ProviderFactory(OnBoardingModule component,
      Provider<UpdateUserUseCase> stateProvider, Provider<SdkSession> repositoryProvider,
      Provider<ExperimentUseCasesRunner> runnerProvider) {
    this.component = component;
    this.stateProvider = stateProvider;
    this.repositoryProvider = repositoryProvider;
    this.runnerProvider = runnerProvider;
  }

  /**
   * The constructor is private, so this is the only way to build the factory. It takes providers,
   * not values, so nothing is resolved until get.
   */
  public static ProviderFactory create(OnBoardingModule component,
      Provider<UpdateUserUseCase> stateProvider, Provider<SdkSession> repositoryProvider,
      Provider<ExperimentUseCasesRunner> runnerProvider) {
    return new ProviderFactory(component, stateProvider, repositoryProvider, runnerProvider);
  }

  /**
   * Usable without a factory instance by code that already holds the three dependencies. They pass
   * to the module in its order: user update, session, runner.
   */
  public static CompleteOnboardingAction provideRepository(OnBoardingModule component,
      UpdateUserUseCase state, SdkSession repository, ExperimentUseCasesRunner runner) {
    return Preconditions.checkNotNullFromProvides(component.provideInitOnBoardingCompletedUseCase(state, repository, runner));
  }

  /**
   * Resolves all three providers on every call and asks the module again, with nothing cached here. A
   * null result throws a NullPointerException.
   */
  @Override
  public CompleteOnboardingAction get() {
    return provideRepository(component, stateProvider.get(), repositoryProvider.get(), runnerProvider.get());
  }
}
