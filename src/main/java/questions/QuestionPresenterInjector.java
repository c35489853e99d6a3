package questions;

import com.gartavio.womancalendar.onboarding.app.step.questions.mvp.QuestionPresenter;

import xg0.a_2;

/**
 * Stores the provider, not a presenter. The view decides when to create one.
 */
public final class QuestionPresenterInjector implements a_2<QuestionView> {
  public static void injectPresenter(QuestionView instance,
      javax.inject.Provider<QuestionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
