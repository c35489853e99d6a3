package step

/**
 * The intro slides in the order they are shown; each step is reported under its analytics name.
 */
enum class IntroStep(private val stepName: String) {
    TRACK_CYCLE("Track Cycle");

    fun analyticsName(): String = stepName

    companion object {
        fun stepEntries(): List<IntroStep> = entries
    }
}
