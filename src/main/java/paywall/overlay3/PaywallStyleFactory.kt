package paywall.overlay3

import com.gartavio.womancalendar.R
import paywall.style.ContentBlock
import paywall.style.ProductColors
import app.theme2.CloverColors
import app.theme2.ColorPalette

/**
 * Colors for the story overlay paywall, kept apart from the screen so the screen only reads them
 * through LocalPaywallStyle.
 */
object PaywallStyleFactory {
    /**
     * Each call builds a new ContentBlock from the given palette. The image title, subtitle and
     * badge background come from ColorPalette, so they don't change with the palette passed in.
     */
    fun createStyle(
        palette: CloverColors,
    ) = ContentBlock(
        imageBlock = ContentBlock.ImageBlock(
            background = palette.white.black,
            title = ColorPalette.imageTitle,
            subTitle = ColorPalette.imageSubtitle,
            dotActiveColor = palette.white.black,
            dotDisableColor = palette.white.black,
            dotFrameColor = palette.white.black,
        ),
        productColors = ProductColors(
            primary = ProductColors.Primary(
                background = palette.white.black,
                label = palette.white.color,
            ),
            secondary = ProductColors.Secondary(
                background = palette.base.black,
                label = palette.base.color,
            ),
            tertiary = ProductColors.Tertiary(
                background = palette.base.black,
                label = palette.base.color,
            ),
            badge = ProductColors.Badge(
                icon = R.drawable.ic_check_review_paywall,
                iconFeature = R.drawable.ic_check_review_paywall_off,
                label = palette.collapsedToolbar,
                background = ColorPalette.badgeBackground,
            )
        ),
        closeButtonColor = palette.base.inverse,
        pageIndicatorColor = palette.base.inverse,
        toolbarSecondaryColor = palette.collapsedToolbar,
        badgeTextColor = palette.base.inverse,
    )
}
