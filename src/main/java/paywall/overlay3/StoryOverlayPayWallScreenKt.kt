/*
 * Renders a story-overlay paywall in Jetpack Compose. The stateful entry point collects the Orbit
 * view model state, turns it into plain flags for a stateless layout, and sends the layout's
 * callbacks back to the view model. The layout stacks a background image chosen by slide, a
 * scrollable block of motivation text and a purchase panel anchored to the bottom, with a spinner
 * centred over the panel area until products are ready. The panel writes its measured height into
 * shared state, and the text uses it as bottom padding so it can scroll clear of the panel. When
 * the offer flag turns on, the whole screen fades out while the panel slides down by the window
 * height.
 */
package paywall.overlay3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.constraintlayout.compose.ConstraintLayout
import app.billing.product.BillingPeriod
import app.billing.product.StoreProduct as BillingProduct
import app.billing.product.PriceDetails
import app.billing.product.PricingPhase
import app.billing.product.Subscription
import com.gartavio.womancalendar.R
import org.orbitmvi.orbit.compose.collectAsState
import paywall.assistant.GenericProductList
import paywall.assistant.Product
import purchase.PurchasePanel
import paywall.storyoverlay.mvi.StoryOverlayPayWallViewModel
import theme.AppTheme
import app.theme2.BackgroundColor as PaywallBackground
import paywall.storyoverlay.OverlayBackground as StoryOverlayBackground

// -------------------------------------------------
/**
 * Stateful entry point.
 */
@Composable
fun StoryOverlayPayWallScreen(
    viewModel: StoryOverlayPayWallViewModel,
    modifier: Modifier = Modifier
) {
    // collectAsState recomposes this function for every new state. The single processing flag is
    // split by whether a purchased item is already set: processing with no item means purchasing,
    // and processing with an item means restoring. configState drives isOfferAvailable, and
    // discountPercent is left at its default of 65.
    val state by viewModel.collectAsState()

    // Errors reach the fragment as side effects and are not kept in the state, so no error flag is
    // set here.
    StoryOverlayPayWallLayout(
        modifier = modifier,
        isPurchasing = state.isProcessing && state.purchasedItem == null,
        isRestoring = state.isProcessing && state.purchasedItem != null,
        hasError = false,
        slideIndex = state.slideIndex,
        isTrialOn = state.trialSwitchEnabled,
        isOfferAvailable = state.configState,
        selectedProduct = state.productItem,
        productGroup = state.products,
        onPurchase = { viewModel.onBuyOrRestoreRequested() },
        onProductSelected = { product -> viewModel.onProductSelected(product) },
        onTrialChanged = { viewModel.onTrialSwitchChanged(it) }
    )
}

/**
 * Builds a subscription with a single recurring pricing phase priced in US dollars. The display
 * string uses the device's default locale with the USD currency, so symbol placement and
 * separators follow that locale.
 */
private fun createTestProduct(
        productId: String = "",
        priceStr: String = "2.5",
        periodIso: String = "P1Y"
): BillingProduct {
    // toBigDecimal throws NumberFormatException when priceStr is not a plain decimal number,
    // including the empty string.
    val priceBigDecimal = priceStr.toBigDecimal()
    val priceFormatted = java.text.NumberFormat.getCurrencyInstance().apply {
        currency = java.util.Currency.getInstance("USD")
    }.format(priceBigDecimal)
    // The default P1Y is written in ISO 8601 duration form.
    val period = BillingPeriod(periodIso)
    val price =
            PriceDetails(
                    formattedPrice = priceFormatted,
                    price = priceBigDecimal,
                    currencyCode = "USD",
                    amountMicros = 2_500_000L
            )

    // The phase list holds only the one Recurring phase built above.
    return Subscription(
            productId,
            "Test",
            "Test",
            "Subtitle",
            listOf(PricingPhase.Recurring(period, price)),
            null
    )
}

/**
 * Animates a vertical offset and hands it to content as a graphicsLayer modifier, which the
 * content must apply itself. height is used only as the tween duration in milliseconds, so the
 * default moves the sheet over 500 ms at constant speed. The translation happens in the layer, so
 * measured size and constraint placement stay put and only drawing moves.
 */
@Composable
fun AnimatedBottomSheet(
        visible: Boolean,
        height: Int = 500,
        onHidden: () -> Unit = {},
        content: @Composable (Modifier) -> Unit
) {
    val time = height
    // Converts the window height to dp here, and the next lines convert it back to pixels with the
    // same density. targetY therefore equals the window height in pixels, e.g. 2400f on a window
    // 2400 pixels tall.
    val screenH = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.height.toDp() }
    val density = LocalDensity.current

    // When hidden, the sheet is moved down by the window height
    val targetY = if (visible) with(density) { screenH.toPx() } else 0f

    // With visible true the target is the full window height, so the content ends up pushed below
    // the screen. With visible false it rests at zero. On first composition the value starts at
    // its target without animating. onHidden runs when an animation settles while visible is true,
    // which is when the content reaches the off-screen offset.
    val animatedY by animateFloatAsState(
            targetValue = targetY,
            animationSpec = tween(time, easing = LinearEasing),
            finishedListener = { if (visible) onHidden() }
    )

    content(Modifier.graphicsLayer { translationY = animatedY })
}

/**
 * Draws one benefit row: a decorative icon with no content description, followed by its text with
 * 8 dp on each side.
 */
@Composable
private fun FeatureItem(
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null
        )

        Text(
            text = stringResource(textRes),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = AppTheme.colors.content.primary,
            style = AppTheme.typography.body
        )
    }
}

/**
 * Stacks the title, the bold subtitle and three benefit rows. Spacing is top padding only, so the
 * caller's modifier decides width, scrolling and outer insets.
 */
@Composable
fun MotivationPart(
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // Title
        Text(
            text = stringResource(R.string.paywall_clover_pro_choose_plan_to_continue),
            modifier = Modifier.padding(top = 52.dp),
            color = AppTheme.colors.content.primary,
            letterSpacing = 0.01.em,
            style = AppTheme.typography.title
            )

        // Subtitle
        Text(
            text = stringResource(R.string.paywall_clover_pro_includes),
            modifier = Modifier.padding(top = 16.dp),
            color = AppTheme.colors.content.primary,
            letterSpacing = 0.01.em,
            style = AppTheme.typography.subtitle.copy(fontWeight = FontWeight.Bold)
            )

        // Features list
        FeatureItem(
            iconRes = R.drawable.ic_fake_overlay_paywall_book,
            textRes = R.string.paywall_clover_pro_includes_stories,
            modifier = Modifier.padding(top = 8.dp)
        )

        FeatureItem(
            iconRes = R.drawable.ic_fake_overlay_paywall_health,
            textRes = R.string.paywall_clover_pro_includes_tips,
            modifier = Modifier.padding(top = 8.dp)
        )

        FeatureItem(
            iconRes = R.drawable.ic_fake_overlay_paywall_no_ads,
            textRes = R.string.paywall_clover_pro_includes_no_ads,
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}

// -------------------------------------------------
// UI shell
// -------------------------------------------------

@Composable
private fun StoryOverlayPayWallLayout(
        modifier: Modifier = Modifier,
        isPurchasing: Boolean,
        isRestoring: Boolean,
        hasError: Boolean,
        discountPercent: Int = 65,
        slideIndex: Int = 0,
        isTrialOn: Boolean = false,
        isOfferAvailable: Boolean = false,
        selectedProduct: Product? = null,
        productGroup: GenericProductList? = null,
        onPurchase: () -> Unit = {},
        onProductSelected: (Product) -> Unit = {},
        onTrialChanged: (Boolean) -> Unit = {},
) {
    // Sets opacity for the whole screen: fully opaque while isOfferAvailable is false, then fading
    // linearly to transparent over 500 ms once it turns true. It is applied through the
    // graphicsLayer on the ConstraintLayout below.
    val aState by animateFloatAsState(if (isOfferAvailable) 0f else 1f, tween(500, easing = LinearEasing))
    // Keyed on slideIndex, so the background lookup reruns only when the slide changes.
    val backgroundRes = remember(slideIndex) { StoryOverlayBackground.forIndex(slideIndex).bgRes }
    // Remembered without keys, so the gradient is built once. It is transparent at the top edge,
    // reaches the paywall background colour at 10% of the height and stays solid down to the
    // bottom.
    val panelBrush = remember {
        Brush.verticalGradient(
                0f to Color.Transparent,
                0.1f to PaywallBackground,
                1f to PaywallBackground
        )
    }

    ConstraintLayout(
            modifier =
                    modifier
                            .graphicsLayer { alpha = aState }
                            .fillMaxSize(),
    ) {
        val (motivationRef, panelRef, loaderRef) = createRefs()
        val density = LocalDensity.current
        // Holds the purchase panel's measured height. It starts at 0 dp, so the text gets only its
        // 24 dp bottom padding until the panel is laid out once; then the real height triggers
        // recomposition, e.g. a 320 dp panel gives 344 dp of padding.
        var stackedSwitchHeightDp by remember { mutableStateOf(0.dp) }

        // Drawn first, so every later child paints over it; Crop fills the screen and trims
        // whatever overflows.
        Image(
                painter = painterResource(backgroundRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
        )

        // The text block drops to zero opacity at once when the offer becomes available, while the
        // outer layer fades over 500 ms. verticalScroll comes before padding in the chain, so the
        // padding and status-bar insets scroll with the content instead of framing it.
        val scrollState = rememberScrollState()
        // Bottom padding keeps the text clear of the purchase panel
        MotivationPart(
                modifier =
                        Modifier
                                .alpha(if (isOfferAvailable) 0f else 1f)
                                .constrainAs(motivationRef) {
                                    // fillMaxSize makes the text span the whole screen, and the
                                    // panel is drawn over its lower part.
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    top.linkTo(parent.top)
                                }
                                .fillMaxSize()
                                .verticalScroll(scrollState)
                                .padding(
                                        start = 24.dp,
                                        top = 24.dp,
                                        end = 24.dp,
                                        bottom = stackedSwitchHeightDp + 24.dp
                                )
                                .statusBarsPadding()
        )

        // The loader stays visible until products are loaded or an error occurs
        val isLoaderVisible = !(productGroup != null && selectedProduct != null || hasError)
        // && binds tighter than ||, so the loader hides when both the product group and a selected
        // product exist, or when hasError is set. For example, products loaded with nothing
        // selected keeps it showing. The entry point always passes hasError as false. The panel
        // stays invisible while the loader shows, then fades in over 500 ms with tween's default
        // easing. It is still measured meanwhile, so its height keeps padding the text.
        val panelAlpha by animateFloatAsState(if (isLoaderVisible) 0f else 1f, tween(500))

        // The sheet's visible flag is isOfferAvailable, so the panel slides down by the window
        // height when the offer appears; onHidden does nothing. The background comes after the
        // horizontal padding, so the gradient is inset 16 dp from each side.
        AnimatedBottomSheet(visible = isOfferAvailable, onHidden = {}) { animatedModifier ->
            PurchasePanel(
                    animatedModifier
                            .alpha(panelAlpha)
                            .padding(horizontal = 16.dp)
                            .background(panelBrush)
                            .navigationBarsPadding()
                            .constrainAs(panelRef) {
                                // The panel is pinned to the bottom edge and both sides.
                                // onGloballyPositioned sits after the horizontal and
                                // navigation-bar padding in the chain, so the height it stores is
                                // the inner panel content without the navigation-bar inset.
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                bottom.linkTo(parent.bottom)
                            }
                            .onGloballyPositioned { coordinates ->
                                stackedSwitchHeightDp = with(density) { coordinates.size.height.toDp() }
                            },
                    isPurchasing,
                    isRestoring,
                    hasError,
                    isTrialOn,
                    discountPercent,
                    selectedProduct,
                    productGroup,
                    onPurchase,
                    onProductSelected,
                    onTrialChanged
            )
        }

        // The loader box spans from the panel's top down to the parent's bottom, so the spinner is
        // centred over the panel area. The constraint follows the laid-out panel, not its layer
        // translation.
        Box(
                modifier =
                        Modifier
                                .constrainAs(loaderRef) {
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    top.linkTo(panelRef.top)
                                    bottom.linkTo(parent.bottom)
                                }
                                .fillMaxWidth(),
                contentAlignment = Alignment.Center
        ) {
            // Fades the spinner in and out instead of removing it abruptly.
            AnimatedVisibility(visible = isLoaderVisible, enter = fadeIn(), exit = fadeOut()) {
                CircularProgressIndicator()
            }
        }
    }
}
