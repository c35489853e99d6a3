/*
 * Turns a CloverColors palette into the GenericPayWallStyle that the story overlay paywall reads,
 * covering the plan switch, product cards, check icons and header and action text. createStyle
 * keeps no state and builds a new style on every call, so StoryOverlayComposables passes the
 * current theme colors each time it composes.
 */
package paywall.storyoverlay

import app.paywall.GenericPayWallStyle
import app.paywall.ProductStyle
import app.theme.clover.CloverColors
import app.theme.clover.ColorPalette
import com.gartavio.womancalendar.R

/**
 * Factory for creating the paywall style from a color palette
 */
object PaywallStyleFactory {
    
    /**
     * Creates a paywall style with the given colors palette
     */
    fun createStyle(palette: CloverColors): GenericPayWallStyle {
        // The switch on and off backgrounds and the check color come from fixed ColorPalette
        // constants, so they stay the same whatever palette is passed. Card, title and price pair
        // normal() for idle with pressed() for press, and pink is shared by the action button and
        // the icon background.
        return GenericPayWallStyle(
            switchStyle = GenericPayWallStyle.SwitchStyle(
                background = palette.white.normal(),
                backgroundOn = ColorPalette.colorE0,
                backgroundOff = ColorPalette.colorL0,
                textColor = palette.white.normal(),
                iconColor = palette.white.normal(),
                indicatorColor = palette.white.normal()
            ),
            productStyle = ProductStyle(
                bgStyle = ProductStyle.BgStyle(
                    idle = palette.white.normal(),
                    press = palette.white.pressed()
                ),
                productTitleStyle = ProductStyle.TitleStyle(
                    idle = palette.black.normal(),
                    press = palette.black.pressed()
                ),
                productPriceStyle = ProductStyle.PriceStyle(
                    idle = palette.black.normal(),
                    press = palette.black.pressed()
                ),
                iconStyle = ProductStyle.IconStyle(
                    checked = R.drawable.ic_check_review_paywall,
                    unchecked = R.drawable.ic_check_review_paywall_off,
                    background = palette.pink,
                    checkColor = ColorPalette.colorV1,
                ),
            ),
            headerTextColor = palette.black.strong(),
            actionTextColor = palette.black.strong(),
            actionBackgroundColor = palette.pink,
            expandedLabelColor = palette.black.strong(),
        )
    }
}
