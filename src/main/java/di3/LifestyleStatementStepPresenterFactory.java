/*
 * Supplies LifestyleStatementStepPresenter instances for Dagger. Each get() takes a
 * TrackEventUseCase and a GetUserLifestyleUseCase from the two providers and passes them, with the
 * module, to the static provide method. That method calls PresenterModule and passes its result
 * through Preconditions.f.
 */
package di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.gartavio.womancalendar.onboarding.premium.step.lifestyle.mvp.LifestyleStatementStepPresenter;

import app.content2.TrackEventUseCase;

import app.profile.interactor.GetUserLifestyleUseCase;

public final class LifestyleStatementStepPresenterFactory implements Factory<LifestyleStatementStepPresenter> {
  private final PresenterModule module;

  private final Provider<TrackEventUseCase> sourceProvider;

  private final Provider<GetUserLifestyleUseCase> repositoryProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private LifestyleStatementStepPresenterFactory(PresenterModule module,
      Provider<TrackEventUseCase> sourceProvider, Provider<GetUserLifestyleUseCase> repositoryProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LifestyleStatementStepPresenter get() {
    // Both providers are asked again on every call, so whether the presenter shares its use cases
    // with other objects depends on how those providers were bound.
    return provideLifestyleStatementStepPresenter(module, sourceProvider.get(), repositoryProvider.get());
  }

  public static LifestyleStatementStepPresenterFactory create(PresenterModule module, Provider<TrackEventUseCase> sourceProvider,
      Provider<GetUserLifestyleUseCase> repositoryProvider) {
    return new LifestyleStatementStepPresenterFactory(module, sourceProvider, repositoryProvider);
  }

  /**
   * Static entry point that needs no factory instance; the arguments reach the module in the order
   * source, then repository.
   */
  public static LifestyleStatementStepPresenter provideLifestyleStatementStepPresenter(
      PresenterModule instance, TrackEventUseCase source, GetUserLifestyleUseCase repository) {
    return Preconditions.f(instance.provideLifestyleStatementStepPresenter(source, repository));
  }
}
