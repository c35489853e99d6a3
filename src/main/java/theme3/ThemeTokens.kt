package theme3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/**
 * The colour tokens of the sign-in SDK's screens (the accept-terms screen's link and secondary
 * colours), read from the nearest AppTheme.
 */
object ThemeTokens {
    val colors: ThemeTokenColors
        @Composable
        get() {
            val colors = AppTheme.colors
            return ThemeTokenColors(
                linkPalette = LinkPalette(colors.palette.accent.link),
                secondaryPalette = SecondaryPalette(colors.secondary),
            )
        }
}

/** The colour tokens, grouped by palette. */
class ThemeTokenColors(val linkPalette: LinkPalette, val secondaryPalette: SecondaryPalette)

/** The colour of links. */
class LinkPalette(@get:JvmName("getLinkColor") val linkColor: Color)

/** The secondary colour. */
class SecondaryPalette(@get:JvmName("getSecondaryColor") val secondaryColor: Color)
