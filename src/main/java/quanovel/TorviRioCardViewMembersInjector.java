package quanovel;

import com.gartavio.womancalendar.torroNix.cards.torvirio.mvp.TorviRioCardPresenter;

import javax.inject.Provider;

import xg0.a_2;

public final class TorviRioCardViewMembersInjector implements a_2<TorviRioCardView> {
  /**
   * Assigns the lateinit field directly; the view keeps the provider, not a presenter.
   */
  public static void injectPresenter(
      TorviRioCardView instance, Provider<TorviRioCardPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
