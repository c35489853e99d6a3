/*
 * Produces ExpertsPresenter for Dagger by handing a TrackEventUseCase to
 * ExpertsPresenterFactory.createExpertsPresenter.
 */
package app.di.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import analytics.TrackEventUseCase;

import com.gartavio.womancalendar.onboarding.app.step.experts.mvp.ExpertsPresenter;

public final class ExpertsPresenterFactory2 implements Factory<ExpertsPresenter> {
  /**
   * This is the delegate that builds the presenter. Its type name ends in Factory, although this
   * class is the Dagger Factory.
   */
  private final ExpertsPresenterFactory module;

  /**
   * Uses analytics.TrackEventUseCase, a different type from the app.content2.TrackEventUseCase
   * that the cycle factories take.
   */
  private final Provider<TrackEventUseCase> trackEventUseCase;

  private ExpertsPresenterFactory2(ExpertsPresenterFactory module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider) {
    this.module = module;
    this.trackEventUseCase = trackEventUseCaseProvider;
  }

  public static ExpertsPresenterFactory2 create(ExpertsPresenterFactory module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider) {
    return new ExpertsPresenterFactory2(module, trackEventUseCaseProvider);
  }

  public static ExpertsPresenter proxyProvideExpertsPresenter(ExpertsPresenterFactory instance,
      TrackEventUseCase trackEventUseCase) {
    // The delegate's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createExpertsPresenter(trackEventUseCase));
  }

  @Override
  public ExpertsPresenter get() {
    // Resolves the event use case on every call, and no presenter is kept here.
    return proxyProvideExpertsPresenter(module, trackEventUseCase.get());
  }
}
