/*
 * Assigns a QuestionPresenter provider to the view's presenterProvider field. No presenter is
 * created during injection.
 */
package questions;

import com.gartavio.womancalendar.onboarding.app.step.questions.mvp.QuestionPresenter;

public final class QuestionPresenterInjector {
  public static void injectPresenter(QuestionView instance,
      javax.inject.Provider<QuestionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
