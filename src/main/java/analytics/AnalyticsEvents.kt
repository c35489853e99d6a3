package analytics

/**
 * Events of the intro slides.
 */
object AnalyticsEvents {

    /**
     * An intro slide shown: "Intro" with the slide as its "Step".
     */
    fun forStep(stepName: String): AnalyticsEvent = AnalyticsEvent("Intro").apply { put("Step", stepName) }
}
