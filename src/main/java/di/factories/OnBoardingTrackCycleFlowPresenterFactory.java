package di.factories;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.feature.GuiltyPleasureNeutralAnswerCheck;
import app.feature.MeditationQuestionCheck;
import app.feature.NutritionistQuestionCheck;
import app.feature.OnboardingFlowOptimizationCheck;
import app.onboarding4.GetProfileUseCase;
import app.onboarding4.SaveUserLifestyleAction;
import app.onboarding4.SaveUserMedicationsAction;
import app.reminder3.CreatePCOSReminderUseCase;
import country.params.UpdateParamsUseCase;
import paywall.EarlyOnboardingPaywallEnabled;

import com.gartavio.womancalendar.onboarding.app.flow.trackCycle.mvp.OnBoardingTrackCycleFlowPresenter;

/**
 * Field names do not match what they hold: viewProvider holds SaveUserLifestyleAction,
 * routerProvider holds EarlyOnboardingPaywallEnabled, and so on. Go by the types. Every parameter
 * type is distinct, so a swapped argument in create, get or provideInstance fails to compile
 * rather than wiring the wrong dependency.
 */
public final class OnBoardingTrackCycleFlowPresenterFactory
    implements d_2<OnBoardingTrackCycleFlowPresenter> {
  private final TrackCycleFlowModule module;

  private final j_2<SaveUserLifestyleAction> viewProvider;

  private final j_2<SaveUserMedicationsAction> cycleProvider;

  private final j_2<UpdateParamsUseCase> repositoryProvider;

  private final j_2<CreatePCOSReminderUseCase> eventTrackerProvider;

  private final j_2<NutritionistQuestionCheck> profileProvider;

  private final j_2<MeditationQuestionCheck> cycleInfoProvider;

  private final j_2<GuiltyPleasureNeutralAnswerCheck> dataProvider;

  private final j_2<EarlyOnboardingPaywallEnabled> routerProvider;

  private final j_2<OnboardingFlowOptimizationCheck> flowOptimizationProvider;

  private final j_2<GetProfileUseCase> getProfileProvider;

  private OnBoardingTrackCycleFlowPresenterFactory(
      TrackCycleFlowModule module,
      j_2<SaveUserLifestyleAction> viewProvider,
      j_2<SaveUserMedicationsAction> cycleProvider,
      j_2<UpdateParamsUseCase> repositoryProvider,
      j_2<CreatePCOSReminderUseCase> eventTrackerProvider,
      j_2<NutritionistQuestionCheck> profileProvider,
      j_2<MeditationQuestionCheck> cycleInfoProvider,
      j_2<GuiltyPleasureNeutralAnswerCheck> dataProvider,
      j_2<EarlyOnboardingPaywallEnabled> routerProvider,
      j_2<OnboardingFlowOptimizationCheck> flowOptimizationProvider,
      j_2<GetProfileUseCase> getProfileProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.cycleProvider = cycleProvider;
    this.repositoryProvider = repositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.profileProvider = profileProvider;
    this.cycleInfoProvider = cycleInfoProvider;
    this.dataProvider = dataProvider;
    this.routerProvider = routerProvider;
    this.flowOptimizationProvider = flowOptimizationProvider;
    this.getProfileProvider = getProfileProvider;
  }

  /**
   * Providers are resolved on each call, not at construction. Every get therefore builds a new
   * presenter from whatever the providers return then, and this class caches nothing.
   */
  @Override
  public OnBoardingTrackCycleFlowPresenter get() {
    return provideInstance(
        module,
        viewProvider.get(),
        cycleProvider.get(),
        repositoryProvider.get(),
        eventTrackerProvider.get(),
        profileProvider.get(),
        cycleInfoProvider.get(),
        dataProvider.get(),
        routerProvider.get(),
        flowOptimizationProvider.get(),
        getProfileProvider.get());
  }

  public static OnBoardingTrackCycleFlowPresenterFactory create(
      TrackCycleFlowModule module,
      j_2<SaveUserLifestyleAction> viewProvider,
      j_2<SaveUserMedicationsAction> cycleProvider,
      j_2<UpdateParamsUseCase> repositoryProvider,
      j_2<CreatePCOSReminderUseCase> eventTrackerProvider,
      j_2<NutritionistQuestionCheck> profileProvider,
      j_2<MeditationQuestionCheck> cycleInfoProvider,
      j_2<GuiltyPleasureNeutralAnswerCheck> dataProvider,
      j_2<EarlyOnboardingPaywallEnabled> routerProvider,
      j_2<OnboardingFlowOptimizationCheck> flowOptimizationProvider,
      j_2<GetProfileUseCase> getProfileProvider) {
    return new OnBoardingTrackCycleFlowPresenterFactory(module, viewProvider, cycleProvider,
        repositoryProvider, eventTrackerProvider, profileProvider, cycleInfoProvider, dataProvider,
        routerProvider, flowOptimizationProvider, getProfileProvider);
  }

  /**
   * Argument order here must follow providePresenter's parameter list. It does not follow the
   * field names.
   */
  public static OnBoardingTrackCycleFlowPresenter provideInstance(
      TrackCycleFlowModule instance,
      SaveUserLifestyleAction saveUserLifestyleAction,
      SaveUserMedicationsAction saveUserMedicationsAction,
      UpdateParamsUseCase updateParamsUseCase,
      CreatePCOSReminderUseCase createPcosReminderUseCase,
      NutritionistQuestionCheck nutritionistQuestionCheck,
      MeditationQuestionCheck meditationQuestionCheck,
      GuiltyPleasureNeutralAnswerCheck guiltyPleasureNeutralAnswerCheck,
      EarlyOnboardingPaywallEnabled earlyOnboardingPaywallEnabled,
      OnboardingFlowOptimizationCheck onboardingFlowOptimizationCheck,
      GetProfileUseCase getProfileUseCase) {
    return i_2.f(instance.providePresenter(saveUserLifestyleAction,
        saveUserMedicationsAction, updateParamsUseCase, createPcosReminderUseCase,
        nutritionistQuestionCheck, meditationQuestionCheck, guiltyPleasureNeutralAnswerCheck,
        earlyOnboardingPaywallEnabled, onboardingFlowOptimizationCheck, getProfileUseCase));
  }
}
