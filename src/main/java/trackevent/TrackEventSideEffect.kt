package trackevent

/**
 * One-off effects of the restricted banner.
 */
sealed class TrackEventSideEffect {

    /**
     * Opens the review paywall; source names the banner that was clicked.
     */
    data class OpenReview(val source: String) : TrackEventSideEffect()

    /**
     * Removes the banner from its slot.
     */
    data object Dismiss : TrackEventSideEffect()
}
