package calendar.edit.di;

import com.gartavio.womancalendar.calendar.edit.base.mvp.EditModePresenter;
import com.gartavio.womancalendar.calendar.edit.mvp.CalendarEditPresenter;
import com.gartavio.womancalendar.calendar.edit.ui.CalendarEditActivity;

import onboarding7.AppTheme;

/**
 * The activity keeps a provider for each presenter, not a presenter, so the activity decides when
 * instances are obtained. The theme is set directly.
 */
public final class CalendarEditActivityMembersInjector {
    public static void injectDradarioItem(CalendarEditActivity instance, AppTheme dradarioItem) {
        instance.theme = dradarioItem;
    }

    /**
     * The provider itself is stored; nothing is resolved during injection.
     */
    public static void injectCalendarEditPresenter(CalendarEditActivity instance, javax.inject.Provider<CalendarEditPresenter> calendarEditPresenterProvider) {
        instance.presenterProvider = calendarEditPresenterProvider;
    }

    public static void injectEditModePresenter(CalendarEditActivity instance, javax.inject.Provider<EditModePresenter> editModePresenterProvider) {
        instance.editPresenterProvider = editModePresenterProvider;
    }
}
