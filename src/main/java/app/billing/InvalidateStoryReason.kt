/*
 * Lists reasons for invalidating stories; only the first four set isCacheKeep to true, and the
 * rest take the false default.
 */
package app.billing

enum class InvalidateStoryReason(val isCacheKeep: Boolean = false) {
    INITIAL(true),
    DEFAULT(true),
    READ(true),
    SELECTED_DATE_CHANGED(true),

    PREMIUM_CHANGED,
    CYCLE_CHANGED,
    DATE_CHANGED,
    SYMPTOMS_CHANGED,
    GOAL_CHANGED,
    RELOAD_REQUESTED
}
