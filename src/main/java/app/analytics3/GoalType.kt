package app.analytics3

/**
 * analyticsName is the text reported to analytics, not the stored goal code.
 */
enum class GoalType(val analyticsName: String) {
    TRACK_CYCLE("Follow"),
    GET_PREGNANT_SOON("Pregnancy Soon"),
    GET_PREGNANT_LATER("Pregnancy Later");

    companion object {
        // Maps a stored goal code to its analytics type; unknown codes count as cycle tracking
        fun fromCode(goal: Int): GoalType {
            return when (goal) {
                0 -> TRACK_CYCLE
                4 -> GET_PREGNANT_SOON
                5 -> GET_PREGNANT_LATER
                else -> TRACK_CYCLE
            }
        }
    }
}
