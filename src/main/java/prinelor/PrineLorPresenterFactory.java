package prinelor;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import com.gartavio.womancalendar.onboarding.app.step.prineLor.mvp.PrineLorPresenter;

import app.content2.TrackEventUseCase;

/**
 * Builds a new presenter on every get(). The use case is pulled from its provider at that point,
 * not at construction.
 */
public final class PrineLorPresenterFactory implements d_2<PrineLorPresenter> {
  private final PrineLorModule module;

  private final j_2<TrackEventUseCase> trackEventUseCaseProvider;

  private PrineLorPresenterFactory(PrineLorModule module,
      j_2<TrackEventUseCase> trackEventUseCaseProvider) {
    this.module = module;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
  }

  public static PrineLorPresenterFactory create(PrineLorModule module,
      j_2<TrackEventUseCase> trackEventUseCaseProvider) {
    return new PrineLorPresenterFactory(module, trackEventUseCaseProvider);
  }

  /**
   * Static, so a presenter can be built from a module and a ready use case without a factory
   * instance.
   */
  public static PrineLorPresenter providePresenter(PrineLorModule module,
      TrackEventUseCase trackEventUseCase) {
    return i_2.f(module.createPresenter(trackEventUseCase));
  }

  @Override
  public PrineLorPresenter get() {
    return providePresenter(module, trackEventUseCaseProvider.get());
  }
}
