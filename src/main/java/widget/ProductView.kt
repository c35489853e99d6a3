/*
 * Builds a paywall product card from an inflated layout and fills it from an InAppProduct.
 * bindProduct and bindTrialProduct set the title and price line and replace the click listener.
 * Both pass the price through formatPrice, which puts the struck-through yearly price in front
 * when one is given. setDiscount shows the badge that init hid, and setSelected swaps the check
 * icon.
 */
package widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.analytics.event.LogEvent
import app.billing3.InAppProduct
import com.gartavio.womancalendar.R
import pricing.PriceFormatter
import java.math.BigDecimal
import java.util.Locale

/**
 * A product card of the main paywall: the product's title and price, the full yearly price it is
 * compared with (struck through) when given, and its discount. The card is checked while selected.
 * Price formatting errors are reported through onEvent.
 */
class ProductView(
    context: Context,
    private val onEvent: (LogEvent) -> Unit
) : FrameLayout(context) {

    private val checkImage: ImageView
    private val discountText: TextView
    private val priceText: TextView
    private val titleText: TextView

    init {
        inflate(context, R.layout.view_paywall_product, this)
        checkImage = findViewById(R.id.ivCheck)
        discountText = findViewById(R.id.tvDiscount)
        priceText = findViewById(R.id.tvProductPrice)
        titleText = findViewById(R.id.tvProductTitle)
        // The discount badge stays hidden until setDiscount is called, and nothing here hides it
        // again.
        discountText.visibility = View.GONE
        // Runs the override below, so the card starts with the unchecked icon.
        setSelected(false)
    }

    fun bindProduct(product: InAppProduct, fullPricePerYear: BigDecimal?, onClick: () -> Unit) {
        titleText.text = product.title
        priceText.text = formatPrice(product, fullPricePerYear, product.formattedPrice)
        setOnClickListener { onClick() }
    }

    /**
     * The trial product's price is shown as the price due after the free period.
     */
    fun bindTrialProduct(product: InAppProduct, fullPricePerYear: BigDecimal?, onClick: () -> Unit) {
        titleText.text = product.title
        // The template receives the product's formatted price and the per-year period label.
        val afterTrial = context.getString(
            R.string.paywall_sub_free_period_after,
            product.formattedPrice,
            context.getString(R.string.paywall_sub_period_per_year)
        )
        priceText.text = formatPrice(product, fullPricePerYear, afterTrial)
        setOnClickListener { onClick() }
    }

    fun setDiscount(discount: Int) {
        // The discount is formatted with %d in the default locale, so its digits follow that
        // locale.
        discountText.text = context.getString(
            R.string.paywall_review_discount_template,
            String.format(Locale.getDefault(), "%d", discount)
        )
        discountText.visibility = View.VISIBLE
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        checkImage.setImageResource(
            if (selected) R.drawable.ic_check_review_paywall else R.drawable.ic_check_review_paywall_off
        )
    }

    private fun formatPrice(product: InAppProduct, fullPricePerYear: BigDecimal?, price: String): CharSequence {
        if (fullPricePerYear == null) {
            return price
        }
        val fullPrice = PriceFormatter.format(product.currency, fullPricePerYear, onEvent)
        // With fullPrice "A" and price "B", the text is "A B". Only the first fullPrice.length
        // characters, here 1, are struck through.
        return SpannableString("$fullPrice $price").apply {
            setSpan(StrikethroughSpan(), 0, fullPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
