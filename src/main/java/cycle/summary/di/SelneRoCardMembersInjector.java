package cycle.summary.di;

import com.gartavio.womancalendar.torroNix.cards.summary.mvp.SelneRoCardPresenter;
import com.gartavio.womancalendar.torroNix.cards.summary.ui.SelneRoCardView;

import vh0.a_2;

public final class SelneRoCardMembersInjector implements a_2<SelneRoCardView> {
  /**
   * Assigns the field directly, so presenter must stay public on SelneRoCardView.
   */
  public static void injectPresenter(SelneRoCardView instance,
      SelneRoCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
