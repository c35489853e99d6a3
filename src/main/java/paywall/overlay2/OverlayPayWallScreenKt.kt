/*
 * Draws a full-screen paywall overlay: the public composable collects the view model's state and
 * hands its fields and callbacks to a private composable that lays out the screen. That composable
 * draws a dimmed gradient which swallows clicks, a header with a lock icon and title, and a bottom
 * sheet that holds GenericPayWallPart. The sheet shows a spinner until products are ready. When
 * rightActionText becomes true, the overlay fades out while BottomSheetHideAnimation slides the
 * sheet off the bottom of the window. createMockProduct builds a single-phase USD Subscription
 * from a price string and period.
 */
package paywall.overlay2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import app.R

import app.billing.product.BillingPeriod
import app.billing.product.PriceDetails
import app.billing.product.PricingPhase
import app.billing.product.StoreProduct
import app.billing.product.Subscription

import app.ui.helpers.HtmlText as rememberAnnotatedString
import theme.AppTheme

import org.orbitmvi.orbit.compose.collectAsState

import paywall.assistant.GenericProductList
import paywall.assistant.Product

import app.paywall.assistant.GenericPayWallPart

import paywall.overlay.OverlayPayWallViewModel

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

/**
 * Slides the content down out of the screen while [isHidden] is true and calls [onHidden]
 * once the animation has finished.
 */
@Composable
fun BottomSheetHideAnimation(
    isHidden: Boolean,
    durationMillis: Int = 500,
    onHidden: () -> Unit = {},
    content: @Composable (Modifier) -> Unit
) {
    // containerSize is in pixels; it is converted to dp here and back with toPx, so the travel is
    // the window height, which moves the sheet fully out of view.
    val screenHeight = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.height.toDp() }
    // Captured here so the target value can convert the dp height back to pixels inside
    // animateFloatAsState.
    val density = LocalDensity.current
    // Animates linearly between 0 and the window height in pixels; with a 2400 px window the sheet
    // moves 2400 px down over 500 ms. The finished listener checks isHidden again, so completing a
    // slide back into view never calls onHidden.
    val translation by animateFloatAsState(
        targetValue = if (isHidden) with(density) { screenHeight.toPx() } else 0f,
        animationSpec = tween(durationMillis, easing = LinearEasing),
        finishedListener = {
            if (isHidden) {
                onHidden()
            }
        }
    )

    // The offset is applied in a graphics layer, so only the drawn position moves and layout is
    // not rerun on each frame.
    content(
        Modifier.graphicsLayer {
            translationY = translation
        }
    )
}

@Composable
fun OverlayPayWallScreen(
    viewModel: OverlayPayWallViewModel,
    modifier: Modifier = Modifier
) {
    // Recomposes on every new state the view model emits.
    val state by viewModel.collectAsState()

    // footer becomes true whenever inAppPurchase is non-null. onDismiss calls
    // onBuyOrRestoreRequested, and the product and switch callbacks go straight to the view model.
    OverlayPayWallScreen(
        modifier = modifier,
        title = state.isTrialOn,
        plans = state.isPrirotec,
        footer = state.inAppPurchase != null,
        height = state.discountPercent,
        banner = state.isSwitchAnimated,
        rightActionText = state.isDefaultTrial,
        currentProduct = state.selectedProduct,
        products = state.productGroup,
        onDismiss = { viewModel.onBuyOrRestoreRequested() },
        onCtaClick = {
            viewModel.onProductSelected(it)
        },
        onAutoRenew = {
            viewModel.onTrialSwitchChanged(it)
        },
    )
}

@Composable
private fun OverlayPayWallScreen(
    modifier: Modifier = Modifier,
    title: Boolean,
    plans: Boolean,
    footer: Boolean,
    height: Int = 65,
    banner: Boolean = false,
    rightActionText: Boolean = false,
    currentProduct: Product? = null,
    products: GenericProductList? = null,
    onDismiss: () -> Unit = {},
    onCtaClick: (Product) -> Unit = {},
    onAutoRenew: (Boolean) -> Unit = {}
) {
    // Runs from 1 to 0 over 500 ms, the same length as the sheet's default slide, so the fade and
    // the slide end together.
    val ignoreAnimation by animateFloatAsState(
        targetValue = if (rightActionText) 0f else 1f,
        animationSpec = tween(durationMillis = 500, easing = LinearEasing)
    )
    // Kept across recompositions so the brush is not rebuilt; it shades from 30% black at the top
    // to 60% at the bottom.
    val backgroundBrush = remember {
        Brush.verticalGradient(
            0f to Color.Black.copy(alpha = 0.3f),
            1f to Color.Black.copy(alpha = 0.6f)
        )
    }
    ConstraintLayout(
        modifier = Modifier
            // Consumes clicks so they don't reach the content behind the overlay
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            )
            .focusable()
            .graphicsLayer {
                // Set on the layer, so the fade covers the background and every child, sheet
                // included.
                alpha = ignoreAnimation
            }
            .background(backgroundBrush)
            .fillMaxSize()
    ) {
        val (header, sheet) = createRefs()
        // Unlike the overlay, the header's alpha flips straight to 0 with no animation.
        Column(
            modifier = Modifier
                .alpha(if (rightActionText) 0f else 1f)
                .constrainAs(header) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The sheet's slide comes from graphicsLayer and does not change layout, so
                    // the header stays anchored to the sheet's resting top while the sheet moves
                    // away.
                    bottom.linkTo(sheet.top)
                }
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_lock_24),
                contentDescription = null,
                tint = AppTheme.colors.text.primary
            )
            Text(
                text = rememberAnnotatedString(stringResource(R.string.paywall_choose_your_personal_plan)),
                color = AppTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title
            )
        }
        // && binds before ||, so the loader hides when both products and currentProduct are
        // present, or when footer is true. For example, with products null and footer false the
        // loader shows, and with footer true it hides even without products.
        val showLoader = !(products != null && currentProduct != null || footer)
        // The paywall content fades in over 500 ms once the loader goes away, and fades out if the
        // loader comes back.
        val contentAlpha by animateFloatAsState(
            targetValue = if (showLoader) 0f else 1f,
            animationSpec = tween(500)
        )
        // onHidden is left empty, so nothing happens when the slide-out finishes.
        BottomSheetHideAnimation(isHidden = rightActionText, onHidden = {}) { animatedModifier ->
            Surface(
                modifier = animatedModifier
                    .heightIn(min = 380.dp)
                    .constrainAs(sheet) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        // Only the bottom is linked vertically, so the sheet rests on the bottom
                        // edge.
                        verticalBias = 1f
                    },
                shape = RoundedCornerShape(
                    topStart = 28.dp,
                    topEnd = 28.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                ),
                color = AppTheme.colors.background.main
            ) {
                // Arguments are positional, so their order must follow GenericPayWallPart's own
                // parameter list; banner comes before height here.
                GenericPayWallPart(
                    modifier
                        .alpha(contentAlpha)
                        .padding(horizontal = 16.dp)
                        .navigationBarsPadding(),
                    title,
                    plans,
                    footer,
                    banner,
                    height,
                    currentProduct,
                    products,
                    onDismiss,
                    onCtaClick,
                    onAutoRenew
                )
                // Surface stacks its children, so this box draws over the paywall content and
                // centres the spinner horizontally.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // Fades the spinner in and out as showLoader changes, at the same time as the
                    // content's alpha moves the other way.
                    AnimatedVisibility(
                        visible = showLoader,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}

/**
 * Parses price into a BigDecimal, so a string that is not a number throws NumberFormatException.
 */
private fun createMockProduct(
    id: String = "",
    price: String = "2.5",
    subscriptionPeriod: String = "P1Y"
): StoreProduct {
    val priceBigDecimal = BigDecimal(price)
    // The format uses the default locale, so the text varies by device even though the currency is
    // fixed to USD; under a US locale, 2.5 becomes $2.50.
    val format = NumberFormat.getCurrencyInstance()
    format.setCurrency(Currency.getInstance("USD"))
    // amountMicros is the fixed 2500000, which is the default price 2.5 times 1,000,000.
    val priceDetails = PriceDetails(
        formattedPrice = format.format(priceBigDecimal),
        price = priceBigDecimal,
        currencyCode = "USD",
        amountMicros = 2500000L
    )

    // The period string, P1Y by default, is passed unchanged to BillingPeriod.
    val recurring = PricingPhase.Recurring(
        billingPeriod = BillingPeriod(subscriptionPeriod),
        priceDetails = priceDetails
    )
    // The product has exactly one recurring phase and no purchase details.
    return Subscription(
        productId = id,
        description = "Test",
        name = "Test",
        title = "Subtitle",
        pricingPhases = listOf(recurring),
        purchaseDetails = null
    )
}
