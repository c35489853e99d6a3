/*
 * Stores the given provider in the fragment's presenterProvider field, so the fragment receives a
 * provider rather than a single presenter.
 */
package pcos.injection;

import com.gartavio.womancalendar.onboarding.assessments.step.questions.pcos.mvp.PCOSFlowPresenter;

public final class PcosFlowPresenterMembersInjector {
  public static void injectFlowPresenter(PcosFlowFragment instance,
      javax.inject.Provider<PCOSFlowPresenter> flowPresenterProvider) {
    instance.presenterProvider = flowPresenterProvider;
  }
}
