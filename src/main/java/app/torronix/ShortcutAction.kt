/*
 * Defines the shortcut actions and groups some of them. The companion's extension functions check
 * whether an action is in the edit-cycle list or the add-note list, and map each add-note action
 * to the AnalyticsScreen used as the note's source.
 */
package app.torronix

import app.analytics.calendar.AnalyticsScreen

enum class ShortcutAction {
    EDIT_CYCLE_PDF,
    EDIT_CYCLE_WIDGET,
    SHOW_CALENDAR,
    ADD_NOTE_WIDGET,

    ADD_NOTE_PMS_NOTIFICATION,
    ADD_NOTE_ANALYSIS,
    ADD_NOTE_DRADARIO,

    PCOS_ASSESSMENT,

    SHOW_FIRST_STORY,

    ABOUT_CONCEPTION,

    PREV_CYCLE_DETAILS;

    companion object {
        private val editCycleActions = listOf(EDIT_CYCLE_PDF, EDIT_CYCLE_WIDGET)
        private val addNoteActions = listOf(ADD_NOTE_WIDGET, ADD_NOTE_PMS_NOTIFICATION, ADD_NOTE_ANALYSIS, ADD_NOTE_DRADARIO)

        fun ShortcutAction.isAddNoteAction(): Boolean {
            return addNoteActions.contains(this)
        }

        fun ShortcutAction.isEditCycleAction(): Boolean {
            return editCycleActions.contains(this)
        }

        /**
         * Any action outside the four add-note cases, including both edit-cycle actions and
         * SHOW_CALENDAR, falls back to DAY_INFO, so this never fails for a non-note action.
         */
        fun ShortcutAction.toNoteSource(): AnalyticsScreen {
            return when (this) {
                ADD_NOTE_WIDGET -> AnalyticsScreen.WIDGET
                ADD_NOTE_PMS_NOTIFICATION -> AnalyticsScreen.PMS_NOTIFICATION
                ADD_NOTE_ANALYSIS -> AnalyticsScreen.EMPTY_STATE_ANALYSIS
                ADD_NOTE_DRADARIO -> AnalyticsScreen.PILL_POPUP
                else -> AnalyticsScreen.DAY_INFO
            }
        }
    }
}
