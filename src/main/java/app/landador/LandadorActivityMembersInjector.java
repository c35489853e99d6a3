package app.landador;

import com.gartavio.womancalendar.landador.exercise.mvp.LandadorPresenter;
import com.gartavio.womancalendar.landador.exercise.ui.LandadorActivity;

import onboarding7.AppTheme;

import xg0.a_2;

/**
 * Assigns fields directly from another package, so LandadorActivity must keep presenter and selection
 * public.
 */
public final class LandadorActivityMembersInjector implements a_2<LandadorActivity> {
  public static void injectPresenter(LandadorActivity instance, LandadorPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSelection(LandadorActivity instance, AppTheme selection) {
    instance.theme = selection;
  }
}
