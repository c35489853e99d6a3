/*
 * Maps a CloverColors palette onto the GenericPayWallStyle for the story overlay paywall: colors
 * for the trial switch, the two product cards, their check icons, the button and the texts. The
 * fragment in this package calls it while composing and hands the result down through a
 * composition local.
 */
package paywall.overlay3

import com.gartavio.womancalendar.R
import app.paywall.GenericPayWallStyle
import app.paywall.ProductStyle
import app.theme2.CloverColors

/**
 * Holds no state. Pink marks the active switch track, the selected check tint and the button,
 * while c4 marks the inactive track and the unselected tint, so all selected states share one
 * accent.
 */
object PaywallStyleFactory {
    /**
     * Each call builds a new style from the given palette. The selected product card is white and
     * the other one takes the palette's surface; the badge text takes the collapsed toolbar color.
     */
    fun createStyle(
        palette: CloverColors,
    ) = GenericPayWallStyle(
        switch = GenericPayWallStyle.SwitchStyle(
            textColor = palette.textPrimary,
            background = palette.white.white100,
            trackActive = palette.pink,
            trackInactive = palette.c4,
            thumbActive = palette.white.white100,
            thumbInactive = palette.white.white100,
        ),
        productStyle = ProductStyle(
            bg = ProductStyle.Bg(
                selectedColor = palette.white.white100,
                notSelectedColor = palette.surface,
            ),
            title = ProductStyle.Title(
                selectedColor = palette.textPrimary,
                notSelectedColor = palette.textSecondary,
            ),
            price = ProductStyle.Price(
                selectedColor = palette.textPrimary,
                notSelectedColor = palette.textSecondary,
            ),
            icon = ProductStyle.Icon(
                selected = R.drawable.ic_check_review_paywall,
                notSelected = R.drawable.ic_check_review_paywall_off,
                selectedTint = palette.pink,
                notSelectedTint = palette.c4,
            )
        ),
        cancelAnytimeTextColor = palette.textSecondary,
        trialTextColor = palette.collapsedToolbar,
        buttonColor = palette.pink,
        primaryTextColor = palette.textPrimary,
    )
}
