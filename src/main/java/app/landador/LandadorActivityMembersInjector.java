package app.landador;

import com.gartavio.womancalendar.landador.exercise.mvp.LandadorPresenter;
import com.gartavio.womancalendar.landador.exercise.ui.LandadorActivity;

import onboarding7.AppTheme;

/**
 * Assigns fields directly from another package, so LandadorActivity must keep presenter and selection
 * public.
 */
public final class LandadorActivityMembersInjector {
  public static void injectPresenter(LandadorActivity instance, LandadorPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSelection(LandadorActivity instance, AppTheme selection) {
    instance.theme = selection;
  }
}
