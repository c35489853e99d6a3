package conversation.mvi

/**
 * The conversation's side effects under the name its submit actions use.
 */
typealias ConversationEffect = ConversationSideEffect
