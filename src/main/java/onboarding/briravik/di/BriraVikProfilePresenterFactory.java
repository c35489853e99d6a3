/*
 * Instances come only from create, because the constructor is private. Each get resolves both
 * providers and hands the results to the static provide method, which can also be called directly
 * with ready use cases.
 */
package onboarding.briravik.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.gartavio.womancalendar.onboarding.app.step.coregestrationProfile.mvp.BriraVikProfilePresenter;

import analytics.TrackEventUseCase;

import app.profile.interactor.UpdateUserUseCase;

/**
 * Builds BriraVikProfilePresenter through the module, taking the track-event and update-user
 * use cases from their providers.
 */
public final class BriraVikProfilePresenterFactory implements Factory<BriraVikProfilePresenter> {
  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final BriraVikProfileModule presenterDeps;

  private BriraVikProfilePresenterFactory(
      BriraVikProfileModule presenterDeps,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider) {
    this.presenterDeps = presenterDeps;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
  }

  public static BriraVikProfilePresenterFactory create(
      BriraVikProfileModule presenterDeps,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider) {
    return new BriraVikProfilePresenterFactory(presenterDeps, trackEventUseCaseProvider, updateUserUseCaseProvider);
  }

  public static BriraVikProfilePresenter provideBriraVikProfilePresenter(
      BriraVikProfileModule presenterDeps, TrackEventUseCase trackEventUseCase,
      UpdateUserUseCase updateUserUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if providePresenter returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(presenterDeps.providePresenter(trackEventUseCase, updateUserUseCase));
  }

  @Override
  public BriraVikProfilePresenter get() {
    // Nothing is cached here: every get asks both providers again and calls the module again, so
    // whether callers share a presenter depends on any scoping applied around this factory.
    return provideBriraVikProfilePresenter(presenterDeps, trackEventUseCaseProvider.get(), updateUserUseCaseProvider.get());
  }
}
