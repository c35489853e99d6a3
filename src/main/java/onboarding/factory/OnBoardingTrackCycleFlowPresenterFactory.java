/*
 * Builds the onboarding track-cycle flow presenter for dagger by resolving ten dependencies. They
 * are save actions for lifestyle and medications, a params update use case, a PCOS reminder use
 * case, four feature checks, an early-paywall flag and the profile use case. All of them go to
 * OnboardingModule.createOnBoardingTrackCycleFlowPresenter. create stores the module and providers
 * without resolving anything, and nothing here caches, so every get() resolves all providers and
 * calls the module again. A null from the module method fails at once in provideInstance.
 */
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

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnBoardingTrackCycleFlowPresenterFactory implements Factory<OnBoardingTrackCycleFlowPresenter> {
  /**
   * The module is held directly and reused on every get(); its method is what actually builds the
   * presenter.
   */
  private final OnboardingModule module;

  /**
   * Fields are matched by position, not by name: statusProvider supplies
   * CreatePCOSReminderUseCase, calendarProvider EarlyOnboardingPaywallEnabled, settingsProvider
   * GetProfileUseCase. Keep the constructor, create and get() in the same order.
   */
  private final Provider<SaveUserLifestyleAction> flowStepProvider;

  private final Provider<SaveUserMedicationsAction> flowSettingsProvider;

  /**
   * cycleRepositoryProvider supplies UpdateParamsUseCase, not a repository.
   */
  private final Provider<UpdateParamsUseCase> cycleRepositoryProvider;

  private final Provider<CreatePCOSReminderUseCase> statusProvider;

  /**
   * cycleProvider, summaryProvider and questionProvider supply the nutritionist, meditation and
   * guilty-pleasure question checks, in that order.
   */
  private final Provider<NutritionistQuestionCheck> cycleProvider;

  private final Provider<MeditationQuestionCheck> summaryProvider;

  private final Provider<GuiltyPleasureNeutralAnswerCheck> questionProvider;

  private final Provider<EarlyOnboardingPaywallEnabled> calendarProvider;

  /**
   * stepProvider supplies the onboarding flow-optimization check.
   */
  private final Provider<OnboardingFlowOptimizationCheck> stepProvider;

  private final Provider<GetProfileUseCase> settingsProvider;

  private OnBoardingTrackCycleFlowPresenterFactory(OnboardingModule module,
      Provider<SaveUserLifestyleAction> flowStepProvider,
      Provider<SaveUserMedicationsAction> flowSettingsProvider,
      Provider<UpdateParamsUseCase> cycleRepositoryProvider,
      Provider<CreatePCOSReminderUseCase> statusProvider,
      Provider<NutritionistQuestionCheck> cycleProvider,
      Provider<MeditationQuestionCheck> summaryProvider,
      Provider<GuiltyPleasureNeutralAnswerCheck> questionProvider,
      Provider<EarlyOnboardingPaywallEnabled> calendarProvider,
      Provider<OnboardingFlowOptimizationCheck> stepProvider,
      Provider<GetProfileUseCase> settingsProvider) {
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
      Provider<SaveUserLifestyleAction> flowStepProvider,
      Provider<SaveUserMedicationsAction> flowSettingsProvider,
      Provider<UpdateParamsUseCase> cycleRepositoryProvider,
      Provider<CreatePCOSReminderUseCase> statusProvider,
      Provider<NutritionistQuestionCheck> cycleProvider,
      Provider<MeditationQuestionCheck> summaryProvider,
      Provider<GuiltyPleasureNeutralAnswerCheck> questionProvider,
      Provider<EarlyOnboardingPaywallEnabled> calendarProvider,
      Provider<OnboardingFlowOptimizationCheck> stepProvider,
      Provider<GetProfileUseCase> settingsProvider) {
    return new OnBoardingTrackCycleFlowPresenterFactory(module, flowStepProvider, flowSettingsProvider, cycleRepositoryProvider, statusProvider, cycleProvider, summaryProvider, questionProvider, calendarProvider, stepProvider, settingsProvider);
  }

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
    // The arguments reach the module in the order they arrive, and checkNotNullFromProvides throws
    // if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.createOnBoardingTrackCycleFlowPresenter(saveUserLifestyleAction, saveUserMedicationsAction, updateParamsUseCase, createPcosReminderUseCase, nutritionistQuestionCheck, meditationQuestionCheck, guiltyPleasureNeutralAnswerCheck, earlyOnboardingPaywallEnabled, onboardingFlowOptimizationCheck, getProfileUseCase));
  }

  @Override
  public OnBoardingTrackCycleFlowPresenter get() {
    // All ten providers are resolved in field order before the module is called, so a failing
    // provider stops construction before any presenter exists.
    return provideInstance(module, flowStepProvider.get(), flowSettingsProvider.get(), cycleRepositoryProvider.get(), statusProvider.get(), cycleProvider.get(), summaryProvider.get(), questionProvider.get(), calendarProvider.get(), stepProvider.get(), settingsProvider.get());
  }
}
