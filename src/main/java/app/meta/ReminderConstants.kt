package app.meta

/**
 * Reminder type codes (SettingsBase.getVersion) grouped by use.
 */
object ReminderConstants {

    /**
     * Types listed in the reminder list, in display order.
     */
    @JvmField
    val MANUAL: List<Int> = listOf(0, 1, 2)

    /**
     * Types LoadReminderTypesUseCase makes sure are stored (its createReminder knows 0, 1 and 2).
     */
    @JvmField
    val ALL_TYPES: List<Int> = MANUAL

    /**
     * Types of the sale reminders, refreshed together by SalesReminderAction.
     */
    @JvmField
    val SALES: List<Int> = listOf(12, 13)
}
