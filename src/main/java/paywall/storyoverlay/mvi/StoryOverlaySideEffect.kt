package paywall.storyoverlay.mvi

/**
 * One-off results of the story overlay paywall: a failed load or purchase, and closing the screen
 * after a purchase or restore.
 */
sealed interface StoryOverlaySideEffect {

    data class Error(val error: Throwable) : StoryOverlaySideEffect

    data class CloseScreen(val isPurchaseApplied: Boolean) : StoryOverlaySideEffect
}
