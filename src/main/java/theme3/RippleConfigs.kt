package theme3

import androidx.compose.material.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppTheme

/**
 * The ripple of each RippleVariant: the default follows the content colour, the others fix it.
 */
object RippleConfigs {
    @Composable
    fun defaultRipple() = RippleConfiguration()

    @Composable
    fun inverseRipple() = RippleConfiguration(color = AppTheme.colors.background.main)

    @Composable
    fun coloredRipple() = RippleConfiguration(color = AppTheme.colors.accent.main)

    @Composable
    fun alwaysWhiteRipple() = RippleConfiguration(color = Color.White)

    @Composable
    fun alwaysBlackRipple() = RippleConfiguration(color = Color.Black)
}
