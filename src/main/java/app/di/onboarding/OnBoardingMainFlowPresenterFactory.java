/*
 * Dagger factory that builds an OnBoardingMainFlowPresenter by calling
 * OnBoardingModule.provideOnBoardingMainFlowPresenter with nineteen dependencies. Twelve are
 * app.experiments checks. The other seven cover event tracking, user lookup and creation, promo
 * banner reset, store country update, onboarding ad config and paid-traffic subscription. get
 * resolves every provider on each call, in declaration order, and passes the results through the
 * static provideOnBoardingMainFlowPresenter. No presenter is kept here, and a null from the module
 * ends in a NullPointerException.
 */
package app.di.onboarding;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.gartavio.womancalendar.onboarding.app.flow.main.mvp.OnBoardingMainFlowPresenter;

import app.content2.TrackEventUseCase;

import app.experiments.AiHydrationFeatureCheck;
import app.experiments.CycleQuestionAvailability;
import app.experiments.DueDateQuestionAvailability;
import app.experiments.EditHowLongAvailableCheck;
import app.experiments.FullCalendarLastCycleCheck;
import app.experiments.GynecologicalConditionsCheck;
import app.experiments.HealthInsightsCheck;
import app.experiments.JustWantQuestionAvailability;
import app.experiments.PregnantFeelingsAvailability;
import app.experiments.SmartWatchQuestionAvailability;
import app.experiments.WeightLossFlowAvailability;
import app.experiments.PrirotecPaymentCheck;

import app.onboarding4.GetOnBoardingAdConfigUseCase;

import app.params3.UpdateStoreCountryParamUseCase;

import app.paywall2.SubForGaPaidTrafficUseCase;

import app.profile.interactor.CreateProfileUseCase;
import app.profile.interactor.GetUserUseCase;

import app.promo.PromoBannerResetUseCase;

public final class OnBoardingMainFlowPresenterFactory implements dagger.internal.Factory<OnBoardingMainFlowPresenter> {
  private final OnBoardingModule component;

  /**
   * Holds the TrackEventUseCase. flowProvider holds the GetUserUseCase and routerProvider holds
   * the PromoBannerResetUseCase.
   */
  private final Provider<TrackEventUseCase> navigatorProvider;

  private final Provider<GetUserUseCase> flowProvider;

  private final Provider<PromoBannerResetUseCase> routerProvider;

  /**
   * stepA through stepP each hold one dependency, lettered in parameter order. For example, A is
   * AiHydrationFeatureCheck, E is WeightLossFlowAvailability, F is GetOnBoardingAdConfigUseCase
   * and P is SubForGaPaidTrafficUseCase.
   */
  private final Provider<AiHydrationFeatureCheck> stepAProvider;

  private final Provider<CreateProfileUseCase> stepBProvider;

  private final Provider<PrirotecPaymentCheck> stepCProvider;

  private final Provider<UpdateStoreCountryParamUseCase> stepDProvider;

  private final Provider<WeightLossFlowAvailability> stepEProvider;

  private final Provider<GetOnBoardingAdConfigUseCase> stepFProvider;

  private final Provider<FullCalendarLastCycleCheck> stepGProvider;

  private final Provider<PregnantFeelingsAvailability> stepHProvider;

  private final Provider<GynecologicalConditionsCheck> stepIProvider;

  private final Provider<DueDateQuestionAvailability> stepJProvider;

  private final Provider<EditHowLongAvailableCheck> stepKProvider;

  private final Provider<CycleQuestionAvailability> stepLProvider;

  private final Provider<HealthInsightsCheck> stepMProvider;

  private final Provider<SmartWatchQuestionAvailability> stepNProvider;

  private final Provider<JustWantQuestionAvailability> stepOProvider;

  private final Provider<SubForGaPaidTrafficUseCase> stepPProvider;

  /**
   * Field names do not follow the types they hold. For example, stepBProvider supplies
   * CreateProfileUseCase, stepCProvider supplies PrirotecPaymentCheck and stepDProvider supplies
   * UpdateStoreCountryParamUseCase. Go by the type when editing.
   */
  private OnBoardingMainFlowPresenterFactory(OnBoardingModule component,
      Provider<TrackEventUseCase> navigatorProvider, Provider<GetUserUseCase> flowProvider,
      Provider<PromoBannerResetUseCase> routerProvider,
      Provider<AiHydrationFeatureCheck> stepAProvider,
      Provider<CreateProfileUseCase> stepBProvider,
      Provider<PrirotecPaymentCheck> stepCProvider,
      Provider<UpdateStoreCountryParamUseCase> stepDProvider,
      Provider<WeightLossFlowAvailability> stepEProvider,
      Provider<GetOnBoardingAdConfigUseCase> stepFProvider,
      Provider<FullCalendarLastCycleCheck> stepGProvider,
      Provider<PregnantFeelingsAvailability> stepHProvider,
      Provider<GynecologicalConditionsCheck> stepIProvider,
      Provider<DueDateQuestionAvailability> stepJProvider,
      Provider<EditHowLongAvailableCheck> stepKProvider,
      Provider<CycleQuestionAvailability> stepLProvider,
      Provider<HealthInsightsCheck> stepMProvider,
      Provider<SmartWatchQuestionAvailability> stepNProvider,
      Provider<JustWantQuestionAvailability> stepOProvider,
      Provider<SubForGaPaidTrafficUseCase> stepPProvider) {
    this.component = component;
    this.navigatorProvider = navigatorProvider;
    this.flowProvider = flowProvider;
    this.routerProvider = routerProvider;
    this.stepAProvider = stepAProvider;
    this.stepBProvider = stepBProvider;
    this.stepCProvider = stepCProvider;
    this.stepDProvider = stepDProvider;
    this.stepEProvider = stepEProvider;
    this.stepFProvider = stepFProvider;
    this.stepGProvider = stepGProvider;
    this.stepHProvider = stepHProvider;
    this.stepIProvider = stepIProvider;
    this.stepJProvider = stepJProvider;
    this.stepKProvider = stepKProvider;
    this.stepLProvider = stepLProvider;
    this.stepMProvider = stepMProvider;
    this.stepNProvider = stepNProvider;
    this.stepOProvider = stepOProvider;
    this.stepPProvider = stepPProvider;
  }

  /**
   * The constructor is private, so this is the only way to build the factory. It stores providers
   * rather than values, so no dependency is created until get runs.
   */
  public static OnBoardingMainFlowPresenterFactory create(OnBoardingModule component,
      Provider<TrackEventUseCase> navigatorProvider, Provider<GetUserUseCase> flowProvider,
      Provider<PromoBannerResetUseCase> routerProvider,
      Provider<AiHydrationFeatureCheck> stepAProvider,
      Provider<CreateProfileUseCase> stepBProvider,
      Provider<PrirotecPaymentCheck> stepCProvider,
      Provider<UpdateStoreCountryParamUseCase> stepDProvider,
      Provider<WeightLossFlowAvailability> stepEProvider,
      Provider<GetOnBoardingAdConfigUseCase> stepFProvider,
      Provider<FullCalendarLastCycleCheck> stepGProvider,
      Provider<PregnantFeelingsAvailability> stepHProvider,
      Provider<GynecologicalConditionsCheck> stepIProvider,
      Provider<DueDateQuestionAvailability> stepJProvider,
      Provider<EditHowLongAvailableCheck> stepKProvider,
      Provider<CycleQuestionAvailability> stepLProvider,
      Provider<HealthInsightsCheck> stepMProvider,
      Provider<SmartWatchQuestionAvailability> stepNProvider,
      Provider<JustWantQuestionAvailability> stepOProvider,
      Provider<SubForGaPaidTrafficUseCase> stepPProvider) {
    return new OnBoardingMainFlowPresenterFactory(component, navigatorProvider, flowProvider, routerProvider, stepAProvider, stepBProvider, stepCProvider, stepDProvider, stepEProvider, stepFProvider, stepGProvider, stepHProvider, stepIProvider, stepJProvider, stepKProvider, stepLProvider, stepMProvider, stepNProvider, stepOProvider, stepPProvider);
  }

  /**
   * Serves callers that already hold every instance. All nineteen parameter types differ from each
   * other, so an argument passed in the wrong position fails to compile instead of wiring the
   * wrong dependency.
   */
  public static OnBoardingMainFlowPresenter provideOnBoardingMainFlowPresenter(
      OnBoardingModule component, TrackEventUseCase navigator, GetUserUseCase flow,
      PromoBannerResetUseCase router, AiHydrationFeatureCheck stepA, CreateProfileUseCase stepB,
      PrirotecPaymentCheck stepC, UpdateStoreCountryParamUseCase stepD,
      WeightLossFlowAvailability stepE, GetOnBoardingAdConfigUseCase stepF,
      FullCalendarLastCycleCheck stepG, PregnantFeelingsAvailability stepH,
      GynecologicalConditionsCheck stepI, DueDateQuestionAvailability stepJ,
      EditHowLongAvailableCheck stepK, CycleQuestionAvailability stepL, HealthInsightsCheck stepM,
      SmartWatchQuestionAvailability stepN, JustWantQuestionAvailability stepO,
      SubForGaPaidTrafficUseCase stepP) {
    // If the module returns null for the presenter, the NullPointerException is raised here, at
    // creation, rather than later when the view uses the presenter.
    return Preconditions.checkNotNullFromProvides(component.provideOnBoardingMainFlowPresenter(navigator, flow, router, stepA, stepB, stepC, stepD, stepE, stepF, stepG, stepH, stepI, stepJ, stepK, stepL, stepM, stepN, stepO, stepP));
  }

  @Override
  public OnBoardingMainFlowPresenter get() {
    // Resolves all nineteen providers on every call. Whether each resolved object is fresh or
    // shared depends on how that provider is scoped, not on this class.
    return provideOnBoardingMainFlowPresenter(component, navigatorProvider.get(), flowProvider.get(), routerProvider.get(), stepAProvider.get(), stepBProvider.get(), stepCProvider.get(), stepDProvider.get(), stepEProvider.get(), stepFProvider.get(), stepGProvider.get(), stepHProvider.get(), stepIProvider.get(), stepJProvider.get(), stepKProvider.get(), stepLProvider.get(), stepMProvider.get(), stepNProvider.get(), stepOProvider.get(), stepPProvider.get());
  }
}
