/*
 * Supplies PeriodLengthPresenter instances to Dagger. get() pulls the three use cases from their
 * providers and passes them, together with the held PeriodLengthModule, to module.createPresenter.
 * Nothing is cached, so every get() calls each provider and createPresenter again.
 */
package periodlength;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.gartavio.womancalendar.onboarding.app.step.periodLength.mvp.PeriodLengthPresenter;

import app.content2.TrackEventUseCase;

import app.profile.interactor.GetUserUseCase;
import app.profile.interactor.UpdateUserUseCase;

public final class PeriodLengthPresenterFactory implements Factory<PeriodLengthPresenter> {
  private final PeriodLengthModule module;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private PeriodLengthPresenterFactory(PeriodLengthModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider) {
    this.module = module;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
  }

  public static PeriodLengthPresenterFactory create(PeriodLengthModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider) {
    // Only stores the references. No provider is called until get().
    return new PeriodLengthPresenterFactory(module, trackEventUseCaseProvider, getUserUseCaseProvider, updateUserUseCaseProvider);
  }

  /**
   * The static form lets a caller that already holds the three use cases build a presenter without
   * going through providers.
   */
  public static PeriodLengthPresenter providePresenter(PeriodLengthModule module,
      TrackEventUseCase trackEventUseCase, GetUserUseCase getUserUseCase,
      UpdateUserUseCase updateUserUseCase) {
    // A null result from createPresenter throws here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(trackEventUseCase, getUserUseCase, updateUserUseCase));
  }

  @Override
  public PeriodLengthPresenter get() {
    // Java evaluates the arguments left to right, so the providers are called in the order track
    // event, get user, update user. This order matches the parameter order of createPresenter.
    return providePresenter(module, trackEventUseCaseProvider.get(), getUserUseCaseProvider.get(), updateUserUseCaseProvider.get());
  }
}
