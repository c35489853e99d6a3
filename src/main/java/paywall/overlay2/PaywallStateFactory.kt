package paywall.overlay2

import app.theme2.CloverColors
import app.theme2.ColorPalette
import com.gartavio.womancalendar.R
import paywall.model.ContentBlock
import paywall.model.ProductColors

object PaywallStateFactory {

    /**
     * Builds a new ContentBlock on every call. All image backgrounds use the palette's white base.
     * Price and subtitle use one color for both states, so only the title and check change when a
     * product is disabled. The check's tint fields take drawable resource ids, not colors.
     */
    fun createPaywallState(palette: CloverColors): ContentBlock {
        return ContentBlock(
            image = ContentBlock.ImageBlock(
                background = palette.white.base,
                activeTintColor = ColorPalette.activeTintColor,
                inactiveTintColor = ColorPalette.inactiveTintColor,
                backgroundTari = palette.white.base,
                backgroundSmartSpending = palette.white.base,
                backgroundWishlist = palette.white.base
            ),
            productColor = ProductColors(
                title = ProductColors.Title(
                    textColor = palette.color7,
                    textDisabledColor = palette.color10
                ),
                price = ProductColors.Price(
                    textColor = palette.color2,
                    textDisabledColor = palette.color2
                ),
                subtitle = ProductColors.Subtitle(
                    textColor = palette.color2,
                    textDisabledColor = palette.color2
                ),
                check = ProductColors.Check(
                    tint = R.drawable.ic_check_review_paywall,
                    tintDisabled = R.drawable.ic_check_review_paywall_off,
                    contentColor = palette.pink,
                    contentDisabledColor = palette.color4
                )
            ),
            popupColor = palette.color4,
            componentColor = palette.color2,
            progressColor = palette.pink,
            materialDialogDialog = palette.color2
        )
    }
}
