/*
 * Moxy view contract for the purchase list screen.
 */
package purchase.view

import app.feedback.FeedbackData
import subscription.Entitlement
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

interface PurchaseListView : MvpView {
    /**
     * Only the latest item list is kept in the view state and replayed when a view reattaches.
     */
    @AddToEndSingle
    fun showItems(
        items: List<Entitlement>,
        productIdWithCancellationError: String? = null
    )

    /**
     * Skipped commands are not stored, so a detached view misses them.
     */
    @Skip
    fun showLoading(isLoading: Boolean)

    @OneExecution
    fun showPurchaseStarted(productId: String)

    @OneExecution
    fun hideProgress()

    @AddToEndSingle
    fun showPurchaseSuccess()

    @Skip
    fun showFeedback(feedbackData: FeedbackData)

    @OneExecution
    fun showPurchaseError()
}
