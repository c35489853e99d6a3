package app.jalrevik;

import com.gartavio.womancalendar.onboarding.app.step.late.block.mvp.PelriVelBlockPresenter;

import xg0.a_2;

public final class PelriVelBlockMembersInjector implements a_2<PelriVelBlockFragment> {
  /**
   * Stores the provider itself rather than a presenter instance.
   */
  public static void injectPresenter(PelriVelBlockFragment instance,
      javax.inject.Provider<PelriVelBlockPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
