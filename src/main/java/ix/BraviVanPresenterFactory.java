package ix;

import com.gartavio.womancalendar.onboarding.app.flow.planningPregnancy.mvp.OnBoardingBraviVanFlowPresenter;

import paywall.EarlyOnboardingPaywallEnabled;

import app.feature.ConceiveDateSixMonthsCheck;
import app.feature.GuiltyPleasureNeutralAnswerCheck;
import app.feature.MeditationQuestionCheck;
import app.feature.NutritionistQuestionCheck;
import app.feature.OnboardingFlowOptimizationCheck;

import app.onboarding4.GetProfileUseCase;
import app.onboarding4.SaveRichPriceGroupAction;
import app.onboarding4.SaveUserLifestyleAction;
import app.onboarding4.SaveUserMedicationsAction;

import app.reminder3.CreatePCOSReminderUseCase;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * Builds the plan-pregnancy onboarding presenter from the module and eleven dependency providers.
 */
public final class BraviVanPresenterFactory implements d_2<OnBoardingBraviVanFlowPresenter> {
  private final BraviVanModule module;

  private final j_2<SaveUserLifestyleAction> introProvider;

  private final j_2<SaveUserMedicationsAction> stepProvider;

  private final j_2<CreatePCOSReminderUseCase> cacheProvider;

  private final j_2<GetProfileUseCase> planProvider;

  private final j_2<NutritionistQuestionCheck> dateProvider;

  private final j_2<MeditationQuestionCheck> cycleProvider;

  private final j_2<GuiltyPleasureNeutralAnswerCheck> noteProvider;

  private final j_2<ConceiveDateSixMonthsCheck> symptomProvider;

  private final j_2<EarlyOnboardingPaywallEnabled> goalProvider;

  private final j_2<OnboardingFlowOptimizationCheck> profileProvider;

  private final j_2<SaveRichPriceGroupAction> trackerProvider;

  /**
   * Each provider is tied to a presenter parameter by its type, not by its field name. The order
   * here matches create and the static provide method.
   */
  private BraviVanPresenterFactory(BraviVanModule module,
      j_2<SaveUserLifestyleAction> introProvider, j_2<SaveUserMedicationsAction> stepProvider,
      j_2<CreatePCOSReminderUseCase> cacheProvider, j_2<GetProfileUseCase> planProvider,
      j_2<NutritionistQuestionCheck> dateProvider, j_2<MeditationQuestionCheck> cycleProvider,
      j_2<GuiltyPleasureNeutralAnswerCheck> noteProvider,
      j_2<ConceiveDateSixMonthsCheck> symptomProvider,
      j_2<EarlyOnboardingPaywallEnabled> goalProvider,
      j_2<OnboardingFlowOptimizationCheck> profileProvider,
      j_2<SaveRichPriceGroupAction> trackerProvider) {
    this.module = module;
    this.introProvider = introProvider;
    this.stepProvider = stepProvider;
    this.cacheProvider = cacheProvider;
    this.planProvider = planProvider;
    this.dateProvider = dateProvider;
    this.cycleProvider = cycleProvider;
    this.noteProvider = noteProvider;
    this.symptomProvider = symptomProvider;
    this.goalProvider = goalProvider;
    this.profileProvider = profileProvider;
    this.trackerProvider = trackerProvider;
  }

  public static BraviVanPresenterFactory create(BraviVanModule module,
      j_2<SaveUserLifestyleAction> introProvider, j_2<SaveUserMedicationsAction> stepProvider,
      j_2<CreatePCOSReminderUseCase> cacheProvider, j_2<GetProfileUseCase> planProvider,
      j_2<NutritionistQuestionCheck> dateProvider, j_2<MeditationQuestionCheck> cycleProvider,
      j_2<GuiltyPleasureNeutralAnswerCheck> noteProvider,
      j_2<ConceiveDateSixMonthsCheck> symptomProvider,
      j_2<EarlyOnboardingPaywallEnabled> goalProvider,
      j_2<OnboardingFlowOptimizationCheck> profileProvider,
      j_2<SaveRichPriceGroupAction> trackerProvider) {
    return new BraviVanPresenterFactory(module, introProvider, stepProvider, cacheProvider, planProvider, dateProvider, cycleProvider, noteProvider, symptomProvider, goalProvider, profileProvider, trackerProvider);
  }

  /**
   * Takes resolved values rather than providers, so it can be called directly with a module. The
   * argument order passed to providePresenter must follow that method's parameter list. Swapping
   * two values of the same type would still compile.
   */
  public static OnBoardingBraviVanFlowPresenter provideOnBoardingBraviVanFlowPresenter(
      BraviVanModule instance, SaveUserLifestyleAction introProvider,
      SaveUserMedicationsAction stepProvider, CreatePCOSReminderUseCase cacheProvider,
      GetProfileUseCase planProvider, NutritionistQuestionCheck dateProvider,
      MeditationQuestionCheck cycleProvider,
      GuiltyPleasureNeutralAnswerCheck noteProvider,
      ConceiveDateSixMonthsCheck symptomProvider,
      EarlyOnboardingPaywallEnabled goalProvider,
      OnboardingFlowOptimizationCheck profileProvider,
      SaveRichPriceGroupAction trackerProvider) {
    return i_2.f(instance.providePresenter(introProvider, stepProvider, cacheProvider, planProvider, dateProvider, cycleProvider, noteProvider, symptomProvider, goalProvider, profileProvider, trackerProvider));
  }

  /**
   * Resolves all eleven providers on every call, before the module is invoked. No presenter is
   * kept here, so each call asks the module again with fresh values.
   */
  @Override
  public OnBoardingBraviVanFlowPresenter get() {
    return provideOnBoardingBraviVanFlowPresenter(module, introProvider.get(), stepProvider.get(), cacheProvider.get(), planProvider.get(), dateProvider.get(), cycleProvider.get(), noteProvider.get(), symptomProvider.get(), goalProvider.get(), profileProvider.get(), trackerProvider.get());
  }
}
