/*
 * Sets the fragment's presenterProvider field to the given provider, so the fragment holds the
 * provider rather than a ready presenter.
 */
package app.zenlevex;

import com.gartavio.womancalendar.guide.countdown.mvp.ZenleVexCountdownPresenter;

public final class ZenleVexCountdownPresenterMembersInjector {
  public static void injectPresenter(ZenleVexCountdownFragment instance,
      javax.inject.Provider<ZenleVexCountdownPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
