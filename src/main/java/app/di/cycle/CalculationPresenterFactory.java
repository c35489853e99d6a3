/*
 * Builds CalculationPresenter instances for Dagger by delegating to
 * CycleModule.provideCalculationPresenter. create stores the module and eight providers. Each
 * get() then asks every provider for a value, left to right in the declared order, and hands them
 * to proxyProvideCalculationPresenter, which calls the module. The factory keeps no presenter of
 * its own, so each provider decides whether its dependency is shared between calls.
 */
package app.di.cycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.content2.TrackEventUseCase;
import app.cycle4.ChangeCyclesUseCase;
import app.cycle4.ClearCyclesUseCase;
import app.cycle4.ClearPredictedCyclesUseCase;
import app.cycle4.FindDayOfCycleUseCase;
import app.experiments.FullCalendarLastCycleCheck;
import app.profile.interactor.GetUserUseCase;
import app.profile.interactor.RequestPriceGroupUseCase;

import com.gartavio.womancalendar.onboarding.app.step.calculation.mvp.CalculationPresenter;

public final class CalculationPresenterFactory implements Factory<CalculationPresenter> {
  /**
   * Fixed for the factory's lifetime, and its provide method does the actual construction.
   */
  private final CycleModule module;

  /**
   * Each provider field is queried once per get() and is read nowhere else in this class.
   */
  private final Provider<TrackEventUseCase> trackEventUseCase;

  private final Provider<GetUserUseCase> getUserUseCase;

  private final Provider<ClearCyclesUseCase> clearCyclesUseCase;

  private final Provider<ChangeCyclesUseCase> changeCyclesUseCase;

  private final Provider<FindDayOfCycleUseCase> findDayOfCycleUseCase;

  private final Provider<RequestPriceGroupUseCase> requestPriceGroupUseCase;

  private final Provider<ClearPredictedCyclesUseCase> clearPredictedCyclesUseCase;

  private final Provider<FullCalendarLastCycleCheck> fullCalendarLastCycleCheck;

  /**
   * Private, so instances come only from create, which passes every argument through unchanged and
   * in the same order.
   */
  private CalculationPresenterFactory(CycleModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ClearCyclesUseCase> clearCyclesUseCaseProvider,
      Provider<ChangeCyclesUseCase> changeCyclesUseCaseProvider,
      Provider<FindDayOfCycleUseCase> findDayOfCycleUseCaseProvider,
      Provider<RequestPriceGroupUseCase> requestPriceGroupUseCaseProvider,
      Provider<ClearPredictedCyclesUseCase> clearPredictedCyclesUseCaseProvider,
      Provider<FullCalendarLastCycleCheck> fullCalendarLastCycleCheckProvider) {
    this.module = module;
    this.trackEventUseCase = trackEventUseCaseProvider;
    this.getUserUseCase = getUserUseCaseProvider;
    this.clearCyclesUseCase = clearCyclesUseCaseProvider;
    this.changeCyclesUseCase = changeCyclesUseCaseProvider;
    this.findDayOfCycleUseCase = findDayOfCycleUseCaseProvider;
    this.requestPriceGroupUseCase = requestPriceGroupUseCaseProvider;
    this.clearPredictedCyclesUseCase = clearPredictedCyclesUseCaseProvider;
    this.fullCalendarLastCycleCheck = fullCalendarLastCycleCheckProvider;
  }

  /**
   * Calls no provider, so dependencies are resolved only later, when get() runs.
   */
  public static CalculationPresenterFactory create(CycleModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ClearCyclesUseCase> clearCyclesUseCaseProvider,
      Provider<ChangeCyclesUseCase> changeCyclesUseCaseProvider,
      Provider<FindDayOfCycleUseCase> findDayOfCycleUseCaseProvider,
      Provider<RequestPriceGroupUseCase> requestPriceGroupUseCaseProvider,
      Provider<ClearPredictedCyclesUseCase> clearPredictedCyclesUseCaseProvider,
      Provider<FullCalendarLastCycleCheck> fullCalendarLastCycleCheckProvider) {
    return new CalculationPresenterFactory(module, trackEventUseCaseProvider, getUserUseCaseProvider, clearCyclesUseCaseProvider, changeCyclesUseCaseProvider, findDayOfCycleUseCaseProvider, requestPriceGroupUseCaseProvider, clearPredictedCyclesUseCaseProvider, fullCalendarLastCycleCheckProvider);
  }

  /**
   * Static path for callers that already hold resolved dependencies. Arguments are passed in
   * provideCalculationPresenter's parameter order, and the module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CalculationPresenter proxyProvideCalculationPresenter(CycleModule instance,
      TrackEventUseCase trackEventUseCase, GetUserUseCase getUserUseCase,
      ClearCyclesUseCase clearCyclesUseCase, ChangeCyclesUseCase changeCyclesUseCase,
      FindDayOfCycleUseCase findDayOfCycleUseCase, RequestPriceGroupUseCase requestPriceGroupUseCase,
      ClearPredictedCyclesUseCase clearPredictedCyclesUseCase,
      FullCalendarLastCycleCheck fullCalendarLastCycleCheck) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalculationPresenter(trackEventUseCase, getUserUseCase, clearCyclesUseCase, changeCyclesUseCase, findDayOfCycleUseCase, requestPriceGroupUseCase, clearPredictedCyclesUseCase, fullCalendarLastCycleCheck));
  }

  /**
   * Example: two get() calls invoke each of the eight providers twice and the module method twice.
   * The results are the same object only if the module or the providers make them so.
   */
  @Override
  public CalculationPresenter get() {
    // If any provider throws, the module is never called, because every argument is evaluated
    // before the call.
    return proxyProvideCalculationPresenter(module, trackEventUseCase.get(), getUserUseCase.get(), clearCyclesUseCase.get(), changeCyclesUseCase.get(), findDayOfCycleUseCase.get(), requestPriceGroupUseCase.get(), clearPredictedCyclesUseCase.get(), fullCalendarLastCycleCheck.get());
  }
}
