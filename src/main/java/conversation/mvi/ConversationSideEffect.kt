package conversation.mvi

/**
 * One-off events from ConversationViewModel that the screen hands to its host: finish the
 * conversation, open a link, open an image.
 */
sealed interface ConversationSideEffect {
    data object Finish : ConversationSideEffect

    data class OpenUrl(val url: String) : ConversationSideEffect

    data class OpenImage(val url: String) : ConversationSideEffect
}
