/*
 * Sets the fragment's presenterProvider field; the fragment keeps the provider itself, not a
 * presenter instance.
 */
package assessmentquestion;

import com.gartavio.womancalendar.onboarding.assessments.step.questions.base.mvp.AssessmentQuestionPresenter;

public final class AssessmentQuestionMembersInjector {
  public static void injectPresenterProvider(AssessmentQuestionFragment instance,
      javax.inject.Provider<AssessmentQuestionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
