package app.meta

/**
 * Reminder type codes (SettingsBase.getVersion) grouped by use.
 */
object ReminderConstants {

    /**
     * Types listed in the reminder list, in display order: the types whose settings screen
     * ReminderListPresenter.showReminderType opens (the order of ReminderListAdapter's titles, then
     * the daily tasks reminder). A type shows once a reminder of it is stored.
     */
    @JvmField
    val MANUAL: List<Int> = listOf(0, 1, 5, 2, 11, 10, 9, 16, 28)

    /**
     * Types LoadReminderTypesUseCase makes sure are stored; its createReminder knows 0, 1 and 2, and
     * skips the others.
     */
    @JvmField
    val ALL_TYPES: List<Int> = MANUAL

    /**
     * Types of the sale reminders, refreshed together by SalesReminderAction.
     */
    @JvmField
    val SALES: List<Int> = listOf(12, 13)
}
