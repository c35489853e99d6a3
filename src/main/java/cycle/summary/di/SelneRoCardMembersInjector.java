package cycle.summary.di;

import com.gartavio.womancalendar.torroNix.cards.summary.mvp.SelneRoCardPresenter;
import com.gartavio.womancalendar.torroNix.cards.summary.ui.SelneRoCardView;

public final class SelneRoCardMembersInjector {
  /**
   * Assigns the field directly, so presenter must stay public on SelneRoCardView.
   */
  public static void injectPresenter(SelneRoCardView instance,
      SelneRoCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
