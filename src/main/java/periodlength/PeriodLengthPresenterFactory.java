package periodlength;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import com.gartavio.womancalendar.onboarding.app.step.periodLength.mvp.PeriodLengthPresenter;

import app.content2.TrackEventUseCase;

import app.profile.interactor.GetUserUseCase;
import app.profile.interactor.UpdateUserUseCase;

/**
 * Holds providers, not use cases, so nothing is fetched until get() is called.
 */
public final class PeriodLengthPresenterFactory implements d_2<PeriodLengthPresenter> {
  private final PeriodLengthModule module;

  private final j_2<TrackEventUseCase> trackEventUseCaseProvider;

  private final j_2<GetUserUseCase> getUserUseCaseProvider;

  private final j_2<UpdateUserUseCase> updateUserUseCaseProvider;

  private PeriodLengthPresenterFactory(PeriodLengthModule module,
      j_2<TrackEventUseCase> trackEventUseCaseProvider,
      j_2<GetUserUseCase> getUserUseCaseProvider,
      j_2<UpdateUserUseCase> updateUserUseCaseProvider) {
    this.module = module;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
  }

  public static PeriodLengthPresenterFactory create(PeriodLengthModule module,
      j_2<TrackEventUseCase> trackEventUseCaseProvider,
      j_2<GetUserUseCase> getUserUseCaseProvider,
      j_2<UpdateUserUseCase> updateUserUseCaseProvider) {
    return new PeriodLengthPresenterFactory(module, trackEventUseCaseProvider, getUserUseCaseProvider, updateUserUseCaseProvider);
  }

  /**
   * Static, so a presenter can be built from a module and ready use cases without a factory
   * instance.
   */
  public static PeriodLengthPresenter providePresenter(PeriodLengthModule module,
      TrackEventUseCase trackEventUseCase, GetUserUseCase getUserUseCase,
      UpdateUserUseCase updateUserUseCase) {
    return i_2.f(module.createPresenter(trackEventUseCase, getUserUseCase, updateUserUseCase));
  }

  @Override
  public PeriodLengthPresenter get() {
    // Every call reads all three providers again and asks the module for a new presenter.
    return providePresenter(module, trackEventUseCaseProvider.get(), getUserUseCaseProvider.get(), updateUserUseCaseProvider.get());
  }
}
