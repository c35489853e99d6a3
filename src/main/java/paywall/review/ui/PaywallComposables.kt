/*
 * Holds composable lambdas that render review paywall pieces with fixed sample data. The subtitle
 * lambda provides a paywall style through a composition local, then invokes the purchase-button
 * lambda. That lambda draws GenericPaywallPartV2 with a hard-coded product and a three-stop
 * horizontal gradient. A single shared instance exposes only the see-all-plans lambda outside the
 * class.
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
import app.billing3.InAppProduct
import app.theme2.CloverTheme
import app.theme.clover.ColorPalette
import app.ui.compose.LocalGenericPayWallStyle
import paywall.overlay.ui.PayWallStyles
import com.gartavio.womancalendar.R
import java.math.BigDecimal

internal class PaywallComposables {

    companion object {

        val instance = PaywallComposables()
    }

    /**
     * Declared as a RowScope extension so it can be placed in Row-scoped slots such as a button's
     * content.
     */
    val seeAllPlansLambda: @Composable (RowScope.() -> Unit) = {
        seeAllPlansContent()
    }

    private val purchaseButtonLambda: @Composable (() -> Unit) = {
        purchaseButtonContent()
    }

    private val subtitleLambda: @Composable (() -> Unit) = {
        subtitleContent()
    }

    @Composable
    private fun purchaseButtonContent() {
        // The product values are fixed samples: an empty product id and a 23.99 price, with the
        // raw BigDecimal matching the display string.
        GenericPaywallPartV2(
            modifier = Modifier
                .background(ColorPalette.colorT6),
            selected = InAppProduct(
                productId = "",
                price = "$23.99",
                priceRaw = BigDecimal("23.99"),
                priceCurrency = "$",
                title = "Test",
                description = "Subtitle",
                subtitleOptions = listOf()
            ),
            isLoading = false,
            onPrimaryClick = { onPrimaryClick() },
            onSecondaryClick = { onSecondaryClick() },
            backgroundGradient = Brush.horizontalGradient(
                listOf(
                    Color(0xFF6654FF),
                    ColorPalette.colorE1b,
                    Color(0xFFD883F6)
                )
            )
        )
    }

    @Composable
    private fun subtitleContent() {
        // The theme colors are read here, so the provided style is built from the palette that is
        // current at composition.
        val colors = CloverTheme.colors
        // Everything composed inside this block reads the style from
        // LocalGenericPayWallStyle. purchaseButtonLambda must be called here to pick
        // it up.
        CompositionLocalProvider(
            LocalGenericPayWallStyle provides
                PayWallStyles.createStyle(colors)
        ) {
            purchaseButtonLambda()
        }
    }

    @Composable
    private fun RowScope.seeAllPlansContent() {
        Text(
            text = stringResource(id = R.string.paywall_review_see_all_plans),
            style = CloverTheme.typography.button
        )
    }

    /**
     * Both click handlers return Unit and do nothing, so taps on either paywall action have no
     * effect.
     */
    private fun onPrimaryClick() = Unit

    private fun onSecondaryClick() = Unit
}
