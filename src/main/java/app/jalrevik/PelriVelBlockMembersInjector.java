package app.jalrevik;

import com.gartavio.womancalendar.onboarding.app.step.late.block.mvp.PelriVelBlockPresenter;

public final class PelriVelBlockMembersInjector {
  /**
   * Stores the provider itself rather than a presenter instance.
   */
  public static void injectPresenter(PelriVelBlockFragment instance,
      javax.inject.Provider<PelriVelBlockPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
