package com.gartavio.womancalendar.paywall.extras.product

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.billing3.InAppProduct
import com.gartavio.womancalendar.R

/**
 * A product card of the generic paywall, on the tree's paywall product card layout: the product's
 * title and price, checked while highlighted. The paywall tells the card which product to display
 * (update); until then it shows the regular product of its pair.
 */
abstract class ProductCard(context: Context) : FrameLayout(context) {

    private val checkImage: ImageView
    protected val discountText: TextView
    private val priceText: TextView
    private val titleText: TextView

    init {
        inflate(context, R.layout.view_paywall_product, this)
        checkImage = findViewById(R.id.ivCheck)
        discountText = findViewById(R.id.tvDiscount)
        priceText = findViewById(R.id.tvProductPrice)
        titleText = findViewById(R.id.tvProductTitle)
        discountText.visibility = View.GONE
        isSelected = false
    }

    fun setProduct(productPair: ProductPair) {
        show(productPair.regular)
    }

    /**
     * Colours the title and price. Whether the paywall offers a trial does not change the card's
     * look.
     */
    open fun setStyle(config: ProductConfig, isTrialEnabled: Boolean) {
        titleText.setTextColor(resolveColor(config.titleStyle.textColorRes))
        titleText.setBackgroundResource(config.titleStyle.backgroundRes)
        priceText.setTextColor(resolveColor(config.priceStyle.textColorRes))
        priceText.setBackgroundResource(config.priceStyle.backgroundRes)
    }

    /**
     * Highlights the card or not and displays the given product. The switch state is the
     * paywall's: the card's text does not change with it.
     */
    fun update(isHighlighted: Boolean, purchase: InAppProduct, isTrialSwitchOn: Boolean) {
        isSelected = isHighlighted
        show(purchase)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        checkImage.setImageResource(
            if (selected) R.drawable.ic_check_review_paywall else R.drawable.ic_check_review_paywall_off
        )
    }

    protected fun resolveColor(colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    private fun show(product: InAppProduct) {
        titleText.text = product.title
        priceText.text = product.formattedPrice
    }
}
