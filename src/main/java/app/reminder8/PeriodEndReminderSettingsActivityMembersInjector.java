package app.reminder8;

import com.gartavio.womancalendar.reminder.periodEnd.mvp.PeriodEndReminderSettingsPresenter;
import com.gartavio.womancalendar.reminder.periodEnd.ui.PeriodEndReminderSettingsActivity;

import onboarding7.AppTheme;

/**
 * Sets the activity's fields directly, so presenter and dradarioItem must stay non-private
 * and are assigned before the activity uses them.
 */
public final class PeriodEndReminderSettingsActivityMembersInjector {
    public static void injectPresenter(PeriodEndReminderSettingsActivity instance, PeriodEndReminderSettingsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAppTheme(PeriodEndReminderSettingsActivity instance, AppTheme appTheme) {
        instance.appTheme = appTheme;
    }
}
