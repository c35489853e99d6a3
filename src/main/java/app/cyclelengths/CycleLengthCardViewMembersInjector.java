/*
 * Static helpers that write a theme and a presenter directly into a CycleLengthCardView's fields.
 * Each call overwrites whatever the field held, and the class itself cannot be instantiated.
 */
package app.cyclelengths;

import com.gartavio.womancalendar.statistics.cycleLengths.mvp.CycleLengthCardPresenter;
import com.gartavio.womancalendar.statistics.cycleLengths.ui.CycleLengthCardView;

import onboarding7.AppTheme;

public final class CycleLengthCardViewMembersInjector {
  private CycleLengthCardViewMembersInjector() {
  }

  public static void injectTheme(CycleLengthCardView instance, AppTheme theme) {
    instance.theme = theme;
  }

  public static void injectPresenter(CycleLengthCardView instance,
      CycleLengthCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
