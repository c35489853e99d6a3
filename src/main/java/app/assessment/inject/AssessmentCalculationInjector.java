/*
 * Assigns the given presenter provider to an AssessmentCalculationFragment's presenterProvider
 * field, a single field-injection step with no other logic.
 */
package app.assessment.inject;

import com.gartavio.womancalendar.onboarding.assessments.step.calculation.mvp.AssessmentCalculationPresenter;

public final class AssessmentCalculationInjector {
  public static void injectPresenter(AssessmentCalculationFragment instance,
      javax.inject.Provider<AssessmentCalculationPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
