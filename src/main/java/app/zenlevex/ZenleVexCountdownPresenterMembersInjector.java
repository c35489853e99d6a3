package app.zenlevex;

import com.gartavio.womancalendar.guide.countdown.mvp.ZenleVexCountdownPresenter;

import dagger.MembersInjector;

public final class ZenleVexCountdownPresenterMembersInjector implements MembersInjector<ZenleVexCountdownFragment> {
  /**
   * Stores the given object as is; no presenter is created here.
   */
  public static void injectPresenter(ZenleVexCountdownFragment instance,
      si0.a_2<ZenleVexCountdownPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
