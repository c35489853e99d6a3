package assistant3

import androidx.compose.runtime.Composable
import app.input.PurchaseScreen
import app.input.PurchaseScreen.PurchaseState
import feed.FeedItem
import paywall.AssistantPaywall

class InputPaywallWidgetImpl : PurchaseScreen {
    @Composable
    override fun invoke(
        input: FeedItem,
        submitResult: (state: PurchaseState) -> Unit
    ) {
        // The feed item and the callback are passed on unchanged, and the paywall reports its
        // outcome through submitResult.
        AssistantPaywall(input, submitResult)
    }
}
