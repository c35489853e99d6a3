package paywall

import androidx.compose.runtime.Composable
import app.input.PurchaseScreen.PurchaseState
import app.input2.PaywallInput
import app.survey.input.PaywallView
import paywall.assistant.ui.AssistantPayWallScreen

/**
 * The assistant's paywall for a paywall input; its outcome reaches the caller as a
 * PurchaseScreen.PurchaseState (a failure as Error, otherwise whether it was purchased).
 */
@Composable
fun AssistantPaywall(input: PaywallInput, submitResult: (PurchaseState) -> Unit) {
    AssistantPayWallScreen(input = input) { state ->
        submitResult(
            when (state) {
                is PaywallView.PurchaseState.Result -> PurchaseState.Result(state.purchased)
                is PaywallView.PurchaseState.Error -> PurchaseState.Error(state.throwable)
            }
        )
    }
}
