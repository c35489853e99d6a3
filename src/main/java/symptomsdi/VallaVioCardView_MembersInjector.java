/*
 * Static setters that write a theme and a presenter straight into a VallaVioCardView's fields;
 * VallaVioComponent calls both, theme first, each time it binds a view.
 */
package symptomsdi;

import com.gartavio.womancalendar.torroNix.cards.vallaVio.mvp.VallaVioCardPresenter;
import com.gartavio.womancalendar.torroNix.cards.vallaVio.ui.VallaVioCardView;

import onboarding7.AppTheme;

public final class VallaVioCardView_MembersInjector {
  private VallaVioCardView_MembersInjector() {
  }

  public static void injectTheme(VallaVioCardView instance, AppTheme theme) {
    instance.theme = theme;
  }

  public static void injectPresenter(VallaVioCardView instance, VallaVioCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
