package com.gartavio.womancalendar.paywall.extras.generic

import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.extras.product.ProductConfig

/**
 * The look of GenericPayWallProductsView: colour and drawable resources of its texts, cards,
 * purchase button and trial switch, and its bottom margin in pixels. The view's attributes
 * override the defaults.
 */
data class GenericUiConfig(
    val textColorRes: Int,
    val accentColorRes: Int,
    val productConfig: ProductConfig,
    val buttonColors: ButtonColors,
    val bottomMargin: Float,
    val switchColors: SwitchColors = SwitchColors(
        backgroundRes = NO_DRAWABLE,
        checkedColorRes = R.color.theme_payWallAccentColor,
        uncheckedColorRes = R.color.white
    )
) {
    data class ButtonColors(
        val tintColorRes: Int,
        val backgroundRes: Int
    )

    data class SwitchColors(
        val backgroundRes: Int,
        val checkedColorRes: Int,
        val uncheckedColorRes: Int
    )

    companion object {
        /** 0 is no drawable: the tree holds no art of this paywall. */
        private const val NO_DRAWABLE = 0

        /**
         * The paywall accent colour (theme_payWallAccentColor) for accents, the button and the
         * discount, white for texts, no drawable backgrounds and no bottom margin.
         */
        fun default(): GenericUiConfig = GenericUiConfig(
            textColorRes = R.color.white,
            accentColorRes = R.color.theme_payWallAccentColor,
            productConfig = ProductConfig(
                titleStyle = ProductConfig.TitleStyle(textColorRes = R.color.white, backgroundRes = NO_DRAWABLE),
                discountStyle = ProductConfig.DiscountStyle(
                    oldPriceTextColorRes = R.color.white,
                    discountBackgroundRes = NO_DRAWABLE,
                    discountTextColorRes = R.color.theme_payWallAccentColor,
                    priceTextColorRes = R.color.white
                ),
                priceStyle = ProductConfig.PriceStyle(textColorRes = R.color.white, backgroundRes = NO_DRAWABLE),
                subtitleStyle = ProductConfig.SubtitleStyle(textColorRes = R.color.white, backgroundRes = NO_DRAWABLE)
            ),
            buttonColors = ButtonColors(tintColorRes = R.color.theme_payWallAccentColor, backgroundRes = NO_DRAWABLE),
            bottomMargin = 0f
        )
    }
}
