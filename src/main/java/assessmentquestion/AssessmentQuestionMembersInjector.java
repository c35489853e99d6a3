package assessmentquestion;

import com.gartavio.womancalendar.onboarding.assessments.step.questions.base.mvp.AssessmentQuestionPresenter;

import vh0.a_2;

/**
 * Writes the field directly, so presenterProvider must stay visible to this package.
 */
public final class AssessmentQuestionMembersInjector implements a_2<AssessmentQuestionFragment> {
  public static void injectPresenterProvider(AssessmentQuestionFragment instance,
      javax.inject.Provider<AssessmentQuestionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
