package theme3

import androidx.compose.runtime.Composable
import d1.g0_2
import x0.f3_2

@Composable
fun RippleTheme(
    variant: RippleVariant = RippleVariant.Colored,
    content: @Composable () -> Unit
) {
    // This when is exhaustive, so adding a RippleVariant entry forces a new branch here.
    val rippleTheme = when (variant) {
        RippleVariant.Default -> RippleConfigs.defaultRipple()
        RippleVariant.Inverse -> RippleConfigs.inverseRipple()
        RippleVariant.Colored -> RippleConfigs.coloredRipple()
        RippleVariant.AlwaysWhite -> RippleConfigs.alwaysWhiteRipple()
        RippleVariant.AlwaysBlack -> RippleConfigs.alwaysBlackRipple()
    }

    g0_2.c(
        f3_2.f().d(rippleTheme),
        content
    )
}
