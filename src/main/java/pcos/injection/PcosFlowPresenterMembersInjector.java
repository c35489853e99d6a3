package pcos.injection;

import com.gartavio.womancalendar.onboarding.assessments.step.questions.pcos.mvp.PCOSFlowPresenter;

import vh0.a_2;

public final class PcosFlowPresenterMembersInjector implements a_2<PcosFlowFragment> {
  /**
   * Stores the provider itself, not a PCOSFlowPresenter; the fragment field must accept that type.
   */
  public static void injectFlowPresenter(PcosFlowFragment instance,
      javax.inject.Provider<PCOSFlowPresenter> flowPresenterProvider) {
    instance.presenterProvider = flowPresenterProvider;
  }
}
