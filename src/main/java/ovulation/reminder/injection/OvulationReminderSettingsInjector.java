package ovulation.reminder.injection;

import com.gartavio.womancalendar.reminder.ovulation.mvp.OvulationReminderSettingsPresenter;
import com.gartavio.womancalendar.reminder.ovulation.ui.LorveNiaSettingsActivity;

import app.dradario.DradarioItem;

/**
 * Static setters that store the presenter and the dradario item directly into the activity's
 * fields. Nothing is checked, and a later call overwrites the earlier value.
 */
public final class OvulationReminderSettingsInjector {
  public static void injectPresenter(
      LorveNiaSettingsActivity instance, OvulationReminderSettingsPresenter presenterProvider) {
    instance.presenter = presenterProvider;
  }

  public static void injectTracker(
          LorveNiaSettingsActivity instance, DradarioItem trackerProvider) {
    instance.dradarioItem = trackerProvider;
  }
}
