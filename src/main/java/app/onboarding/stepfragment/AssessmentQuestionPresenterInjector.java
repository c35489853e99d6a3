package app.onboarding.stepfragment;

import com.gartavio.womancalendar.onboarding.assessments.step.questions.base.mvp.AssessmentQuestionPresenter;

import xg0.a_2;

/**
 * Stores the provider itself, not a presenter, so the view decides when a presenter is created.
 */
public final class AssessmentQuestionPresenterInjector implements a_2<AssessmentQuestionView> {
  public static void injectPresenter(AssessmentQuestionView instance,
      javax.inject.Provider<AssessmentQuestionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
