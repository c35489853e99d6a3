/*
 * Defines the commands a billing presenter sends to its Moxy view; each annotation sets whether a
 * command is replayed when the view reattaches.
 */
package billing.view

import app.feedback.FeedbackData
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import app.billing2.BillingItemEntity

interface BillingView : MvpView {
    @OneExecution
    fun showPurchaseProduct(productId: String?)

    /**
     * Skip commands are dropped while no view is attached, so a reattached view does not get its
     * loading state back.
     */
    @Skip
    fun setLoading(isLoading: Boolean)

    @OneExecution
    fun showPurchaseComplete()

    @AddToEndSingle
    fun showBillingItems(
        items: List<@JvmSuppressWildcards BillingItemEntity>,
        productIdWithCancellationError: String? = null
    )

    @Skip
    fun showFeedback(feedbackData: FeedbackData?)

    @AddToEndSingle
    fun showPaywall()

    @OneExecution
    fun showErrorMessage()
}
