/*
 * Dagger factory for WelvaRixPresenter that feeds a RegisterFreedomDataUseCase and a
 * TrackEventUseCase, taken from its providers, into WelvaRixModule.provideWelvaRixPresenter.
 */
package app.welvarix;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import analytics.TrackEventUseCase;
import briravik.RegisterFreedomDataUseCase;

import com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.freedom.mvp.WelvaRixPresenter;

public final class WelvaRixPresenterFactory implements Factory<WelvaRixPresenter> {
  private final WelvaRixModule module;

  private final Provider<RegisterFreedomDataUseCase> interactorProvider;

  private final Provider<TrackEventUseCase> trackerProvider;

  private WelvaRixPresenterFactory(WelvaRixModule module,
      Provider<RegisterFreedomDataUseCase> interactorProvider,
      Provider<TrackEventUseCase> trackerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public WelvaRixPresenter get() {
    // Every get re-reads both providers and calls the module again, so this factory caches
    // nothing.
    return providePresenter(module, interactorProvider.get(), trackerProvider.get());
  }

  /**
   * create only wraps the module and the providers, and nothing is resolved until get is called.
   */
  public static WelvaRixPresenterFactory create(WelvaRixModule module,
      Provider<RegisterFreedomDataUseCase> interactorProvider,
      Provider<TrackEventUseCase> trackerProvider) {
    return new WelvaRixPresenterFactory(module, interactorProvider, trackerProvider);
  }

  public static WelvaRixPresenter providePresenter(WelvaRixModule instance,
      RegisterFreedomDataUseCase registerFreedomDataUseCase, TrackEventUseCase trackEventUseCase) {
    // Fails with NullPointerException if the module returns null for the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideWelvaRixPresenter(registerFreedomDataUseCase, trackEventUseCase));
  }
}
