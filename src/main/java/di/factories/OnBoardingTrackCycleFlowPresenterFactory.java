/*
 * Builds OnBoardingTrackCycleFlowPresenter through TrackCycleFlowModule.providePresenter from
 * eight dependencies: a lifestyle-saving use case, a contraceptive-parameter use case, the PCOS
 * reminder use case, a last-cycle check and four question or feature availability checks. create
 * captures one provider per dependency. Each get call resolves every provider at that moment and
 * hands the values to provideInstance. Whether those dependencies are shared or fresh depends on
 * each provider's own scoping.
 */
package di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.experiments.AdhdQuestionAvailability;
import app.experiments.AiHydrationFeatureCheck;
import app.experiments.FullCalendarLastCycleCheck;
import app.experiments.JustWantQuestionAvailability;
import app.experiments.SmartWatchQuestionAvailability;
import app.params3.UpdateContraceptiveParamUseCase;
import app.profile.interactor.SaveUserLifestyleUseCase;
import app.reminder3.CreatePCOSReminderUseCase;

import com.gartavio.womancalendar.onboarding.app.flow.trackCycle.mvp.OnBoardingTrackCycleFlowPresenter;

public final class OnBoardingTrackCycleFlowPresenterFactory
    implements Factory<OnBoardingTrackCycleFlowPresenter> {
  private final TrackCycleFlowModule module;

  /**
   * The field names do not describe what the fields hold, so go by the Provider type argument; for
   * example, viewProvider supplies SaveUserLifestyleUseCase and cycleInfoProvider supplies
   * CreatePCOSReminderUseCase.
   */
  private final Provider<SaveUserLifestyleUseCase> viewProvider;

  private final Provider<AiHydrationFeatureCheck> cycleProvider;

  private final Provider<UpdateContraceptiveParamUseCase> repositoryProvider;

  private final Provider<FullCalendarLastCycleCheck> eventTrackerProvider;

  private final Provider<AdhdQuestionAvailability> profileProvider;

  private final Provider<CreatePCOSReminderUseCase> cycleInfoProvider;

  private final Provider<SmartWatchQuestionAvailability> dataProvider;

  private final Provider<JustWantQuestionAvailability> routerProvider;

  /**
   * Private, so instances are made only through create.
   */
  private OnBoardingTrackCycleFlowPresenterFactory(
      TrackCycleFlowModule module,
      Provider<SaveUserLifestyleUseCase> viewProvider,
      Provider<AiHydrationFeatureCheck> cycleProvider,
      Provider<UpdateContraceptiveParamUseCase> repositoryProvider,
      Provider<FullCalendarLastCycleCheck> eventTrackerProvider,
      Provider<AdhdQuestionAvailability> profileProvider,
      Provider<CreatePCOSReminderUseCase> cycleInfoProvider,
      Provider<SmartWatchQuestionAvailability> dataProvider,
      Provider<JustWantQuestionAvailability> routerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.cycleProvider = cycleProvider;
    this.repositoryProvider = repositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.profileProvider = profileProvider;
    this.cycleInfoProvider = cycleInfoProvider;
    this.dataProvider = dataProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public OnBoardingTrackCycleFlowPresenter get() {
    // The provider order here must follow provideInstance's parameter order. Every type differs,
    // so a swap fails to compile instead of silently mixing values.
    return provideInstance(
        module,
        viewProvider.get(),
        cycleProvider.get(),
        repositoryProvider.get(),
        eventTrackerProvider.get(),
        profileProvider.get(),
        cycleInfoProvider.get(),
        dataProvider.get(),
        routerProvider.get());
  }

  /**
   * Only stores the providers and resolves nothing, so a provider that fails does so on the first
   * get call, not here.
   */
  public static OnBoardingTrackCycleFlowPresenterFactory create(
      TrackCycleFlowModule module,
      Provider<SaveUserLifestyleUseCase> viewProvider,
      Provider<AiHydrationFeatureCheck> cycleProvider,
      Provider<UpdateContraceptiveParamUseCase> repositoryProvider,
      Provider<FullCalendarLastCycleCheck> eventTrackerProvider,
      Provider<AdhdQuestionAvailability> profileProvider,
      Provider<CreatePCOSReminderUseCase> cycleInfoProvider,
      Provider<SmartWatchQuestionAvailability> dataProvider,
      Provider<JustWantQuestionAvailability> routerProvider) {
    return new OnBoardingTrackCycleFlowPresenterFactory(module, viewProvider, cycleProvider,
        repositoryProvider, eventTrackerProvider, profileProvider, cycleInfoProvider, dataProvider,
        routerProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds resolved dependencies. The
   * arguments are forwarded to providePresenter in the same order.
   */
  public static OnBoardingTrackCycleFlowPresenter provideInstance(
      TrackCycleFlowModule instance,
      SaveUserLifestyleUseCase saveUserLifestyleUseCase,
      AiHydrationFeatureCheck aiHydrationFeatureCheck,
      UpdateContraceptiveParamUseCase updateContraceptiveParamUseCase,
      FullCalendarLastCycleCheck fullCalendarLastCycleCheck,
      AdhdQuestionAvailability adhdQuestionAvailability,
      CreatePCOSReminderUseCase createPcosReminderUseCase,
      SmartWatchQuestionAvailability smartWatchQuestionAvailability,
      JustWantQuestionAvailability justWantQuestionAvailability) {
    // If the module method returns null, checkNotNullFromProvides throws instead of letting null
    // reach the injector.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(saveUserLifestyleUseCase,
        aiHydrationFeatureCheck, updateContraceptiveParamUseCase, fullCalendarLastCycleCheck,
        adhdQuestionAvailability, createPcosReminderUseCase, smartWatchQuestionAvailability,
        justWantQuestionAvailability));
  }
}
