/*
 * Assigns a presenter provider to the fragment's presenterProvider field. No presenter is created
 * during injection; the fragment receives the provider itself.
 */
package app.onboarding.stepfragment;

import com.gartavio.womancalendar.onboarding.assessments.step.questions.base.mvp.AssessmentQuestionPresenter;

import assessmentquestion.AssessmentQuestionFragment;

public final class AssessmentQuestionPresenterInjector {
  public static void injectPresenter(AssessmentQuestionFragment instance,
      javax.inject.Provider<AssessmentQuestionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
