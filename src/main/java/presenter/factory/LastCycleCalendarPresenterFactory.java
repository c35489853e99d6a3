/*
 * Builds the last-cycle calendar presenter for dagger from four dependencies: tracking, the
 * profile getter, the user update use case and the days-of-cycles use case. All four pass through
 * PresenterModule.provideLastCycleCalendarPresenter. create only stores the providers; each get()
 * resolves all four again and calls the module, and a null result throws in provideInstance. The
 * GetDaysOfCyclesUseCase it needs is the type that SecondaryServiceFactory provides.
 */
package presenter.factory;

import analytics.TrackEventUseCase;

import com.gartavio.womancalendar.onboarding.app.step.lastCycle.calendar.mvp.LastCycleCalendarPresenter;

import app.cycle4.GetDaysOfCyclesUseCase;

import app.onboarding4.GetProfileUseCase;
import app.profile.interactor.UpdateUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LastCycleCalendarPresenterFactory implements Factory<LastCycleCalendarPresenter> {
  private final PresenterModule module;

  /**
   * The names do not match the types: cycleProvider supplies TrackEventUseCase,
   * cycleRepositoryProvider GetProfileUseCase, calendarProvider UpdateUserUseCase and stepProvider
   * GetDaysOfCyclesUseCase.
   */
  private final Provider<TrackEventUseCase> cycleProvider;

  private final Provider<GetProfileUseCase> cycleRepositoryProvider;

  private final Provider<UpdateUserUseCase> calendarProvider;

  private final Provider<GetDaysOfCyclesUseCase> stepProvider;

  private LastCycleCalendarPresenterFactory(PresenterModule module,
      Provider<TrackEventUseCase> cycleProvider,
      Provider<GetProfileUseCase> cycleRepositoryProvider,
      Provider<UpdateUserUseCase> calendarProvider,
      Provider<GetDaysOfCyclesUseCase> stepProvider) {
    this.module = module;
    this.cycleProvider = cycleProvider;
    this.cycleRepositoryProvider = cycleRepositoryProvider;
    this.calendarProvider = calendarProvider;
    this.stepProvider = stepProvider;
  }

  public static LastCycleCalendarPresenterFactory create(PresenterModule module,
      Provider<TrackEventUseCase> cycleProvider,
      Provider<GetProfileUseCase> cycleRepositoryProvider,
      Provider<UpdateUserUseCase> calendarProvider,
      Provider<GetDaysOfCyclesUseCase> stepProvider) {
    return new LastCycleCalendarPresenterFactory(module, cycleProvider, cycleRepositoryProvider, calendarProvider, stepProvider);
  }

  public static LastCycleCalendarPresenter provideInstance(PresenterModule module,
      TrackEventUseCase trackEventUseCase, GetProfileUseCase getProfileUseCase,
      UpdateUserUseCase saveProfileUseCase, GetDaysOfCyclesUseCase getDaysOfCyclesUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideLastCycleCalendarPresenter(trackEventUseCase, getProfileUseCase, saveProfileUseCase, getDaysOfCyclesUseCase));
  }

  @Override
  public LastCycleCalendarPresenter get() {
    // Provider order must match provideInstance's parameters; since all four types differ, a swap
    // fails to compile.
    return provideInstance(module, cycleProvider.get(), cycleRepositoryProvider.get(), calendarProvider.get(), stepProvider.get());
  }
}
