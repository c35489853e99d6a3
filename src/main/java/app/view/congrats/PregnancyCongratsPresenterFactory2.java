/*
 * Builds a PregnancyCongratsPresenter for Dagger: get() takes a TrackEventUseCase from the
 * provider, and the static provide asks the PregnancyCongratsPresenterFactory held as module to
 * createPresenter with it, throwing if the result is null.
 */
package app.view.congrats;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import analytics.TrackEventUseCase;
import com.gartavio.womancalendar.onboarding.app.step.late.congrats.mvp.PregnancyCongratsPresenter;

public final class PregnancyCongratsPresenterFactory2 implements Factory<PregnancyCongratsPresenter> {
  private final PregnancyCongratsPresenterFactory module;

  private final Provider<TrackEventUseCase> provider;

  private PregnancyCongratsPresenterFactory2(PregnancyCongratsPresenterFactory module,
      Provider<TrackEventUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PregnancyCongratsPresenter get() {
    // createPresenter is called again on every get(), with whatever TrackEventUseCase the provider
    // returns then.
    return provide(module, provider.get());
  }

  public static PregnancyCongratsPresenterFactory2 create(PregnancyCongratsPresenterFactory module,
      Provider<TrackEventUseCase> provider) {
    return new PregnancyCongratsPresenterFactory2(module, provider);
  }

  /**
   * Usable without a factory instance when the use case is already resolved.
   */
  public static PregnancyCongratsPresenter provide(PregnancyCongratsPresenterFactory instance,
      TrackEventUseCase provider) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(provider));
  }
}
