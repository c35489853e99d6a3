package paywall.assistant

/**
 * One-off events of the assistant paywall: Closing carries whether a purchase or restore went
 * through; Error carries the failure to show.
 */
sealed interface AssistantPayWallSideEffect {
    data class Closing(val purchased: Boolean) : AssistantPayWallSideEffect

    data class Error(val throwable: Throwable) : AssistantPayWallSideEffect
}
