/*
 * Defines composable lambdas for the review paywall: a public "see all plans" button label and
 * private sample renders of GenericPaywallPart. The filled and outlined sample lambdas differ only
 * in the outlined flag; both use a test product from GenericPaywallPartV2.createTestProduct, no-op
 * callbacks and the same three-stop horizontal gradient. Each sample is reached through a wrapper
 * lambda that provides LocalGenericPayWallStyle, built by PaywallStateFactory from the current
 * theme colors, and then runs the sample as its content. That order means GenericPaywallPart reads
 * a provided style rather than whatever value is current where it is called.
 */
package paywall.review.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.paywall3.PaywallProduct
import app.theme2.CloverThemeAccessor
import app.theme2.ColorPalette
import com.gartavio.womancalendar.R
import paywall.overlay2.PaywallStateFactory
import ui.toolbar.LocalGenericPayWallStyle

/**
 * Holder of the Compose lambdas used by GenericPaywallPartV2.
 */
internal object GenericPaywallPartComposables {

    /**
     * Typed as a RowScope extension so it can be passed directly as a Button content slot, which
     * runs its content inside a Row.
     */
    val seeAllPlansButtonLambda: @Composable RowScope.() -> Unit =
        @Composable
        {
            // Label text comes from a string resource and uses the theme button typography, so it
            // follows the active locale and theme.
            Text(
                text = stringResource(R.string.paywall_review_see_all_plans),
                style = CloverThemeAccessor.typography.button
            )
        }

    /**
     * Filled variant with outlined = false; it reads LocalGenericPayWallStyle and is rendered
     * through checkIconLambda, which provides that value.
     */
    private val purchaseButtonLambda: @Composable () -> Unit =
        @Composable {
            // Modifier.background paints colorM behind the part, while the gradient brush is
            // passed separately as the part's own background parameter.
            GenericPaywallPart(
                modifier = Modifier.background(ColorPalette.colorM),
                product = PaywallProduct(product = GenericPaywallPartV2.createTestProduct()),
                outlined = false,
                highlighted = false,
                onPurchaseClick = {},
                onSecondaryClick = {},
                background = Brush.horizontalGradient(
                    colors = listOf(
                        Color(0xFF6654FF),
                        ColorPalette.pink,
                        Color(0xFFD883F6)
                    )
                )
            )
        }

    /**
     * Builds the style with PaywallStateFactory.createPaywallState from the current theme colors
     * on every composition and scopes it to purchaseButtonLambda.
     */
    private val checkIconLambda: @Composable () -> Unit =
        @Composable {
            CompositionLocalProvider(
                LocalGenericPayWallStyle provides PaywallStateFactory.createPaywallState(
                    CloverThemeAccessor.colors
                ),
                content = purchaseButtonLambda
            )
        }

    /**
     * Same arguments as purchaseButtonLambda except outlined = true, so the two samples can be
     * compared side by side.
     */
    private val outlinedPurchaseButtonLambda: @Composable () -> Unit =
        @Composable {
            GenericPaywallPart(
                modifier = Modifier.background(ColorPalette.colorM),
                product = PaywallProduct(product = GenericPaywallPartV2.createTestProduct()),
                outlined = true,
                highlighted = false,
                onPurchaseClick = {},
                onSecondaryClick = {},
                background = Brush.horizontalGradient(
                    colors = listOf(
                        Color(0xFF6654FF),
                        ColorPalette.pink,
                        Color(0xFFD883F6)
                    )
                )
            )
        }

    /**
     * Mirrors checkIconLambda, but wraps the outlined sample.
     */
    private val checkIconOffLambda: @Composable () -> Unit =
        @Composable {
            CompositionLocalProvider(
                LocalGenericPayWallStyle provides PaywallStateFactory.createPaywallState(
                    CloverThemeAccessor.colors
                ),
                content = outlinedPurchaseButtonLambda
            )
        }
}
