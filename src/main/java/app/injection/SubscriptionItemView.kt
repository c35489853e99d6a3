/*
 * Card view that shows one subscription and lets the user start cancelling it. init styles the
 * card and inflates its layout into itself, and child views are looked up lazily on first use.
 * bind resets the loading state, installs the click handler for the current item, shows the
 * unsubscribe controls only for ACTIVE items, fills the status text and toggles the error line. A
 * click hides the button, shows the progress bar and passes the item's productId to the caller,
 * and the next bind call restores the button.
 */
package app.injection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R
import app.billing2.BillingItemEntity
import androidx.core.text.HtmlCompat

class SubscriptionItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    /**
     * Each lookup runs once, on first access, which has to come after inflate in init or
     * findViewById finds nothing.
     */
    private val tvSubTitle by lazy { findTvSubTitle() }
    private val btnUnsubscribe by lazy { findBtnUnsubscribe() }
    private val groupUnsubscribe by lazy { findGroupUnsubscribe() }
    private val tvErrorText by lazy { findTvErrorText() }
    private val progressBar by lazy { findProgressBar() }

    /**
     * Flat card: no elevation, stroke or compat padding, only the large corner radius.
     */
    init {
        preventCornerOverlap = false
        cardElevation = 0.0f
        useCompatPadding = false
        strokeWidth = 0
        radius = resources.getDimension(R.dimen.corner_size_large)

        inflate(context, R.layout.view_subscription_item, this)
    }

    private fun findBtnUnsubscribe(): View {
        return findViewById(R.id.btnUnsubscribe)
    }

    private fun findGroupUnsubscribe(): Group {
        return findViewById(R.id.groupUnsubscribe)
    }

    private fun findProgressBar(): ProgressBar {
        // The id comes from the R class of the ru.evtatia.sdk.auth package rather than this app's
        // R.
        return findViewById(ru.evtatia.sdk.auth.R.id.progressBar)
    }

    private fun findTvErrorText(): MaterialTextView {
        return findViewById(R.id.tvErrorText)
    }

    private fun findTvSubTitle(): MaterialTextView {
        return findViewById(R.id.tvSubTitle)
    }

    /**
     * Alpha 0 hides the button while keeping its place in the layout, unlike GONE; the progress
     * bar then shows until bind runs again.
     */
    private fun onUnsubscribeClicked(
        cancelAction: (String) -> Unit,
        item: BillingItemEntity,
        view: View
    ) {
        btnUnsubscribe.alpha = 0f
        progressBar.visibility = View.VISIBLE
        cancelAction(item.productId)
    }

    fun bind(
        item: BillingItemEntity,
        hasCancellationError: Boolean,
        cancelAction: (productId: String) -> Unit
    ) {
        // Undoes what onUnsubscribeClicked changed, and the listener is replaced so it captures
        // the item and callback of this bind call.
        btnUnsubscribe.alpha = 1f
        progressBar.visibility = View.GONE
        btnUnsubscribe.setOnClickListener { onUnsubscribeClicked(cancelAction, item, it) }

        val isActive = item.status == BillingItemEntity.PurchaseStatus.ACTIVE
        // Setting the Group's visibility applies to every view the Group references.
        groupUnsubscribe.visibility = if (isActive) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The string resource is parsed as HTML, so markup inside it is rendered rather than shown
        // as text.
        tvSubTitle.text = HtmlCompat.fromHtml(
            context.getString(
                if (isActive) {
                    R.string.subscriptions_item_status_active
                } else {
                    R.string.subscriptions_item_status_cancelled
                }
            ),
            63
        )

        tvErrorText.visibility = if (hasCancellationError) VISIBLE else GONE
    }
}
