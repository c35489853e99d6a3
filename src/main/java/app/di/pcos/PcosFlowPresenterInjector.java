/*
 * Assigns the given PCOSFlowPresenter provider to the fragment's presenterProvider field; no
 * presenter is created here, only the provider stored.
 */
package app.di.pcos;

import com.gartavio.womancalendar.onboarding.assessments.step.questions.pcos.mvp.PCOSFlowPresenter;

import pcos.injection.PcosFlowFragment;

public final  class PcosFlowPresenterInjector {
  public static void injectPresenter(PcosFlowFragment instance,
      javax.inject.Provider<PCOSFlowPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
