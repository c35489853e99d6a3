package conversation.mvi

/**
 * The defaults describe the first frame: loading, no items, no action pending.
 */
data class ConversationUiState(
    val isLoading: Boolean = true,
    val items: List<ChatItem> = emptyList(),
    val action: InputState? = null,
    // The user's reaction to each rated answer, by the answer's analytics id: liked or not.
    val feedback: Map<String, Boolean> = emptyMap(),
)
