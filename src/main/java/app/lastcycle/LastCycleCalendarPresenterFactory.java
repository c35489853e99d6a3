/*
 * Dagger factory for LastCycleCalendarPresenter: on each get() it takes one instance from each of
 * its four providers, a TrackEventUseCase, a GetUserUseCase, an UpdateUserUseCase and a
 * GetDaysOfCyclesUseCase, and hands them to LastCycleModule.provideLastCycleCalendarPresenter. The
 * argument order in get(), create and providePresenter follows the module method's parameter
 * order. The constructor is private, so create is the only way to build a factory.
 */
package app.lastcycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.gartavio.womancalendar.onboarding.app.step.lastCycle.calendar.mvp.LastCycleCalendarPresenter;

import app.content2.TrackEventUseCase;
import app.cycle4.GetDaysOfCyclesUseCase;
import app.profile.interactor.GetUserUseCase;
import app.profile.interactor.UpdateUserUseCase;

public final class LastCycleCalendarPresenterFactory implements Factory<LastCycleCalendarPresenter> {
  private final LastCycleModule module;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<GetDaysOfCyclesUseCase> getDaysOfCyclesUseCaseProvider;

  /**
   * Holds the providers rather than their values, so each dependency is resolved only when get()
   * runs.
   */
  private LastCycleCalendarPresenterFactory(LastCycleModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<GetDaysOfCyclesUseCase> getDaysOfCyclesUseCaseProvider) {
    this.module = module;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.getDaysOfCyclesUseCaseProvider = getDaysOfCyclesUseCaseProvider;
  }

  @Override
  public LastCycleCalendarPresenter get() {
    // The providers are read in field order on every call and the module method is invoked anew,
    // so repeated calls are not cached here; any scoping comes from whatever wraps this factory.
    return providePresenter(module, trackEventUseCaseProvider.get(), getUserUseCaseProvider.get(), updateUserUseCaseProvider.get(), getDaysOfCyclesUseCaseProvider.get());
  }

  public static LastCycleCalendarPresenterFactory create(LastCycleModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<GetDaysOfCyclesUseCase> getDaysOfCyclesUseCaseProvider) {
    return new LastCycleCalendarPresenterFactory(module, trackEventUseCaseProvider, getUserUseCaseProvider, updateUserUseCaseProvider, getDaysOfCyclesUseCaseProvider);
  }

  public static LastCycleCalendarPresenter providePresenter(LastCycleModule module,
      TrackEventUseCase trackEventUseCase, GetUserUseCase getUserUseCase,
      UpdateUserUseCase updateUserUseCase, GetDaysOfCyclesUseCase getDaysOfCyclesUseCase) {
    // A null from the module method makes checkNotNullFromProvides throw instead of returning
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideLastCycleCalendarPresenter(trackEventUseCase, getUserUseCase, updateUserUseCase, getDaysOfCyclesUseCase));
  }
}
