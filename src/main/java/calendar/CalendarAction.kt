package calendar

import app.analytics.calendar.AnalyticsScreen

/**
 * What the older calendar screen was opened to do: the calendar itself, the PCOS assessment, or,
 * from the widget, a note (the day info of today) or an edit of the cycle. The widget's actions
 * carry the widget as their source, as the build's ShortcutAction does.
 */
enum class CalendarAction {
    SHOW_CALENDAR,
    ADD_NOTE_WIDGET,
    EDIT_CYCLE_WIDGET,
    PCOS_ASSESSMENT;

    companion object {
        /**
         * An edit of the cycle: the calendar takes the action's source for its edit events.
         */
        @JvmStatic
        fun isSourceAction(action: CalendarAction): Boolean = action == EDIT_CYCLE_WIDGET

        @JvmStatic
        fun getSource(action: CalendarAction): AnalyticsScreen = when (action) {
            EDIT_CYCLE_WIDGET -> AnalyticsScreen.WIDGET
            else -> AnalyticsScreen.CALENDAR
        }

        /**
         * A note: the calendar opens the day info of today.
         */
        @JvmStatic
        fun isDayInfoAction(action: CalendarAction): Boolean = action == ADD_NOTE_WIDGET

        @JvmStatic
        fun getViewSource(action: CalendarAction): AnalyticsScreen = when (action) {
            ADD_NOTE_WIDGET -> AnalyticsScreen.WIDGET
            else -> AnalyticsScreen.DAY_INFO
        }
    }
}
