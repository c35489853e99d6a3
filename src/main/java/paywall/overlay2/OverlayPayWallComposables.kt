/*
 * Holds Compose content lambdas that render OverlayPayWallContent in fixed configurations, plus a
 * themed progress indicator for animated visibility. Four wrapper lambdas read the theme colors
 * from CloverThemeAccessor, build a paywall style with PaywallStateFactory, provide it through
 * localGenericPayWallStyle and then call an inner lambda, so each inner content renders with that
 * style in place. The inner lambdas differ in which sections are switched on: title only, plan
 * list, plan list with footer, or none. Two of them pass a fixed product selection and product
 * list.
 */
package paywall.overlay2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.CloverThemeAccessor
import paywall.assistant.GenericProductList
import paywall.assistant.Product
import ui.toolbar.localGenericPayWallStyle

object OverlayPayWallComposables {

    /**
     * bannerContent is declared further down, but it is only read when this lambda is invoked,
     * after the object has finished initializing, so the declaration order does not matter.
     */
    private val defaultContent: @Composable () -> Unit = {
        val colors = CloverThemeAccessor.colors

        CompositionLocalProvider(
            localGenericPayWallStyle provides PaywallStateFactory.createPaywallState(colors)
        ) {
            bannerContent()
        }
    }

    /**
     * Used as AnimatedVisibility content, it draws a 32 dp wide spinner tinted with the theme's
     * collapsedToolbar color.
     */
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        val colors = CloverThemeAccessor.colors

        CircularProgressIndicator(
            modifier = Modifier.width(32.dp),
            color = colors.collapsedToolbar
        )
    }

    private val planListContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().background(Color.Blue),
            contentAlignment = Alignment.TopStart
        ) {
            // Bottom padding of 64 dp leaves room below the plan list. The selected override is
            // the same pair, ids 1 and 2, that sits in the product list, and the single product
            // carries the ISO 8601 duration P1M, one month.
            OverlayPayWallContent(
                modifier = Modifier.padding(bottom = 64.dp),
                showTitleOverride = false,
                showPlanListOverride = true,
                showFooterOverride = false,
                selectedProductOverride = Product.Paired(
                    ProductId(productId = "1"),
                    ProductId(productId = "2")
                ),
                productListOverride = GenericProductList(
                    productsPair = Product.Paired(
                        ProductId(productId = "1"),
                        ProductId(productId = "2")
                    ),
                    singleProduct = Product.Single(
                        ProductId(
                            productId = "3",
                            durationInISO = "P1M"
                        )
                    )
                )
            )
        }
    }

    /**
     * Wraps in the same way as defaultContent: a style is built from the current theme colors each
     * time this composes, and planListContent runs inside it.
     */
    private val buttonContent: @Composable () -> Unit = {
        val colors = CloverThemeAccessor.colors

        CompositionLocalProvider(
            localGenericPayWallStyle provides PaywallStateFactory.createPaywallState(colors)
        ) {
            planListContent()
        }
    }

    private val footerContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().background(Color.Blue),
            contentAlignment = Alignment.TopStart
        ) {
            // Unlike planListContent and bannerContent, this variant passes no product overrides.
            OverlayPayWallContent(
                showTitleOverride = false,
                showPlanListOverride = true,
                showFooterOverride = true
            )
        }
    }

    private val titleContent: @Composable () -> Unit = {
        val colors = CloverThemeAccessor.colors

        CompositionLocalProvider(
            localGenericPayWallStyle provides PaywallStateFactory.createPaywallState(colors)
        ) {
            footerContent()
        }
    }

    private val closeContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().background(Color.Blue),
            contentAlignment = Alignment.TopStart
        ) {
            // All three section flags are off and no products are overridden.
            OverlayPayWallContent(
                showTitleOverride = false,
                showPlanListOverride = false,
                showFooterOverride = false
            )
        }
    }

    private val ctaContent: @Composable () -> Unit = {
        val colors = CloverThemeAccessor.colors

        CompositionLocalProvider(
            localGenericPayWallStyle provides PaywallStateFactory.createPaywallState(colors)
        ) {
            closeContent()
        }
    }
    private val bannerContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().background(Color.Blue),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the title section is on, yet it is given the same fixed product pair and
            // one-month single product as planListContent.
            OverlayPayWallContent(
                showTitleOverride = true,
                showPlanListOverride = false,
                showFooterOverride = false,
                selectedProductOverride = Product.Paired(
                    ProductId(productId = "1"),
                    ProductId(productId = "2")
                ),
                productListOverride = GenericProductList(
                    productsPair = Product.Paired(
                        ProductId(productId = "1"),
                        ProductId(productId = "2")
                    ),
                    singleProduct = Product.Single(
                        ProductId(
                            productId = "3",
                            durationInISO = "P1M"
                        )
                    )
                )
            )
        }
    }
}
