package selnero.di;

import com.gartavio.womancalendar.torroNix.cards.summary.mvp.SelneRoCardPresenter;
import com.gartavio.womancalendar.torroNix.cards.summary.ui.SelneRoCardView;

import xg0.a_2;

public final class SelneRoCardView_MembersInjector implements a_2<SelneRoCardView> {
  /**
   * Assigns the field directly, so presenter must stay accessible from this package.
   */
  public static void injectPresenter(
      SelneRoCardView instance, SelneRoCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
