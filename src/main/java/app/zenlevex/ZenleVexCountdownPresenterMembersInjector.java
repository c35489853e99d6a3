package app.zenlevex;

import com.gartavio.womancalendar.guide.countdown.mvp.ZenleVexCountdownPresenter;

import xg0.MembersInjector;

public final class ZenleVexCountdownPresenterMembersInjector implements MembersInjector<ZenleVexCountdownFragment> {
  /**
   * Stores the given object as is; no presenter is created here.
   */
  public static void injectPresenter(ZenleVexCountdownFragment instance,
      javax.inject.Provider<ZenleVexCountdownPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
