/*
 * Chooses a ripple configuration from RippleConfigs by variant and provides it through
 * LocalRippleConfiguration, so ripples drawn inside content use it. With no variant given, Colored
 * is used; the when covers all five RippleVariant entries, so adding an entry needs a new branch.
 */
package theme3

import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun RippleTheme(
    variant: RippleVariant = RippleVariant.Colored,
    content: @Composable () -> Unit
) {
    val rippleTheme = when (variant) {
        RippleVariant.Default -> RippleConfigs.defaultRipple()
        RippleVariant.Inverse -> RippleConfigs.inverseRipple()
        RippleVariant.Colored -> RippleConfigs.coloredRipple()
        RippleVariant.AlwaysWhite -> RippleConfigs.alwaysWhiteRipple()
        RippleVariant.AlwaysBlack -> RippleConfigs.alwaysBlackRipple()
    }

    CompositionLocalProvider(
        LocalRippleConfiguration provides rippleTheme,
        content
    )
}
