/*
 * Maps a few AppTheme values onto the older numbered and capitalised names, building new wrapper
 * objects on every read.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The nearest AppTheme's values under the numbered names older screens read.
 */
object AppThemeAccessor {
    /**
     * Can be read only during composition, since it reads AppTheme.colors from the current
     * composition.
     */
    val colors: Colors
        @Composable
        get() = Colors(AppTheme.colors)

    /**
     * Needs no composition, because AppTheme.typography is a plain value.
     */
    val typography: Typography
        get() = Typography(AppTheme.typography)

    class Colors(colors: AppColors) {
        val Color2: Color = colors.textTitle
        val Color6: Color = colors.pageBg
        val CollapsedToolbar: Color = colors.topBar.container
        val Accent = AccentColors(Primary = colors.accent.primary, Secondary = colors.secondary)
    }

    class AccentColors(val Primary: Color, val Secondary: Color)

    class Typography(typography: AppTypography) {
        val Title: TextStyle = typography.toolbarTitle
    }
}
