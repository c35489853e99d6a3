package paywall.overlay2

import app.paywall.GenericPayWallStyle
import app.paywall.ProductStyle
import app.theme2.CloverColors
import com.gartavio.womancalendar.R

object PaywallStateFactory {

    /**
     * Builds a new style on every call. Product cards and the switch sit on white; price text uses
     * one color for both states, so only the title and the check change when a product is not
     * selected. The check's icon fields take drawable resource ids, not colors.
     */
    fun createPaywallState(palette: CloverColors): GenericPayWallStyle {
        return GenericPayWallStyle(
            switch = GenericPayWallStyle.SwitchStyle(
                textColor = palette.textPrimary,
                background = palette.white.white100,
                trackActive = palette.pink,
                trackInactive = palette.c4,
                thumbActive = palette.white.white100,
                thumbInactive = palette.white.white100
            ),
            productStyle = ProductStyle(
                bg = ProductStyle.Bg(
                    selectedColor = palette.white.white100,
                    notSelectedColor = palette.white.white100
                ),
                title = ProductStyle.Title(
                    selectedColor = palette.textPrimary,
                    notSelectedColor = palette.textSecondary
                ),
                price = ProductStyle.Price(
                    selectedColor = palette.c2,
                    notSelectedColor = palette.c2
                ),
                icon = ProductStyle.Icon(
                    selected = R.drawable.ic_check_review_paywall,
                    notSelected = R.drawable.ic_check_review_paywall_off,
                    selectedTint = palette.pink,
                    notSelectedTint = palette.c4
                )
            ),
            cancelAnytimeTextColor = palette.c2,
            trialTextColor = palette.pink,
            buttonColor = palette.pink,
            primaryTextColor = palette.textPrimary
        )
    }
}
