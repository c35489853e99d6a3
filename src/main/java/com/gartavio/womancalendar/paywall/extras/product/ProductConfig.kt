package com.gartavio.womancalendar.paywall.extras.product

/**
 * The look of the generic paywall's product cards: colour and drawable resources of the title, the
 * discount badge, the price and the subtitle.
 */
data class ProductConfig(
    val titleStyle: TitleStyle,
    val discountStyle: DiscountStyle,
    val priceStyle: PriceStyle,
    val subtitleStyle: SubtitleStyle
) {
    data class TitleStyle(
        val textColorRes: Int,
        val backgroundRes: Int
    )

    data class DiscountStyle(
        val oldPriceTextColorRes: Int?,
        val discountBackgroundRes: Int?,
        val discountTextColorRes: Int,
        val priceTextColorRes: Int
    )

    data class PriceStyle(
        val textColorRes: Int,
        val backgroundRes: Int
    )

    data class SubtitleStyle(
        val textColorRes: Int,
        val backgroundRes: Int
    )
}
