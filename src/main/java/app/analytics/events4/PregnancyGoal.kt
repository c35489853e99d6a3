/*
 * Pregnancy goals, each with its analytics label. fromCode maps codes 4 and 5, and any other code
 * falls back to TRACK_CYCLE.
 */
package app.analytics.events4

enum class PregnancyGoal(val analyticsName: String) {
    TRACK_CYCLE("Follow"),
    GET_PREGNANT_SOON("Pregnancy Soon"),
    GET_PREGNANT_LATER("Pregnancy Later");

    companion object {
        fun fromCode(goal: Int): PregnancyGoal {
            return when (goal) {
                4 -> GET_PREGNANT_SOON
                5 -> GET_PREGNANT_LATER
                else -> TRACK_CYCLE
            }
        }
    }
}
