/*
 * Supplies HealthInsightsPresenter to Dagger. On each get(), it takes a TrackEventUseCase from its
 * provider and passes it to HealthInsightsModule.createPresenter. Nothing is cached, so each call
 * repeats both steps.
 */
package prinelor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.gartavio.womancalendar.onboarding.app.step.prineLor.mvp.HealthInsightsPresenter;

import app.content2.TrackEventUseCase;

public final class HealthInsightsPresenterFactory implements Factory<HealthInsightsPresenter> {
  private final HealthInsightsModule module;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private HealthInsightsPresenterFactory(HealthInsightsModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider) {
    this.module = module;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
  }

  /**
   * Keeps the module and provider as given. The provider is first called in get().
   */
  public static HealthInsightsPresenterFactory create(HealthInsightsModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider) {
    return new HealthInsightsPresenterFactory(module, trackEventUseCaseProvider);
  }

  public static HealthInsightsPresenter providePresenter(HealthInsightsModule module,
      TrackEventUseCase trackEventUseCase) {
    // Throws when createPresenter returns null, so Dagger never receives a null presenter.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(trackEventUseCase));
  }

  @Override
  public HealthInsightsPresenter get() {
    return providePresenter(module, trackEventUseCaseProvider.get());
  }
}
