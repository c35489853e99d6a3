/*
 * Gives each story type a story id prefix and a key name prefix.
 */
package app.billing

enum class StoryType(val storyIdPrefix: String, val keyNamePrefix: String) {
    /**
     * CYCLE_INFO is the only type with an empty story id prefix.
     */
    CYCLE_INFO("", "cycle_story"),
    CONCEPTION_CHANCE("conception_chance", "conception_chance_story"),
    DUE_DATE("due_date", "due_dte_story"),
    SEX_DRIVE("sex_drive", "sex_drive_story"),
    NO_CYCLES("no_cycles", "no_cycles_story"),
    PRODUCTIVITY_CALENDAR("productivity_calendar", "productivity_calendar_story")
}
