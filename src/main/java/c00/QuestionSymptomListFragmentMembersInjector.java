/*
 * Dagger members-injection helper: writes the given QuestionSymptomListPresenter provider into the
 * fragment's field without calling it, so injection creates no presenter.
 */
package c00;

import com.gartavio.womancalendar.onboarding.app.step.questions.symptoms.mvp.QuestionSymptomListPresenter;

import javax.inject.Provider;

public final class QuestionSymptomListFragmentMembersInjector {
  public static void injectPresenterProvider(QuestionSymptomListFragment instance,
      Provider<QuestionSymptomListPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
