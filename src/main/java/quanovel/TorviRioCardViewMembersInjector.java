package quanovel;

import com.gartavio.womancalendar.torroNix.cards.torvirio.mvp.TorviRioCardPresenter;

import javax.inject.Provider;

public final class TorviRioCardViewMembersInjector {
  /**
   * Assigns the lateinit field directly; the view keeps the provider, not a presenter.
   */
  public static void injectPresenter(
      TorviRioCardView instance, Provider<TorviRioCardPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
