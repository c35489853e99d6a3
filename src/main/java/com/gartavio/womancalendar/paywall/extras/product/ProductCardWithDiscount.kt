package com.gartavio.womancalendar.paywall.extras.product

import android.content.Context

/**
 * A product card with a discount badge (the generic paywall's yearly card). The badge takes the
 * discount colours of the card's ProductConfig; no caller gives the card a discount value, so the
 * badge stays hidden.
 */
class ProductCardWithDiscount(context: Context) : ProductCard(context) {

    private var discountStyle: ProductDiscount.Style? = null

    fun setDiscount(style: ProductDiscount.Style) {
        discountStyle = style
    }

    override fun setStyle(config: ProductConfig, isTrialEnabled: Boolean) {
        super.setStyle(config, isTrialEnabled)
        if (discountStyle == ProductDiscount.Style.DEFAULT) {
            discountText.setTextColor(resolveColor(config.discountStyle.discountTextColorRes))
            discountText.setBackgroundResource(config.discountStyle.discountBackgroundRes ?: 0)
        }
    }
}
