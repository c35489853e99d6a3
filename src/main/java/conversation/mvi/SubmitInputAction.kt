/*
 * Submits a button answer through the view model as a button-answer action, with the input's
 * single node id and the current item count.
 */
package conversation.mvi

import app.analytics.chatbot.ChatbotUserActionEvent
import app.input2.ButtonInput
import org.orbitmvi.orbit.syntax.Syntax as ContainerScope

internal class SubmitInputAction(
    private val viewModel: ConversationViewModel,
    private val input: ButtonInput,
    private val scope: ContainerScope<ConversationUiState, ConversationEffect>,
) {
    suspend operator fun invoke() {
        // The item count is read from the scope's state when this runs, so it includes any earlier
        // reductions.
        viewModel.callSubmit(
            type = ChatbotUserActionEvent.UserActionType.BUTTON_ANSWER,
            nodeIds = listOf(input.nodeId),
            itemCount = scope.state.items.size
        )
    }
}
