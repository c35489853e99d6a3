package app.welvarix;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import analytics.TrackEventUseCase;
import briravik.RegisterFreedomDataUseCase;

import com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.freedom.mvp.WelvaRixPresenter;

/**
 * Supplies the ad-freedom presenter from the registration use case and the event tracker. Each
 * get() fetches both dependencies and calls the module again.
 */
public final class WelvaRixPresenterFactory implements d_2<WelvaRixPresenter> {
  private final WelvaRixModule module;

  private final j_2<RegisterFreedomDataUseCase> interactorProvider;

  private final j_2<TrackEventUseCase> trackerProvider;

  private WelvaRixPresenterFactory(WelvaRixModule module,
      j_2<RegisterFreedomDataUseCase> interactorProvider,
      j_2<TrackEventUseCase> trackerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public WelvaRixPresenter get() {
    return providePresenter(module, interactorProvider.get(), trackerProvider.get());
  }

  public static WelvaRixPresenterFactory create(WelvaRixModule module,
      j_2<RegisterFreedomDataUseCase> interactorProvider,
      j_2<TrackEventUseCase> trackerProvider) {
    return new WelvaRixPresenterFactory(module, interactorProvider, trackerProvider);
  }

  /**
   * The registration use case comes first and the tracking use case second, as the module method
   * expects.
   */
  public static WelvaRixPresenter providePresenter(WelvaRixModule instance,
      RegisterFreedomDataUseCase registerFreedomDataUseCase, TrackEventUseCase trackEventUseCase) {
    return i_2.f(instance.provideWelvaRixPresenter(registerFreedomDataUseCase, trackEventUseCase));
  }
}
