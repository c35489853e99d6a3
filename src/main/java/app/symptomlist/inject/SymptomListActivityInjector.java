/*
 * Assigns the theme and presenter fields of a SymptomListActivity directly; the fields hold
 * nothing until these methods have run.
 */
package app.symptomlist.inject;

import com.gartavio.womancalendar.symptom.list.mvp.SymptomListPresenter;
import com.gartavio.womancalendar.symptom.list.ui.SymptomListActivity;

import onboarding7.AppTheme;

public final class SymptomListActivityInjector {
  public static void injectTheme(SymptomListActivity instance, AppTheme theme) {
    instance.theme = theme;
  }

  public static void injectPresenter(SymptomListActivity instance, SymptomListPresenter presenter) {
    instance.presenter = presenter;
  }
}
