package onboarding.factory;

import com.gartavio.womancalendar.onboarding.app.flow.trackCycle.mvp.OnBoardingTrackCycleFlowPresenter;

import paywall.EarlyOnboardingPaywallEnabled;

import country.params.UpdateParamsUseCase;

import app.feature.GuiltyPleasureNeutralAnswerCheck;
import app.feature.MeditationQuestionCheck;
import app.feature.NutritionistQuestionCheck;
import app.feature.OnboardingFlowOptimizationCheck;

import app.onboarding4.GetProfileUseCase;
import app.onboarding4.SaveUserLifestyleAction;
import app.onboarding4.SaveUserMedicationsAction;

import app.reminder3.CreatePCOSReminderUseCase;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * Builds the track-cycle flow presenter from the module and ten providers; every get() calls the
 * module again.
 */
public final class OnBoardingTrackCycleFlowPresenterFactory implements d_2<OnBoardingTrackCycleFlowPresenter> {
  private final OnboardingModule module;

  /**
   * Fields are matched by position, not by name: statusProvider supplies
   * CreatePCOSReminderUseCase, calendarProvider EarlyOnboardingPaywallEnabled, settingsProvider
   * GetProfileUseCase. Keep the constructor, create and get() in the same order.
   */
  private final j_2<SaveUserLifestyleAction> flowStepProvider;

  private final j_2<SaveUserMedicationsAction> flowSettingsProvider;

  private final j_2<UpdateParamsUseCase> cycleRepositoryProvider;

  private final j_2<CreatePCOSReminderUseCase> statusProvider;

  private final j_2<NutritionistQuestionCheck> cycleProvider;

  private final j_2<MeditationQuestionCheck> summaryProvider;

  private final j_2<GuiltyPleasureNeutralAnswerCheck> questionProvider;

  private final j_2<EarlyOnboardingPaywallEnabled> calendarProvider;

  private final j_2<OnboardingFlowOptimizationCheck> stepProvider;

  private final j_2<GetProfileUseCase> settingsProvider;

  private OnBoardingTrackCycleFlowPresenterFactory(OnboardingModule module,
      j_2<SaveUserLifestyleAction> flowStepProvider,
      j_2<SaveUserMedicationsAction> flowSettingsProvider,
      j_2<UpdateParamsUseCase> cycleRepositoryProvider,
      j_2<CreatePCOSReminderUseCase> statusProvider,
      j_2<NutritionistQuestionCheck> cycleProvider,
      j_2<MeditationQuestionCheck> summaryProvider,
      j_2<GuiltyPleasureNeutralAnswerCheck> questionProvider,
      j_2<EarlyOnboardingPaywallEnabled> calendarProvider,
      j_2<OnboardingFlowOptimizationCheck> stepProvider,
      j_2<GetProfileUseCase> settingsProvider) {
    this.module = module;
    this.flowStepProvider = flowStepProvider;
    this.flowSettingsProvider = flowSettingsProvider;
    this.cycleRepositoryProvider = cycleRepositoryProvider;
    this.statusProvider = statusProvider;
    this.cycleProvider = cycleProvider;
    this.summaryProvider = summaryProvider;
    this.questionProvider = questionProvider;
    this.calendarProvider = calendarProvider;
    this.stepProvider = stepProvider;
    this.settingsProvider = settingsProvider;
  }

  public static OnBoardingTrackCycleFlowPresenterFactory create(OnboardingModule module,
      j_2<SaveUserLifestyleAction> flowStepProvider,
      j_2<SaveUserMedicationsAction> flowSettingsProvider,
      j_2<UpdateParamsUseCase> cycleRepositoryProvider,
      j_2<CreatePCOSReminderUseCase> statusProvider,
      j_2<NutritionistQuestionCheck> cycleProvider,
      j_2<MeditationQuestionCheck> summaryProvider,
      j_2<GuiltyPleasureNeutralAnswerCheck> questionProvider,
      j_2<EarlyOnboardingPaywallEnabled> calendarProvider,
      j_2<OnboardingFlowOptimizationCheck> stepProvider,
      j_2<GetProfileUseCase> settingsProvider) {
    return new OnBoardingTrackCycleFlowPresenterFactory(module, flowStepProvider, flowSettingsProvider, cycleRepositoryProvider, statusProvider, cycleProvider, summaryProvider, questionProvider, calendarProvider, stepProvider, settingsProvider);
  }

  /**
   * Static so a caller holding the ten objects can build the presenter without any providers.
   */
  public static OnBoardingTrackCycleFlowPresenter provideInstance(OnboardingModule module,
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
    return i_2.f(module.createOnBoardingTrackCycleFlowPresenter(saveUserLifestyleAction, saveUserMedicationsAction, updateParamsUseCase, createPcosReminderUseCase, nutritionistQuestionCheck, meditationQuestionCheck, guiltyPleasureNeutralAnswerCheck, earlyOnboardingPaywallEnabled, onboardingFlowOptimizationCheck, getProfileUseCase));
  }

  /**
   * Each provider is asked once per call, in parameter order. All ten types differ, so swapping
   * two arguments fails to compile rather than miswiring.
   */
  @Override
  public OnBoardingTrackCycleFlowPresenter get() {
    return provideInstance(module, flowStepProvider.get(), flowSettingsProvider.get(), cycleRepositoryProvider.get(), statusProvider.get(), cycleProvider.get(), summaryProvider.get(), questionProvider.get(), calendarProvider.get(), stepProvider.get(), settingsProvider.get());
  }
}
