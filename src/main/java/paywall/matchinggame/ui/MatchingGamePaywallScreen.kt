/*
 * Renders a card-matching paywall in which state flows down from a view model and user events flow
 * back up as lambdas that call its methods. The public screen sets the paywall type once, turns
 * one-shot side effects into toasts, haptics or an activity result, and routes back presses to the
 * close handler. It then wraps everything in the app theme and a paywall style built from the
 * theme colors. The content composable collects the view model state and passes each flag to a
 * stateless screen that layers the background, rays, prize animation, toolbar, banners, card grid,
 * purchase panel and overlay. The card grid runs the intro reveal itself and calls onCardsRevealed
 * when it is done.
 */
package paywall.matchinggame.ui

import android.app.Activity
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.matchinggame.ui.MatchingGamePaywallActivity
import paywall.assistant.GenericProductData
import paywall.assistant.ProductItem
import app.billing3.InAppProduct
import java.math.BigDecimal
import paywall.jackpot.ui.PaywallOverlay
import paywall.jackpot.ui.PaywallRays
import paywall.jackpot.ui.PurchasePanel
import paywall.jackpot.ui.RefuseToPurchaseAlert
import kotlinx.coroutines.delay
import app.matching.CardItem
import app.theme2.CloverTheme
import app.theme2.CloverThemeAccessor
import app.ui.compose.LocalGenericPayWallStyle
import paywall.overlay2.PaywallStateFactory
import app.matching.GamePhase
import app.matching.Illustration
import app.matching.MatchingGamePaywallViewModel
import app.matching.PurchaseFeedback
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import app.ui.helpers.dpToPxInt

/**
 * Six entries in which each illustration appears twice, at indices i and i + 3.
 */
private val cards: List<CardItem> = listOf(
    CardItem(0, 0, Illustration.Cup),
    CardItem(1, 1, Illustration.Pants),
    CardItem(2, 2, Illustration.Coffee),
    CardItem(3, 0, Illustration.Cup),
    CardItem(4, 1, Illustration.Pants),
    CardItem(5, 2, Illustration.Coffee)
)

private val products = GenericProductData(
    ProductItem.NoTrialItem(
        InAppProduct("id.1", "4.99$/week", BigDecimal(499), "$", "", "", emptyList())
    ),
    ProductItem.NoTrialItem(
        InAppProduct("id.2", "29.99$/year", BigDecimal(2999), "$", "", "", emptyList())
    )
)

@Composable
private fun CardGrid(
    modifier: Modifier = Modifier,
    cards: List<CardItem>,
    phase: GamePhase,
    isCardsVisible: Boolean,
    onCardClick: (Int) -> Unit,
    onCardsRevealed: () -> Unit
) {
    // Fades the whole grid in or out over 500 ms, separately from the per-card reveal alphas.
    val cardsAlpha by animateFloatAsState(
        targetValue = if (isCardsVisible) 1f else 0f,
        animationSpec = tween(500),
        label = "cardsAlpha"
    )
    // Holds one alpha per card slot, two per illustration, starting at 0 so that cards stay
    // invisible until the intro reveals them. Slots past the end of this list are drawn with alpha
    // 0 because of the check when each card is composed.
    var cardFlips by remember { mutableStateOf(List(Illustration.entries.size * 2) { 0f }) }

    // During the intro the cards are revealed one by one, then completion is reported
    LaunchedEffect(phase, cards.size) {
        // The effect restarts whenever phase or card count changes and does work only in Intro
        // with a non-empty list. If the phase leaves Intro partway through, the coroutine is
        // cancelled, so onCardsRevealed is not called. With six cards the last one appears at 1500
        // ms and completion is reported at 3500 ms.
        if (phase == GamePhase.Intro && cards.isNotEmpty()) {
            cards.forEachIndexed { i, _ ->
                delay(250)
                // Assigns a new list instead of mutating in place, because the state only notifies
                // readers when its value is replaced.
                cardFlips = cardFlips.toMutableList().also { it[i] = 1f }
            }
            delay(2_000)
            onCardsRevealed()
        }
    }

    val verticalSpacing = 12.dp
    val horizontalSpacing = 12.dp
    // Groups cards into rows of two. An odd count leaves one card alone in the last row, where it
    // takes the full row width through its weight.
    val rows = cards.chunked(2)
    BoxWithConstraints(modifier = modifier.alpha(cardsAlpha)) {
        // Square cards, two per row; rows share the height when they don't fit
        val isOverflowing =
            ((maxWidth - horizontalSpacing) / 2) * rows.size + (rows.size - 1) * verticalSpacing > maxHeight
        // For example, with maxWidth 300 dp each square is (300 - 12) / 2 = 144 dp. Three rows
        // need 3 * 144 + 2 * 12 = 456 dp, so at maxHeight 400 dp isOverflowing is true and each
        // row gets weight 1f.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(verticalSpacing, Alignment.CenterVertically)
        ) {
            rows.forEachIndexed { spreadIndex, spread ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(if (isOverflowing) Modifier.weight(1f) else Modifier),
                    horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    spread.forEachIndexed { positionInSpread, card ->
                        val cardIndex = (spreadIndex * 2) + positionInSpread
                        val cardAlpha = if (cardIndex < cardFlips.size) cardFlips[cardIndex] else 0f
                        GameCard(
                            Modifier
                                .weight(1f)
                                .aspectRatio(1f),
                            card,
                            phase,
                            cardAlpha
                        ) { onCardClick(cardIndex) }
                    }
                }
            }
        }
    }
}

@Composable
private fun MatchingGamePayWallScreenContent(
    viewModel: MatchingGamePaywallViewModel
) {
    // Recomposes the screen whenever the view model emits a new state.
    val uiState by viewModel.collectAsState()
    MatchingGamePaywallScreen(
        cards = uiState.cards,
        phase = uiState.gamePhase,
        isToolbarActionVisible = uiState.isToolbarActionVisible,
        isOverlayVisible = uiState.isOverlayVisible,
        isPairUpVisible = uiState.isPairUpVisible,
        isSuperPrizeVisible = uiState.isSuperPrizeVisible,
        isProductListVisible = uiState.isProductListVisible,
        isCardsVisible = uiState.areCardsVisible,
        isRaysVisible = uiState.isRaysVisible,
        isRestoreMode = uiState.isRestoreMode,
        isPurchaseLoading = uiState.isPurchaseLoading,
        selectedProductItem = uiState.selectedProductItem,
        genericProducts = uiState.genericProducts,
        onCloseClick = { viewModel.onCloseRequested() },
        onSkipClick = { viewModel.onSkipClick() },
        onBuyClick = { viewModel.onBuyOrRestoreRequested() },
        onProductSelected = { viewModel.onProductSelected(it) },
        onCardClick = { viewModel.onCardClicked(it) },
        onCardsRevealed = { viewModel.onCardsRevealed() }
    )
    // Always composed, with visibility passed as a flag, unlike the alert below, which exists only
    // while its flag is set.
    MatchingGameRulesScreen(uiState.isRulesVisible, onDismiss = { viewModel.onRulesDismissed() })
    if (uiState.isRefuseToPurchaseAlertVisible) {
        // The first callback continues the purchase and the second restarts the game.
        RefuseToPurchaseAlert(
            { viewModel.onContinuePurchase() },
            { viewModel.onRestartClick() }
        )
    }
}

@Composable
fun MatchingGamePaywallScreen(
    viewModel: MatchingGamePaywallViewModel,
    paywallType: String
) {
    val context = LocalContext.current
    val activity = LocalActivity.current

    // Keyed on Unit, so it runs once when the screen enters composition. A different paywallType
    // passed on a later recomposition is not sent again.
    LaunchedEffect(Unit) {
        viewModel.setPaywallType(paywallType)
    }

    val hapticFeedback = LocalHapticFeedback.current
    // Side effects are one-shot events, handled here rather than kept in the UI state.
    viewModel.collectSideEffect { feedback ->
        when (feedback) {
            is PurchaseFeedback.DefaultErrorMessage -> {
                Toast.makeText(context, R.string.paywall_error_default, Toast.LENGTH_SHORT).show()
            }
            is PurchaseFeedback.Result -> {
                // Maps the purchased flag to an activity result code. The safe cast turns this
                // into a no-op if the screen is hosted by any other activity.
                val purchaseResult = if (feedback.purchased) Activity.RESULT_OK else Activity.RESULT_CANCELED
                (activity as? MatchingGamePaywallActivity)?.finishWithResult(purchaseResult)
            }
            is PurchaseFeedback.HapticSuccess -> hapticFeedback.performHapticFeedback(HapticFeedbackType.Confirm)
            is PurchaseFeedback.HapticFail -> hapticFeedback.performHapticFeedback(HapticFeedbackType.Reject)
        }
    }

    // Back presses go to the same view model handler as the close button.
    BackHandler { viewModel.onCloseRequested() }

    // The purchase panel's product rows read the app's theme and the paywall style of its colors.
    CloverTheme {
        // Gives PurchasePanel and its rows the paywall style through a composition local, so the
        // style is not passed as a parameter.
        CompositionLocalProvider(LocalGenericPayWallStyle provides PaywallStateFactory.createPaywallState(CloverThemeAccessor.colors)) {
            MatchingGamePayWallScreenContent(
                viewModel = viewModel
            )
        }
    }
}

@Composable
private fun MatchingGamePaywallScreen(
    cards: List<CardItem>,
    phase: GamePhase,
    isToolbarActionVisible: Boolean,
    isOverlayVisible: Boolean,
    isPairUpVisible: Boolean,
    isSuperPrizeVisible: Boolean,
    isProductListVisible: Boolean,
    isCardsVisible: Boolean,
    isRaysVisible: Boolean,
    isRestoreMode: Boolean,
    isPurchaseLoading: Boolean,
    selectedProductItem: ProductItem?,
    genericProducts: GenericProductData?,
    onCloseClick: () -> Unit,
    onSkipClick: () -> Unit,
    onBuyClick: () -> Unit,
    onProductSelected: (ProductItem) -> Unit,
    onCardClick: (Int) -> Unit,
    onCardsRevealed: () -> Unit
) {
    // Only the bottom navigation-bar inset is read here, for the purchase panel. The status-bar
    // inset is applied to the content column further down.
    val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val raysAlpha by animateFloatAsState(
        targetValue = if (isRaysVisible) 1f else 0f,
        animationSpec = tween(500),
        label = "raysAlpha"
    )
    // Children are drawn in order, so each later one sits above the earlier ones. The overlay is
    // last and covers everything.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Image(
            painter = painterResource(R.drawable.img_paywall_jackpot_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Rays keep their place in the layout and only fade through alpha, so toggling them never
        // moves other content.
        PaywallRays(
            Modifier
                .fillMaxSize()
                .padding(bottom = 8.dp)
                .alpha(raysAlpha)
        )
        // The ticket animation fills the screen behind the content column, with the same 8 dp
        // bottom padding as the rays.
        SuperPrizeTicket(
            isVisible = isSuperPrizeVisible,
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 8.dp)
        )
        Column(
            Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars)
        ) {
            MatchingGameToolbar(
                isVisible = isToolbarActionVisible,
                onCloseClick = onCloseClick,
                onSkipClick = onSkipClick
            )

            // Both banners share one Box, so the super prize appears in the same spot from which
            // the pair-up image leaves.
            Box(Modifier.fillMaxWidth()) {
                PairUp(
                    isVisible = isPairUpVisible,
                    modifier = Modifier.fillMaxWidth()
                )

                SuperPrize(
                    isVisible = isSuperPrizeVisible,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // Takes the height left after the toolbar and banners. The purchase panel is aligned
            // to the bottom of this box and therefore overlaps the lower part of the grid.
            Box(Modifier.weight(1f)) {
                CardGrid(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 24.dp, vertical = 24.dp),
                    cards = cards,
                    phase = phase,
                    isCardsVisible = isCardsVisible,
                    onCardClick = onCardClick,
                    onCardsRevealed = onCardsRevealed
                )

                // Arguments are passed by position, so their order has to match PurchasePanel's
                // parameter list.
                PurchasePanel(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 16.dp)
                        .padding(bottom = bottomInset),
                    isProductListVisible,
                    isRestoreMode,
                    isPurchaseLoading,
                    selectedProductItem,
                    genericProducts,
                    onBuyClick,
                    onProductSelected
                )
            }
        }
        // Composed last so that it lies above both the background layers and the content column.
        PaywallOverlay(isOverlayVisible)
    }
}

@Composable
private fun MatchingGameToolbar(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    onCloseClick: () -> Unit,
    onSkipClick: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The close button is always shown at 0.8 alpha. Only the skip button depends on
            // isVisible.
            IconButton(
                onClick = { onCloseClick() },
                modifier = Modifier.alpha(0.8f)
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
            Spacer(Modifier.weight(1f))
            AnimatedVisibility(
                visible = isVisible,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                TextButton(onClick = onSkipClick) {
                    Text(text = stringResource(R.string.paywall_skip))
                }
            }
        }
    }
}

@Composable
private fun PairUp(isVisible: Boolean, modifier: Modifier) {
    // Slide offsets are in pixels, so 20 dp is converted first. A positive value moves the image
    // down as it leaves.
    val offset = 20.dpToPxInt()
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = EnterTransition.None,
        exit = slideOutVertically(tween(500)) { offset } + fadeOut(tween(500))
    ) {
        Image(
            painter = painterResource(R.drawable.img_paywall_pair_up),
            contentDescription = null
        )
    }
}

@Composable
private fun SuperPrize(isVisible: Boolean, modifier: Modifier) {
    // The super prize slides up from 20 dp below its place while fading in over 500 ms.
    val offset = 20.dpToPxInt()
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = slideInVertically(tween(500)) { offset } + fadeIn(tween(500)),
        exit = fadeOut()
    ) {
        Image(
            painter = painterResource(R.drawable.img_paywall_super_prize),
            contentDescription = null
        )
    }
}

@Composable
private fun SuperPrizeTicket(isVisible: Boolean, modifier: Modifier = Modifier) {
    // When hidden, the content leaves composition after the fade-out, so the remembered
    // composition and progress are dropped with it.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = fadeIn(tween(500)),
        exit = fadeOut(tween(500))
    ) {
        // Loaded from the app's assets folder by path.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.Asset("lottie/paywall_super_prize.json")
        )
        // Plays once, only between the SpStart and SpEnd markers of the asset. Because progress
        // state is discarded when the ticket hides, showing it again plays the clip from SpStart.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            isPlaying = isVisible,
            clipSpec = LottieClipSpec.Markers("SpStart", "SpEnd"),
            iterations = 1
        )
        // Progress is passed as a lambda, so it is read at draw time rather than during
        // composition.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
