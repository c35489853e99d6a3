/*
 * Runs the visible steps of submitting an answer: the user's text is appended as an outgoing
 * message, then a caller-supplied block runs, then a loading indicator appears, and then the
 * script input is submitted. The result goes to the view model's action runner with a continuation
 * bound to the same view model.
 */
package conversation.mvi

import app.input2.NodeInput
import app.script.interactor.SubmitScriptInputUseCase
import org.orbitmvi.orbit.syntax.Syntax as ContainerScope
import org.orbitmvi.orbit.syntax.IntentContext as MviStoreScope
import kotlinx.coroutines.delay

internal class SubmitLambda(
    private val block: suspend () -> Unit,
    private val viewModel: ConversationViewModel,
    private val input: NodeInput,
    private val items: List<Any>,
    private val text: String,
) {
    suspend operator fun invoke(scope: ContainerScope<ConversationUiState, ConversationEffect>) {
        scope.reduce {
            appendMessageState(text)
        }
        block.invoke()
        // The two 300 ms pauses space out the echoed message, the loading state and the request.
        delay(300)
        scope.reduce { setLoadingState() }
        delay(300)
        val session = viewModel.session
        val action = SubmitScriptInputUseCase.Param(
            session = session,
            input = input,
            options = items
        )
        val result = viewModel.submitScriptInputUseCase.executeForResult(action)
        viewModel.callRunAction(result, SubmitContinuation(viewModel))
    }

    private fun MviStoreScope<ConversationUiState>.appendMessageState(text: String): ConversationUiState =
        state.copy(
            isLoading = false,
            items = state.items.appendOutMessage(text),
            action = null
        )

    private fun MviStoreScope<ConversationUiState>.setLoadingState(): ConversationUiState =
        state.copy(isLoading = true)
}
