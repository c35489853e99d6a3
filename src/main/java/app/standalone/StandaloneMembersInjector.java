/*
 * Stores the injected StandalonePresenter provider directly into the presenterProvider field of a
 * StandaloneStepFragment.
 */
package app.standalone;

import com.gartavio.womancalendar.onboarding.app.flow.standalone.mvp.StandalonePresenter;

public final class StandaloneMembersInjector {
  public static void injectPresenter(StandaloneStepFragment instance,
      javax.inject.Provider<StandalonePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
