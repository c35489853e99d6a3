/*
 * A Dagger factory for the plan-pregnancy onboarding presenter. create stores the module and
 * eleven providers; get resolves every provider and passes the values to the static provide
 * method. That method calls the module's providePresenter and checks that the result is not null.
 * Nothing is cached here, so each get returns whatever the module builds from freshly resolved
 * values.
 */
package ix;

import com.gartavio.womancalendar.onboarding.app.flow.planningPregnancy.mvp.OnBoardingPlanningPregnancyFlowPresenter;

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

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the plan-pregnancy onboarding presenter from the module and eleven dependency providers.
 */
public final class PlanningPregnancyPresenterFactory implements Factory<OnBoardingPlanningPregnancyFlowPresenter> {
  /**
   * The module's providePresenter does the actual construction; every get call shares this module
   * instance.
   */
  private final PlanningPregnancyModule module;

  /**
   * Supplies the first presenter argument. Field names here don't describe their types, so match
   * each provider by its type.
   */
  private final Provider<SaveUserLifestyleAction> introProvider;

  private final Provider<SaveUserMedicationsAction> stepProvider;

  /**
   * Supplies the third argument, the PCOS reminder use case.
   */
  private final Provider<CreatePCOSReminderUseCase> cacheProvider;

  private final Provider<GetProfileUseCase> planProvider;

  /**
   * This provider and the next five supply the feature checks, presenter arguments five to ten.
   */
  private final Provider<NutritionistQuestionCheck> dateProvider;

  private final Provider<MeditationQuestionCheck> cycleProvider;

  private final Provider<GuiltyPleasureNeutralAnswerCheck> noteProvider;

  private final Provider<ConceiveDateSixMonthsCheck> symptomProvider;

  private final Provider<EarlyOnboardingPaywallEnabled> goalProvider;

  private final Provider<OnboardingFlowOptimizationCheck> profileProvider;

  /**
   * Supplies the eleventh and last argument.
   */
  private final Provider<SaveRichPriceGroupAction> trackerProvider;

  /**
   * Each provider is tied to a presenter parameter by its type, not by its field name. The order
   * here matches create and the static provide method.
   */
  private PlanningPregnancyPresenterFactory(PlanningPregnancyModule module,
      Provider<SaveUserLifestyleAction> introProvider, Provider<SaveUserMedicationsAction> stepProvider,
      Provider<CreatePCOSReminderUseCase> cacheProvider, Provider<GetProfileUseCase> planProvider,
      Provider<NutritionistQuestionCheck> dateProvider, Provider<MeditationQuestionCheck> cycleProvider,
      Provider<GuiltyPleasureNeutralAnswerCheck> noteProvider,
      Provider<ConceiveDateSixMonthsCheck> symptomProvider,
      Provider<EarlyOnboardingPaywallEnabled> goalProvider,
      Provider<OnboardingFlowOptimizationCheck> profileProvider,
      Provider<SaveRichPriceGroupAction> trackerProvider) {
    // Values are stored as given with no null check, so a null provider fails only when get calls
    // it.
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

  /**
   * The constructor is private, so this is the only way to build the factory; it only forwards its
   * arguments.
   */
  public static PlanningPregnancyPresenterFactory create(PlanningPregnancyModule module,
      Provider<SaveUserLifestyleAction> introProvider, Provider<SaveUserMedicationsAction> stepProvider,
      Provider<CreatePCOSReminderUseCase> cacheProvider, Provider<GetProfileUseCase> planProvider,
      Provider<NutritionistQuestionCheck> dateProvider, Provider<MeditationQuestionCheck> cycleProvider,
      Provider<GuiltyPleasureNeutralAnswerCheck> noteProvider,
      Provider<ConceiveDateSixMonthsCheck> symptomProvider,
      Provider<EarlyOnboardingPaywallEnabled> goalProvider,
      Provider<OnboardingFlowOptimizationCheck> profileProvider,
      Provider<SaveRichPriceGroupAction> trackerProvider) {
    return new PlanningPregnancyPresenterFactory(module, introProvider, stepProvider, cacheProvider, planProvider, dateProvider, cycleProvider, noteProvider, symptomProvider, goalProvider, profileProvider, trackerProvider);
  }

  /**
   * Takes resolved values rather than providers, so it can be called directly with a module. The
   * argument order passed to providePresenter must follow that method's parameter list. Swapping
   * two values of the same type would still compile.
   */
  public static OnBoardingPlanningPregnancyFlowPresenter provideOnBoardingPlanningPregnancyFlowPresenter(
      PlanningPregnancyModule instance, SaveUserLifestyleAction introProvider,
      SaveUserMedicationsAction stepProvider, CreatePCOSReminderUseCase cacheProvider,
      GetProfileUseCase planProvider, NutritionistQuestionCheck dateProvider,
      MeditationQuestionCheck cycleProvider,
      GuiltyPleasureNeutralAnswerCheck noteProvider,
      ConceiveDateSixMonthsCheck symptomProvider,
      EarlyOnboardingPaywallEnabled goalProvider,
      OnboardingFlowOptimizationCheck profileProvider,
      SaveRichPriceGroupAction trackerProvider) {
    // checkNotNullFromProvides throws if the module returns null, so callers of this method never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(introProvider, stepProvider, cacheProvider, planProvider, dateProvider, cycleProvider, noteProvider, symptomProvider, goalProvider, profileProvider, trackerProvider));
  }

  /**
   * Resolves all eleven providers on every call, before the module is invoked. No presenter is
   * kept here, so each call asks the module again with fresh values.
   */
  @Override
  public OnBoardingPlanningPregnancyFlowPresenter get() {
    // The arguments follow the fields' declaration order, which matches providePresenter's
    // parameter order; for example, planProvider fills getProfileUseCase in fourth position.
    return provideOnBoardingPlanningPregnancyFlowPresenter(module, introProvider.get(), stepProvider.get(), cacheProvider.get(), planProvider.get(), dateProvider.get(), cycleProvider.get(), noteProvider.get(), symptomProvider.get(), goalProvider.get(), profileProvider.get(), trackerProvider.get());
  }
}
