package prinelor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.gartavio.womancalendar.onboarding.app.step.prineLor.mvp.PrineLorPresenter;

import app.content2.TrackEventUseCase;

/**
 * Builds a new presenter on every get(). The use case is pulled from its provider at that point,
 * not at construction.
 */
public final class PrineLorPresenterFactory implements Factory<PrineLorPresenter> {
  private final PrineLorModule module;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private PrineLorPresenterFactory(PrineLorModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider) {
    this.module = module;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
  }

  public static PrineLorPresenterFactory create(PrineLorModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider) {
    return new PrineLorPresenterFactory(module, trackEventUseCaseProvider);
  }

  /**
   * Static, so a presenter can be built from a module and a ready use case without a factory
   * instance.
   */
  public static PrineLorPresenter providePresenter(PrineLorModule module,
      TrackEventUseCase trackEventUseCase) {
    return Preconditions.checkNotNullFromProvides(module.createPresenter(trackEventUseCase));
  }

  @Override
  public PrineLorPresenter get() {
    return providePresenter(module, trackEventUseCaseProvider.get());
  }
}
