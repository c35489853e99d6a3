package cycle.summary.di;

import com.gartavio.womancalendar.torroNix.cards.summary.mvp.CycleSummaryCardPresenter;
import com.gartavio.womancalendar.torroNix.cards.summary.ui.SelneRoCardView;

public final class CycleSummaryCardMembersInjector {
  /**
   * Assigns the field directly, so presenter must stay public on SelneRoCardView.
   */
  public static void injectPresenter(SelneRoCardView instance,
      CycleSummaryCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
