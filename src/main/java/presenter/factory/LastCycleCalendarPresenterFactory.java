package presenter.factory;

import analytics.TrackEventUseCase;

import com.gartavio.womancalendar.onboarding.app.step.lastCycle.calendar.mvp.LastCycleCalendarPresenter;

import app.cycle4.GetDaysOfCyclesUseCase;

import app.onboarding4.GetProfileUseCase;
import app.profile.interactor.UpdateUserUseCase;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * Builds LastCycleCalendarPresenter from four use cases; GetDaysOfCyclesUseCase comes from
 * stepProvider.
 */
public final class LastCycleCalendarPresenterFactory implements d_2<LastCycleCalendarPresenter> {
  private final PresenterModule module;

  /**
   * Field names are positional only: cycleProvider holds TrackEventUseCase,
   * cycleRepositoryProvider GetProfileUseCase, calendarProvider SaveProfileUseCase.
   */
  private final j_2<TrackEventUseCase> cycleProvider;

  private final j_2<GetProfileUseCase> cycleRepositoryProvider;

  private final j_2<UpdateUserUseCase> calendarProvider;

  private final j_2<GetDaysOfCyclesUseCase> stepProvider;

  private LastCycleCalendarPresenterFactory(PresenterModule module,
      j_2<TrackEventUseCase> cycleProvider,
      j_2<GetProfileUseCase> cycleRepositoryProvider,
      j_2<UpdateUserUseCase> calendarProvider,
      j_2<GetDaysOfCyclesUseCase> stepProvider) {
    this.module = module;
    this.cycleProvider = cycleProvider;
    this.cycleRepositoryProvider = cycleRepositoryProvider;
    this.calendarProvider = calendarProvider;
    this.stepProvider = stepProvider;
  }

  public static LastCycleCalendarPresenterFactory create(PresenterModule module,
      j_2<TrackEventUseCase> cycleProvider,
      j_2<GetProfileUseCase> cycleRepositoryProvider,
      j_2<UpdateUserUseCase> calendarProvider,
      j_2<GetDaysOfCyclesUseCase> stepProvider) {
    return new LastCycleCalendarPresenterFactory(module, cycleProvider, cycleRepositoryProvider, calendarProvider, stepProvider);
  }

  public static LastCycleCalendarPresenter provideInstance(PresenterModule module,
      TrackEventUseCase trackEventUseCase, GetProfileUseCase getProfileUseCase,
      UpdateUserUseCase saveProfileUseCase, GetDaysOfCyclesUseCase getDaysOfCyclesUseCase) {
    return i_2.f(module.provideLastCycleCalendarPresenter(trackEventUseCase, getProfileUseCase, saveProfileUseCase, getDaysOfCyclesUseCase));
  }

  /**
   * All four types differ, so argument order is checked at compile time. Every provider is asked
   * again on each call.
   */
  @Override
  public LastCycleCalendarPresenter get() {
    return provideInstance(module, cycleProvider.get(), cycleRepositoryProvider.get(), calendarProvider.get(), stepProvider.get());
  }
}
