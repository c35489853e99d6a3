/*
 * Renders the story overlay paywall in four fixed configurations, plus a loading spinner. Each
 * paywall composable first puts a GenericPayWallStyle into LocalGenericPayWallStyle;
 * PaywallStyleFactory builds that style from CloverTheme.colors. It then lays out a Box and calls
 * showStoryOverlayPayWall inside it, so the paywall content reads that style from the composition.
 * The variants differ in their three flags, in how the container is sized and in whether product
 * data is passed.
 */
package paywall.storyoverlay

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.CloverTheme
import app.ui.compose.LocalGenericPayWallStyle
import app.billing3.InAppProduct
import paywall.assistant.GenericProductData
import paywall.assistant.ProductItem
import java.math.BigDecimal

/**
 * Internal, so these composables can only be used from within this module.
 */
internal object StoryOverlayComposables {

    /**
     * Declared as an AnimatedVisibilityScope extension, so it can only be called inside that
     * scope, for example in the content of AnimatedVisibility. The body uses nothing from the
     * scope and just shows a 32 dp pink progress indicator.
     */
    @Composable
    fun AnimatedVisibilityScope.PaywallVisibilityOverlay() {
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp),
            color = CloverTheme.colors.pink
        )
    }

    /**
     * Compact and featured are both on, and no price or priceData is passed, so those values come
     * from the defaults of showStoryOverlayPayWall.
     */
    @Composable
    fun CrossedOutPricingText() {
        // The provider must enclose the paywall call below; outside it, LocalGenericPayWallStyle
        // would not carry the style built from this palette.
        CompositionLocalProvider(
            LocalGenericPayWallStyle provides PaywallStyleFactory.createStyle(
                palette = CloverTheme.colors
            )
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                contentAlignment = Alignment.Center,
            ) {
                showStoryOverlayPayWall(
                    isSimpleTransCard = false,
                    isCompactMode = true,
                    isFeatured = true
                )
            }
        }
    }

    /**
     * All three flags are off and no product data is passed, inside the same white full-screen
     * container as CrossedOutPricingText.
     */
    @Composable
    fun HeadingText() {
        CompositionLocalProvider(
            LocalGenericPayWallStyle provides PaywallStyleFactory.createStyle(
                palette = CloverTheme.colors
            )
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                contentAlignment = Alignment.Center,
            ) {
                showStoryOverlayPayWall(
                    isSimpleTransCard = false,
                    isCompactMode = false,
                    isFeatured = false
                )
            }
        }
    }

    /**
     * The only variant that passes product data with compact mode on. Every InAppProduct here is
     * built from the same literal values, so the with-trial and without-trial items show identical
     * prices.
     */
    @Composable
    fun PricingText() {
        CompositionLocalProvider(
            LocalGenericPayWallStyle provides PaywallStyleFactory.createStyle(
                palette = CloverTheme.colors
            )
        ) {
            // Uses fillMaxWidth with no fillMaxSize and no background, so the height follows the
            // paywall content and whatever sits behind it stays visible.
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // price and priceData.productWithTrial are separate but equal WithTrialItem
                // objects, and each pairs the same product as both its basic product and its price
                // product.
                showStoryOverlayPayWall(
                    isSimpleTransCard = false,
                    isCompactMode = true,
                    isFeatured = false,
                    price = ProductItem.WithTrialItem(
                        InAppProduct("", "2.5\$", BigDecimal("2500"), "\$", "Test", "Subtitle", emptyList()),
                        InAppProduct("", "2.5\$", BigDecimal("2500"), "\$", "Test", "Subtitle", emptyList())
                    ),
                    priceData = GenericProductData(
                        productWithTrial = ProductItem.WithTrialItem(
                            basicProduct = InAppProduct("", "2.5\$", BigDecimal("2500"), "\$", "Test", "Subtitle", emptyList()),
                            priceProduct = InAppProduct("", "2.5\$", BigDecimal("2500"), "\$", "Test", "Subtitle", emptyList())
                        ),
                        productWithoutTrial = ProductItem.NoTrialItem(
                            InAppProduct("", "2.5\$", BigDecimal("2500"), "\$", "Test", "Subtitle", emptyList())
                        )
                    )
                )
            }
        }
    }

    /**
     * Uses the same product data as PricingText, but is the only variant that sets
     * isSimpleTransCard, with compact mode off and a white full-screen container.
     */
    @Composable
    fun PricingDialogText() {
        CompositionLocalProvider(
            LocalGenericPayWallStyle provides PaywallStyleFactory.createStyle(
                palette = CloverTheme.colors
            )
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                contentAlignment = Alignment.Center,
            ) {
                showStoryOverlayPayWall(
                    isSimpleTransCard = true,
                    isCompactMode = false,
                    isFeatured = false,
                    price = ProductItem.WithTrialItem(
                        InAppProduct("", "2.5\$", BigDecimal("2500"), "\$", "Test", "Subtitle", emptyList()),
                        InAppProduct("", "2.5\$", BigDecimal("2500"), "\$", "Test", "Subtitle", emptyList())
                    ),
                    priceData = GenericProductData(
                        productWithTrial = ProductItem.WithTrialItem(
                            basicProduct = InAppProduct("", "2.5\$", BigDecimal("2500"), "\$", "Test", "Subtitle", emptyList()),
                            priceProduct = InAppProduct("", "2.5\$", BigDecimal("2500"), "\$", "Test", "Subtitle", emptyList())
                        ),
                        productWithoutTrial = ProductItem.NoTrialItem(
                            InAppProduct("", "2.5\$", BigDecimal("2500"), "\$", "Test", "Subtitle", emptyList())
                        )
                    )
                )
            }
        }
    }
}
