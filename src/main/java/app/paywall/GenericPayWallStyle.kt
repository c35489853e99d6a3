/*
 * Colour settings for a paywall screen: text, trial and button colours, a nested ProductStyle for
 * product items, and a SwitchStyle.
 */
package app.paywall

import androidx.compose.ui.graphics.Color

data class GenericPayWallStyle(
    val switch: SwitchStyle,
    val productStyle: ProductStyle,
    val cancelAnytimeTextColor: Color,
    val trialTextColor: Color,
    val buttonColor: Color,
    val primaryTextColor: Color,
) {
    /**
     * Colours for the switch label and background, plus its track and thumb in the active and
     * inactive states.
     */
    data class SwitchStyle(
        val textColor: Color,
        val background: Color,
        val trackActive: Color,
        val trackInactive: Color,
        val thumbActive: Color,
        val thumbInactive: Color
    )
}
