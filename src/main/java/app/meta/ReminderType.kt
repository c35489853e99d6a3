package app.meta

/**
 * The content of the weekly reminder, stored by name. The weekly sequence runs OVULATION,
 * LANDADOR, SLEEP, BATHING.
 */
enum class ReminderType {
    OVULATION,
    LANDADOR,
    SLEEP,
    BATHING,
}
