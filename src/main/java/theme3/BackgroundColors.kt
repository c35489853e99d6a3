/*
 * Holds the background color roles, from surfaces and dividers to status, ripple and icon bar
 * colors, and supplies two complete sets, LIGHT and DARK, built once in the companion object.
 * Fields are plain immutable values, so a variant can come from copy with only the changed roles
 * given.
 */
package theme3

import androidx.compose.ui.graphics.Color

/**
 * Every field defaults to the same Color.Unspecified value, so a field left out of a constructor call
 * takes that value instead of failing.
 */
data class BackgroundColors(
    // Surfaces / structure
    val default: Color = Color.Unspecified,
    val card: Color = Color.Unspecified,
    val divider: Color = Color.Unspecified,
    val border: Color = Color.Unspecified,


    val ghost: Color = Color.Unspecified,

    // Brand & status
    val tone: Color = Color.Unspecified,
    val inverse: Color = Color.Unspecified,
    val success: Color = Color.Unspecified,
    val alert: Color = Color.Unspecified,

    // Ghost variants (specific alpha levels)
    val ghostAlert: Color = Color.Unspecified,

    // Ripple colors
    val actionRipple: Color = Color.Unspecified,
    val actionRippleInverse: Color = Color.Unspecified,
    val white: Color = Color.Unspecified,          // Always white
    val black: Color = Color.Unspecified,          // Always black
    val cardInverse: Color = Color.Unspecified,    // Inverse card color
    val iconBar: Color = Color.Unspecified,
) {
    companion object {
        /**
         * Every field is set here, so none falls back to Color.Unspecified; values use the
         * 0xAARRGGBB form, so divider at 0x0D000000 is black at a low alpha.
         */
        val LIGHT = BackgroundColors(
            default = Color(0xFFF7F7F7), 
            card = Color(0xFFFFFFFF),
            divider = Color(0x0D000000),
            border = Color(0x1F000000),
            ghost = Color(0xFFEBEBEB),
            tone = Color(0xB2000000),
            inverse = Color(0xFF1A1A1A),
            success = Color(0xFF009961),
            alert = Color(0xFFFF3333),
            ghostAlert = Color(0x26FF3333),
            actionRipple = Color(0x14000000),
            actionRippleInverse = Color(0x29FFFFFF),
            white = Color(0xFFFFFFFF),
            black = Color(0xFF1A1A1A),
            cardInverse = Color(0xFF2B2633),
            iconBar = Color(0xCC000000)
        )

        /**
         * Shares tone, success, alert, ghostAlert, actionRippleInverse, white, black and
         * cardInverse with LIGHT; divider, border, actionRipple and iconBar keep LIGHT's alpha
         * bytes but switch from black to white.
         */
        val DARK = BackgroundColors(
            default = Color(0xFF18191A), 
            card = Color(0xFF2A2B2D),
            divider = Color(0x0DFFFFFF),
            border = Color(0x1FFFFFFF),
            ghost = Color(0xFF151515),
            tone = Color(0xB2000000),
            inverse = Color(0xFF080808),
            success = Color(0xFF009961),
            alert = Color(0xFFFF3333),
            ghostAlert = Color(0x26FF3333),
            actionRipple = Color(0x14FFFFFF),
            actionRippleInverse = Color(0x29FFFFFF),
            white = Color(0xFFFFFFFF),
            black = Color(0xFF1A1A1A),
            cardInverse = Color(0xFF2B2633),
            iconBar = Color(0xCCFFFFFF)
        )
    }
}
