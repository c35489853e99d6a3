/*
 * Maps a CloverColors palette onto a ReviewPaywallStyle covering the header, product price,
 * selected and unselected titles, check icons, background and button colors. Some slots take
 * colors from the passed palette, while others use fixed ColorPalette constants, which do not
 * change with the palette argument.
 */
package paywall.review.ui

import app.paywall.style.ProductColors
import app.paywall.style.ReviewPaywallStyle
import app.theme2.CloverColors
import app.theme2.ColorPalette
import com.gartavio.womancalendar.R

/**
 * Stateless; every call builds a new style object, so a caller inside composition gets a fresh
 * instance on each recomposition.
 */
internal object ReviewPaywallStyles {

    /**
     * Selected and Unselected carry identical title and subtitle colors, so in this style a
     * selected plan differs only through the Check settings: the id versus idOff drawables and
     * selectedCircleColor. seeAllPlansContentColor shares palette.collapsedToolbar with that
     * circle.
     */
    fun buildReviewPaywallStyle(palette: CloverColors): ReviewPaywallStyle {
        // Header and ProductColors are passed by position, so their order must match the
        // ReviewPaywallStyle constructor's parameter order; the remaining arguments are named.
        return ReviewPaywallStyle(
            ReviewPaywallStyle.Header(
                toolbarContentColor = palette.white.b(),
                logoBorderColor = ColorPalette.colorX0,
                logoBackgroundColor = ColorPalette.colorW0,
                titleFontColor = palette.white.b(),
                featureTextColor = palette.white.b(),
                featureIconColor = palette.white.b()
            ),
            ProductColors(
                ProductColors.Price(
                    fontColor = palette.white.b(),
                    descriptionColor = ColorPalette.colorR0
                ),
                ProductColors.Selected(
                    titleFontColor = palette.black.e(),
                    subtitleFontColor = palette.white.b()
                ),
                ProductColors.Unselected(
                    titleFontColor = palette.black.e(),
                    subtitleFontColor = palette.white.b()
                ),
                ProductColors.Check(
                    id = R.drawable.ic_check_review_paywall,
                    idOff = R.drawable.ic_check_review_paywall_off,
                    selectedCircleColor = palette.collapsedToolbar,
                    idColor = palette.white.b()
                )
            ),
            background = palette.white.d(),
            purchaseButtonTextColor = palette.white.b(),
            seeAllPlansContentColor = palette.collapsedToolbar,
            seeAllPlansPriceColor = palette.white.b()
        )
    }
}
