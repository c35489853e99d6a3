package app.assessment.inject;

import com.gartavio.womancalendar.onboarding.assessments.step.calculation.mvp.AssessmentCalculationPresenter;

import xg0.a_2;

public final class AssessmentCalculationInjector implements
    a_2<AssessmentCalculationFragment> {
  /**
   * Only the provider is assigned. This call creates no presenter and overwrites any earlier
   * provider.
   */
  public static void injectPresenter(AssessmentCalculationFragment instance,
      javax.inject.Provider<AssessmentCalculationPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
