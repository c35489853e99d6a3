package theme3

import y1.g0_2
import y1.h0_2

/**
 * Every field defaults to the same g0_2.b.f() value, so a field left out of a constructor call
 * takes that value instead of failing.
 */
data class BackgroundColors(
    // Surfaces / structure
    val default: g0_2 = g0_2.b.f(),
    val card: g0_2 = g0_2.b.f(),
    val divider: g0_2 = g0_2.b.f(),
    val border: g0_2 = g0_2.b.f(),


    val ghost: g0_2 = g0_2.b.f(),

    // Brand & status
    val tone: g0_2 = g0_2.b.f(),
    val inverse: g0_2 = g0_2.b.f(),
    val success: g0_2 = g0_2.b.f(),
    val alert: g0_2 = g0_2.b.f(),

    // Ghost variants (specific alpha levels)
    val ghostAlert: g0_2 = g0_2.b.f(),

    // Ripple colors
    val actionRipple: g0_2 = g0_2.b.f(),
    val actionRippleInverse: g0_2 = g0_2.b.f(),
    val white: g0_2 = g0_2.b.f(),          // Always white
    val black: g0_2 = g0_2.b.f(),          // Always black
    val cardInverse: g0_2 = g0_2.b.f(),    // Inverse card color
    val iconBar: g0_2 = g0_2.b.f(),
) {
    companion object {
        val LIGHT = BackgroundColors(
            default = h0_2.d(0xFFF7F7F7), 
            card = h0_2.d(0xFFFFFFFF),
            divider = h0_2.b(0x0D000000),
            border = h0_2.b(0x1F000000),
            ghost = h0_2.d(0xFFEBEBEB),
            tone = h0_2.d(0xB2000000),
            inverse = h0_2.d(0xFF1A1A1A),
            success = h0_2.d(0xFF009961),
            alert = h0_2.d(0xFFFF3333),
            ghostAlert = h0_2.b(0x26FF3333),
            actionRipple = h0_2.b(0x14000000),
            actionRippleInverse = h0_2.b(0x29FFFFFF),
            white = h0_2.d(0xFFFFFFFF),
            black = h0_2.d(0xFF1A1A1A),
            cardInverse = h0_2.d(0xFF2B2633),
            iconBar = h0_2.d(0xCC000000)
        )

        /**
         * DARK keeps tone, success, alert, ghostAlert, actionRippleInverse, white, black and
         * cardInverse equal to LIGHT. Only default, card, divider, border, ghost, inverse,
         * actionRipple and iconBar change.
         */
        val DARK = BackgroundColors(
            default = h0_2.d(0xFF18191A), 
            card = h0_2.d(0xFF2A2B2D),
            divider = h0_2.b(0x0DFFFFFF),
            border = h0_2.b(0x1FFFFFFF),
            ghost = h0_2.d(0xFF151515),
            tone = h0_2.d(0xB2000000),
            inverse = h0_2.d(0xFF080808),
            success = h0_2.d(0xFF009961),
            alert = h0_2.d(0xFFFF3333),
            ghostAlert = h0_2.b(0x26FF3333),
            actionRipple = h0_2.b(0x14FFFFFF),
            actionRippleInverse = h0_2.b(0x29FFFFFF),
            white = h0_2.d(0xFFFFFFFF),
            black = h0_2.d(0xFF1A1A1A),
            cardInverse = h0_2.d(0xFF2B2633),
            iconBar = h0_2.d(0xCCFFFFCC)
        )
    }
}
