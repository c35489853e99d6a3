/*
 * Card view that shows one subscription entitlement with its status, an unsubscribe control and a
 * cancellation error line. The constructor styles the card and inflates its layout into it. Child
 * views are looked up lazily on first use, which happens only after that inflation. Each bind call
 * resets the button and progress state before wiring the click and setting the status texts.
 */
package subscription.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.R.id as ViewIds
import androidx.core.text.HtmlCompat
import subscription.Entitlement

class SubscriptionItemView(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    /**
     * Each lazy lookup runs once, on first access after init has inflated the layout; the id must
     * exist in that layout or the non-null property fails.
     */
    private val tvSubTitle: MaterialTextView by lazy { findViewById(ViewIds.tvSubTitle) }
    private val btnUnsubscribe: View by lazy { findViewById(ViewIds.btnUnsubscribe) }
    private val groupUnsubscribe: Group by lazy { findViewById(ViewIds.groupUnsubscribe) }
    private val tvErrorText: MaterialTextView by lazy { findViewById(ViewIds.tvErrorText) }
    private val progressBar: ProgressBar by lazy { findViewById(ViewIds.progressBar) }

    init {
        preventCornerOverlap = false
        cardElevation = 0f
        useCompatPadding = false
        strokeWidth = 0
        radius = resources.getDimension(R.dimen.corner_size_large)
        // Inflating with this card as the parent makes the layout's views children of the card,
        // which the lazy lookups rely on.
        inflate(context, R.layout.view_subscription_item, this)
    }

    fun bind(
        item: Entitlement,
        hasCancellationError: Boolean,
        cancelAction: (productId: String) -> Unit
    ) {
        // "click" handler
        btnUnsubscribe.alpha = 1f
        // Reset on every bind because a reused view may still show the hidden button and the
        // spinner from an earlier click.
        progressBar.visibility = View.GONE
        btnUnsubscribe.setOnClickListener {
            btnUnsubscribe.alpha = 0f
            progressBar.visibility = View.VISIBLE
            // The button stays hidden and the spinner stays visible until bind is called again;
            // nothing here restores them.
            cancelAction(item.productId)
        }

        // bind data
        val isVisible = item.detailedStatus in Entitlement.DetailedStatus.activeOrCancelledStatuses
        // Unsubscribe controls and the active label appear only for statuses in
        // activeOrCancelledStatuses; any other status hides the group and shows the cancelled
        // label.
        groupUnsubscribe.visibility = if (isVisible) View.VISIBLE else View.GONE
        val statusLabel = if (isVisible) R.string.subscriptions_item_status_active
        else R.string.subscriptions_item_status_cancelled
        tvSubTitle.text = HtmlCompat.fromHtml(context.getString(statusLabel), 63)
        // The error line follows only the flag passed in, whatever the entitlement's status.
        tvErrorText.visibility = if (hasCancellationError) View.VISIBLE else View.GONE
    }
}
