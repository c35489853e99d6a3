/*
 * Assigns a ready CycleSummaryCardPresenter straight into a SelneRoCardView's presenter field,
 * replacing any earlier value.
 */
package selnero.di;

import com.gartavio.womancalendar.torroNix.cards.summary.mvp.CycleSummaryCardPresenter;
import com.gartavio.womancalendar.torroNix.cards.summary.ui.SelneRoCardView;

public final class SelneRoCardView_MembersInjector {
  public static void injectPresenter(
      SelneRoCardView instance, CycleSummaryCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
