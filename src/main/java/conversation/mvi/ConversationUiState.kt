/*
 * Conversation screen state; by default it is loading, has no items and has no input action.
 */
package conversation.mvi

data class ConversationUiState(
    val isLoading: Boolean = true,
    val items: List<ChatItem> = emptyList(),
    val action: InputState? = null,
)
