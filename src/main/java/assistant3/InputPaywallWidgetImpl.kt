/*
 * Fills the PurchaseScreen contract by passing the paywall input and result callback straight to
 * the AssistantPaywall composable, which reports the purchase state back.
 */
package assistant3

import androidx.compose.runtime.Composable
import app.input.PurchaseScreen
import app.input.PurchaseScreen.PurchaseState
import app.input2.PaywallInput as FeedItem
import paywall.AssistantPaywall

class InputPaywallWidgetImpl : PurchaseScreen {
    @Composable
    override fun show(
        input: FeedItem,
        submitResult: (state: PurchaseState) -> Unit
    ) {
        AssistantPaywall(input, submitResult)
    }
}
