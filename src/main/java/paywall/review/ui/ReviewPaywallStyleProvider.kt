/*
 * Maps a theme palette to the review paywall's GenericPayWallStyle through one shared instance,
 * and each call builds a new style object. An unselected product shows a white card with dark text
 * and a pink-tinted icon. Selecting it switches to a colorF0 card with white text and a white
 * icon.
 */
package paywall.review.ui

import app.paywall.GenericPayWallStyle
import app.paywall.ProductStyle
import app.theme.clover.CloverColors
import app.theme.clover.ColorPalette
import com.gartavio.womancalendar.R

class ReviewPaywallStyleProvider private constructor() {

    /**
     * Reads only the palette's white, black text and pink entries. The selected and unselected
     * switch borders come from the fixed ColorPalette instead.
     */
    fun createStyle(palette: CloverColors): GenericPayWallStyle {
        // The switch border, both slider fills and the markup text all use the palette's primary
        // white, so only the border colors change with selection.
        return GenericPayWallStyle(
            switchStyle = GenericPayWallStyle.SwitchStyle(
                border = palette.white.primary,
                borderSelected = ColorPalette.colorE0,
                borderUnselected = ColorPalette.colorL0,
                sliderUnselectedFill = palette.white.primary,
                sliderSelectedFill = palette.white.primary,
                textMarkup = palette.white.primary
            ),
            productStyle = ProductStyle(
                bgStyle = ProductStyle.BgStyle(
                    bg = palette.white.primary,
                    bgSelected = ColorPalette.colorF0
                ),
                titleStyle = ProductStyle.TitleStyle(
                    color = palette.black.text,
                    colorSelected = palette.white.primary
                ),
                priceStyle = ProductStyle.PriceStyle(
                    color = palette.black.text,
                    colorSelected = palette.white.primary
                ),
                iconStyle = ProductStyle.IconStyle(
                    checked = R.drawable.ic_check_review_paywall,
                    unchecked = R.drawable.ic_check_review_paywall_off,
                    tint = palette.pink,
                    tintSelected = palette.white.primary
                )
            ),
            background = palette.white.background,
            border = palette.white.primary,
            primaryButton = palette.pink,
            primaryButtonLabel = palette.white.primary
        )
    }

    companion object {
        val instance: ReviewPaywallStyleProvider = ReviewPaywallStyleProvider()
    }
}
