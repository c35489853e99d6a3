/*
 * Renders the assistant paywall screen for the survey input, passing the input and the purchase
 * callback straight through so the screen reports its PurchaseState to the caller.
 */
package app.assistant

import androidx.compose.runtime.Composable
import app.input2.PaywallInput
import app.survey.input.PaywallView
import paywall.assistant.ui.AssistantPayWallScreen

class InputPaywallWidgetImpl : PaywallView {

    @Composable
    override fun render(input: PaywallInput, submitResult: (PaywallView.PurchaseState) -> Unit) {
        AssistantPayWallScreen(
            input = input,
            submitResult = submitResult
        )
    }
}
