/*
 * Turns a paywall purchase outcome into conversation state changes or a submission. On error it
 * reduces state out of loading into the error input state, then passes the throwable to the view
 * model. A completed purchase auto-submits the paywall input, and an unpurchased result only
 * applies the same non-loading error state.
 */
package conversation.mvi

import app.input2.PaywallInput
import app.survey.input.PaywallView
import org.orbitmvi.orbit.syntax.Syntax as ContainerScope
import org.orbitmvi.orbit.syntax.IntentContext as MviStoreScope

internal class SubmitInputCollector(
    private val purchaseState: PaywallView.PurchaseState,
    private val viewModel: ConversationViewModel,
    private val input: PaywallInput,
) {
    suspend operator fun invoke(scope: ContainerScope<ConversationUiState, ConversationEffect>) {
        when (purchaseState) {
            is PaywallView.PurchaseState.Error -> {
                scope.reduce { clearStatus() }
                viewModel.resetStatus(purchaseState.throwable)
            }

            is PaywallView.PurchaseState.Result -> {
                when (purchaseState.purchased) {
                    // Only the input is passed; the other parameters keep their defaults
                    true -> viewModel.autoSubmit(input = input)
                    false -> scope.reduce { resetStatus() }
                }
            }
        }
    }

    private fun MviStoreScope<ConversationUiState>.clearStatus(): ConversationUiState =
        state.copy(
            isLoading = false,
            action = InputState.Error
        )

    /**
     * Produces the same state as clearStatus: loading off and the action set to InputState.Error.
     */
    private fun MviStoreScope<ConversationUiState>.resetStatus(): ConversationUiState =
        state.copy(
            isLoading = false,
            action = InputState.Error
        )
}
