/*
 * Renders a jackpot-style paywall screen in Jetpack Compose. The public entry point applies the
 * chosen theme, sends the paywall type to the view model once, and then reads the view model's
 * Orbit state. A private overload unpacks that state into plain flags and routes user actions back
 * to view model methods. A stateless overload lays out the background, toolbar, prize banners,
 * wheel, product list and confetti in a ConstraintLayout. Dialogs are composed after that layout
 * so they draw above it, and AnimatedVisibility animates each part when its state flag changes.
 */
package paywall.jackpot.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.billing.product.BillingPeriod
import app.billing.product.PriceDetails
import app.billing.product.PricingPhase
import app.billing.product.StoreProduct
import app.billing.product.Subscription
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.gartavio.womancalendar.R
import app.theme2.CloverTheme
import app.theme2.CloverThemeAccessor
import org.orbitmvi.orbit.compose.collectAsState
import paywall.assistant.GenericProductList
import paywall.assistant.Product
import onboarding7.AppTheme
import app.ui.utils.dpToPxInt
import paywall.jackpot.JackpotPayWallViewModel
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

/**
 * Builds a StoreProduct with one recurring pricing phase. The phase uses the period string passed
 * as periodIso and a price parsed from priceStr. BigDecimal throws NumberFormatException if
 * priceStr is not a plain decimal number.
 */
private fun createTestProduct(productId: String = "", priceStr: String = "2.5", periodIso: String = "P1Y"): StoreProduct {
    val priceDecimal = BigDecimal(priceStr)
    // The currency format follows the device locale for symbol placement and grouping, with the
    // currency forced to USD; in a US locale "2.5" formats as "$2.50".
    val formatter = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance("USD") }
    val formattedPrice = formatter.format(priceDecimal)
    return Subscription(
        productId = productId,
        name = "Test",
        title = "Test",
        description = "Subtitle",
        pricingPhases = listOf(
            PricingPhase.Recurring(
                billingPeriod = BillingPeriod(periodIso),
                priceDetails = PriceDetails(
                    formattedPrice = formattedPrice,
                    price = priceDecimal,
                    currencyCode = "USD",
                    amountMicros = 2500000L
                )
            )
        ),
        purchaseDetails = null
    )
}

/**
 * Fades in while enabled is true and fades out when it turns false. The layout passes enabled only
 * while the product list is hidden, so this and the list take turns in the same bottom slot.
 */
@Composable
private fun Description(modifier: Modifier = Modifier, enabled: Boolean = true) {
    AnimatedVisibility(
        visible = enabled,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {}
}

/**
 * LaunchedEffect is keyed on Unit, so setPayWallType runs once each time this enters composition.
 * Recomposing with a different payWallType does not run it again.
 */
@Composable
fun JackpotPayWallScreen(theme: AppTheme, payWallType: String, viewModel: JackpotPayWallViewModel) {
    // Everything inside CloverTheme, including the CloverThemeAccessor colours read by the
    // toolbar, uses the theme picked by theme.themeType.
    CloverTheme(theme.themeType) {
        LaunchedEffect(Unit) {
            viewModel.setPayWallType(payWallType)
        }
        JackpotPayWallScreen(viewModel = viewModel)
    }
}

/**
 * Subscribes to the view model's Orbit state and adapts it to the stateless overload, so that
 * overload never touches the view model.
 */
@Composable
private fun JackpotPayWallScreen(viewModel: JackpotPayWallViewModel) {
    // The delegated read recomposes this function on every new state emission.
    val state by viewModel.collectAsState()
    val rulesVisible = state.isRulesVisible
    val confettiPlaying = state.isConfettiPlaying
    val luckyDrawVisible = state.isLuckyDrawVisible
    val superPrizeVisible = state.isSuperPrizeVisible
    val productListVisible = state.isProductListVisible
    val wheelState = state.wheelState
    val isRestoreMode = state.isRestoreMode
    val isPurchaseLoading = state.isPurchaseLoading
    val products = state.genericProducts
    val selectedProduct = state.selectedProductItem

    // The rules button calls cancelAnimation rather than opening the rules directly. The rules
    // screen appears only when the view model sets isRulesScreenVisible, and closing it reports
    // through onRulesClosed.
    JackpotPayWallScreen(
        isRulesVisible = rulesVisible,
        isConfettiPlaying = confettiPlaying,
        isLuckyDrawVisible = luckyDrawVisible,
        isSuperPrizeVisible = superPrizeVisible,
        isProductListVisible = productListVisible,
        wheelState = wheelState,
        isRestoreMode = isRestoreMode,
        isPurchaseLoading = isPurchaseLoading,
        genericProducts = products,
        selectedProductItem = selectedProduct,
        onCloseRequested = { viewModel.onCloseRequested() },
        onRulesClick = { viewModel.cancelAnimation() },
        onBuyOrRestore = { viewModel.onBuyOrRestoreRequested() },
        onProductSelected = { viewModel.onProductSelected(it) },
    )

    // These overlays are composed after the main layout and so draw on top of it. The rules screen
    // and retry popup receive their visibility flags, while the refuse alert is composed only
    // while its flag is true. Both the retry popup and the alert's first action resume the
    // purchase through onContinuePurchase.
    JackpotRulesScreen(state.isRulesScreenVisible, onDismiss = { viewModel.onRulesClosed() })
    JackpotRetryPopup(state.isRetryPopupVisible, { viewModel.onContinuePurchase() })
    if (state.isRefuseToPurchaseAlertVisible) {
        RefuseToPurchaseAlert(
            { viewModel.onContinuePurchase() },
            { viewModel.onRefuseToPurchase() },
        )
    }
}

/**
 * Every parameter except isRestoreMode has a default, so the screen can be composed with only that
 * flag. It renders purely from its arguments and reports taps through the callbacks.
 */
@Composable
private fun JackpotPayWallScreen(
    isRulesVisible: Boolean = true,
    isConfettiPlaying: Boolean = false,
    isLuckyDrawVisible: Boolean = true,
    isSuperPrizeVisible: Boolean = false,
    isProductListVisible: Boolean = false,
    wheelState: PlaybackAction = PlaybackAction.Play,
    isRestoreMode: Boolean,
    isPurchaseLoading: Boolean = false,
    genericProducts: GenericProductList? = null,
    selectedProductItem: Product? = null,
    onCloseRequested: () -> Unit = {},
    onRulesClick: () -> Unit = {},
    onBuyOrRestore: () -> Unit = {},
    onProductSelected: (Product) -> Unit = {},
) {
    // Height of the navigation bar. It lifts the product list and the description above that bar,
    // and the description gets 16.dp more on top of it.
    val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // luckyDraw and superPrize get identical constraints below the toolbar, so they occupy the
        // same slot. productList and description are both pinned to the parent bottom.
        val (background, toolbar, luckyDraw, superPrize, productList, description) = createRefs()
        // Linked to all four parent edges and cropped, so the background fills the screen whatever
        // its aspect ratio.
        Image(
            painter = painterResource(R.drawable.img_paywall_jackpot_bg),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(background) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Status bar insets are applied after constrainAs, pushing the buttons below the status
        // bar while the toolbar stays linked to the top.
        Toolbar(
            modifier = Modifier
                .constrainAs(toolbar) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
                .windowInsetsPadding(WindowInsets.statusBars),
            isRulesVisible = isRulesVisible,
            onCloseClick = onCloseRequested,
            onRulesClick = onRulesClick,
        )
        LuckyDraw(
            visible = isLuckyDrawVisible,
            modifier = Modifier.constrainAs(luckyDraw) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(toolbar.bottom)
            },
        )
        SuperPrize(
            visible = isSuperPrizeVisible,
            modifier = Modifier.constrainAs(superPrize) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(toolbar.bottom)
            },
        )
        // Composed after the banners and before the products, so the wheel draws above the banners
        // and below the product list and confetti.
        WheelOfFortune(wheelState = wheelState, isRestoreVisible = isRestoreMode)
        JackpotProducts(
            Modifier
                .constrainAs(productList) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .padding(horizontal = 16.dp)
                .padding(bottom = bottomInset),
            isProductListVisible,
            isRestoreMode,
            isPurchaseLoading,
            selectedProductItem,
            genericProducts,
            onBuyOrRestore,
            onProductSelected,
        )
        Description(
            modifier = Modifier
                .constrainAs(description) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .padding(horizontal = 16.dp)
                .padding(bottom = bottomInset + 16.dp),
            enabled = !isProductListVisible,
        )
        // Composed last in the layout, so the confetti draws over every other part of the screen.
        PaywallConfetti(isConfettiPlaying)
    }
}

/**
 * Puts a close button on the left at 80% opacity and a rules text button on the right. The rules
 * button fades in and out with isRulesVisible.
 */
@Composable
private fun Toolbar(
    modifier: Modifier,
    isRulesVisible: Boolean,
    onCloseClick: () -> Unit = {},
    onRulesClick: () -> Unit = {},
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = { onCloseClick() }, modifier = Modifier.alpha(0.8f)) {
                Icon(
                    painter = painterResource(R.drawable.ic_close_white),
                    contentDescription = null,
                    tint = CloverThemeAccessor.colors.text.primary
                )
            }
            // Takes all the row width left over, pushing the rules button to the far edge.
            Spacer(modifier = Modifier.weight(1f))
            AnimatedVisibility(
                visible = isRulesVisible,
                modifier = Modifier,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                TextButton(onClick = { onRulesClick() }) {
                    Text(
                        text = stringResource(R.string.jackpot_paywall_rules_title),
                        color = CloverThemeAccessor.colors.text.primary
                    )
                }
            }
        }
    }
}

/**
 * On exit the banner slides 20dp upward while fading, both over 500 ms; entry is a plain fade. The
 * offset lambda ignores the content height and always returns the fixed pixel value.
 */
@Composable
private fun LuckyDraw(visible: Boolean, modifier: Modifier) {
    val offset = (-20).dpToPxInt()
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = slideOutVertically(animationSpec = tween(durationMillis = 500)) { offset } +
            fadeOut(animationSpec = tween(durationMillis = 500)),
    ) {}
}

@Composable
private fun SuperPrize(visible: Boolean, modifier: Modifier) {
    // Enters from 20dp below its resting place, sliding up and fading in over 500 ms. Since it
    // shares LuckyDraw's slot, switching from one flag to the other looks like one banner
    // replacing the other.
    val offset = 20.dpToPxInt()
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically(animationSpec = tween(durationMillis = 500)) { offset } +
            fadeIn(animationSpec = tween(durationMillis = 500)),
        exit = fadeOut(),
    ) {}
}

/**
 * Fades in and out as visible changes.
 */
@Composable
private fun Restore(visible: Boolean) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {}
}

/**
 * Stacks three layers in a centred box: rays at the bottom, the Lottie wheel above them, and the
 * restore overlay on top.
 */
@Composable
private fun WheelOfFortune(wheelState: PlaybackAction, isRestoreVisible: Boolean) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        PaywallRays(Modifier.fillMaxSize())
        // The composition loads from the assets folder and stays null until loading finishes. The
        // remembered pair below is rebuilt only when wheelState changes.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.Asset("lottie/paywall_wheel_of_fortune_animation_retry.json")
        )
        // first: isPlaying, second: restartOnPlay
        val (isPlaying, restartOnPlay) = remember(wheelState) {
            // Pause stops the wheel. Play and Resume play without restarting. Restart
            // replays from its own start point. The pair is remembered per wheelState, so it is
            // only rebuilt when the state changes.
            when (wheelState) {
                PlaybackAction.Pause -> false to false
                is PlaybackAction.Restart -> true to true
                else -> true to false
            }
        }
        // For Restart, the clip runs from wheelState.progress to the end, e.g. 0.4 to 1.0.
        // iterations = 1 plays it once and holds on the last frame; other states use the whole
        // animation.
        val progress by animateLottieCompositionAsState(
            composition,
            isPlaying = isPlaying,
            restartOnPlay = restartOnPlay,
            clipSpec = if (wheelState is PlaybackAction.Restart) LottieClipSpec.Progress(wheelState.progress, 1.0f) else null,
            iterations = 1,
        )
        // Progress is passed as a lambda, so it is read at draw time and each animation frame
        // avoids a recomposition.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.fillMaxSize(),
        )
        // Composed after the wheel so the restore overlay draws above it when isRestoreVisible is
        // true.
        Restore(isRestoreVisible)
    }
}
