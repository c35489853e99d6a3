/*
 * Runs a card-matching game in front of a paywall, then buys or restores a subscription, all
 * through one Orbit container whose state and side effects the UI observes. At start-up the
 * container checks for an existing store purchase: if there is one, the screen enters restore
 * mode; if not, it loads the two products named by the offer group. Card clicks move the game from
 * Playing to Won, either by matching every pair or by skipping, and showPrize then reveals the
 * products in timed steps. Buy, continue and restore requests read the selected product or the
 * stored purchase from state and report the outcome as PurchaseFeedback.Result.
 */
package app.matching

import analytics.purchase.PurchaseMetadata
import androidx.lifecycle.ViewModel
import app.billing3.Purchase2
import app.cards.GetProductsUseCase
import app.cards.GetPurchaseUseCase
import app.cards.PurchaseUseCase2
import app.cards.RestorePurchaseUseCase
import app.cards.SubscriptionOfferProvider
import app.content2.TrackEventUseCase
import app.dradario.PricingGroup
import app.profile.interactor.GetUserUseCase
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import paywall.assistant.GenericProductData
import paywall.assistant.ProductItem
import paywall.matchinggame.ui.StepDelay
import syvavio.payments.base.exception.UserCanceledException

/**
 * The matching game paywall: the user turns cards two at a time until every pair is found (or
 * skips the game), then the products are shown.
 */
class MatchingGamePaywallViewModel(
    private val purchaseUseCase: PurchaseUseCase2,
    private val restorePurchaseUseCase: RestorePurchaseUseCase,
    private val getProfileUseCase: GetUserUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getPurchaseUseCase: GetPurchaseUseCase,
    private val getProductsUseCase: GetProductsUseCase,
    private val getJackpotProductGroupUseCase: SubscriptionOfferProvider
) : ViewModel(), ContainerHost<MatchingGamePayWallState, PurchaseFeedback> {

    /**
     * Sent in every purchase's and restore's analytics metadata; setPaywallType has to run before
     * either, or the metadata carries "Unknown".
     */
    private var payWallType = "Unknown"
    /**
     * Kept outside the Orbit state, so onRestartClick does not reset it and the refuse alert is
     * offered only once per view model.
     */
    private var refuseAlertShown = false

    /**
     * The block runs fetchPurchases when Orbit starts the container, so the purchase lookup begins
     * before any user action.
     */
    override val container: Container<MatchingGamePayWallState, PurchaseFeedback> =
        container(MatchingGamePayWallState(cards = newCards())) {
            fetchPurchases()
        }

    fun setPaywallType(paywallType: String) {
        payWallType = paywallType
    }

    fun onRulesDismissed() = intent { reduce { state.copy(isRulesVisible = false) } }

    fun onCardsRevealed() = intent {
        reduce { state.copy(gamePhase = GamePhase.Playing, isToolbarActionVisible = true) }
    }

    fun onCardClicked(index: Int) = intent {
        // An index outside the deck is ignored instead of throwing.
        val card = state.cards.getOrNull(index) ?: return@intent
        // Clicks are dropped before the cards are revealed, after the game is won, on a card that
        // is already face up or matched, and while two cards are still face up, which covers the
        // pause before a mismatch is turned back.
        if (state.gamePhase != GamePhase.Playing || card.state != CardState.Hidden || state.flippedIndices.size >= 2) {
            return@intent
        }
        reduce { state.copy(cards = state.cards.withState(listOf(index), CardState.Revealed), flippedIndices = state.flippedIndices + index) }
        // Read after reduce, so it includes the card just flipped; with only one card up, the
        // click ends here.
        val flipped = state.flippedIndices
        if (flipped.size < 2) return@intent

        // Exactly two indices are present here, because the guard above stops a third flip.
        val (first, second) = flipped.map { state.cards[it] }
        if (first.pairId == second.pairId) {
            reduce { state.copy(cards = state.cards.withState(flipped, CardState.Matched), flippedIndices = emptyList()) }
            postSideEffect(PurchaseFeedback.HapticSuccess)
            // Example: with 6 illustrations the deck has 12 cards, and the sixth match makes all
            // 12 Matched and shows the prize.
            if (state.cards.all { it.state == CardState.Matched }) showPrize()
        } else {
            postSideEffect(PurchaseFeedback.HapticFail)
            // Both mismatched cards stay face up for this delay, and the full flippedIndices
            // blocks other clicks in the meantime.
            delay(StepDelay.ShowProducts.delay)
            reduce { state.copy(cards = state.cards.withState(flipped, CardState.Hidden), flippedIndices = emptyList()) }
        }
    }

    fun onSkipClick() = intent { showPrize() }

    fun onCloseRequested() = intent {
        when {
            // Once something is bought, closing reports success without the alert.
            state.inAppPurchase?.isPurchased == true -> postSideEffect(PurchaseFeedback.Result(true))
            // The first close without a purchase shows the refuse alert; the next one closes with
            // Result(false).
            !refuseAlertShown -> {
                refuseAlertShown = true
                reduce { state.copy(isRefuseToPurchaseAlertVisible = true) }
            }
            else -> postSideEffect(PurchaseFeedback.Result(false))
        }
    }

    fun onContinuePurchase() = intent {
        reduce { state.copy(isRefuseToPurchaseAlertVisible = false) }
        // With no product selected, dismissing the alert is all that happens.
        val product = state.selectedProductItem ?: return@intent
        purchase(product)
    }

    /**
     * Deals the cards again; the store purchase and the products already loaded are kept.
     */
    fun onRestartClick() = intent {
        // A fresh state instead of a copy resets every game field (phase, flips, overlays) to its
        // default while carrying over the purchase data.
        reduce {
            MatchingGamePayWallState(
                cards = newCards(),
                isRulesVisible = false,
                isRestoreMode = state.isRestoreMode,
                inAppPurchase = state.inAppPurchase,
                selectedProductItem = state.selectedProductItem,
                genericProducts = state.genericProducts
            )
        }
    }

    fun onProductSelected(productItem: ProductItem) = intent {
        reduce { state.copy(selectedProductItem = productItem) }
    }

    fun onBuyOrRestoreRequested() = intent {
        val purchase = state.inAppPurchase
        val product = state.selectedProductItem
        // A stored purchase takes precedence, so restore runs even when a product is selected.
        if (purchase != null) restore(purchase) else if (product != null) purchase(product)
    }

    private suspend fun showPrize() = subIntent {
        // Stops a second run, for example when skip is pressed after the last match has already
        // won.
        if (state.gamePhase == GamePhase.Won) return@subIntent
        reduce {
            state.copy(
                gamePhase = GamePhase.Won,
                isToolbarActionVisible = false,
                isOverlayVisible = true,
                isPairUpVisible = false,
                isSuperPrizeVisible = true,
                isRaysVisible = true
            )
        }
        // The steps are: win overlay, then confetti after ConfettiDrop's delay, then, after
        // ShowProducts's delay, the cards give way to the product list.
        delay(StepDelay.ConfettiDrop.delay)
        reduce { state.copy(isConfettiPlaying = true) }
        delay(StepDelay.ShowProducts.delay)
        reduce { state.copy(areCardsVisible = false, isProductListVisible = true, isOverlayVisible = false) }
    }

    private suspend fun fetchPurchases() = subIntent {
        val purchase = try {
            // Any failure counts as having no purchase and falls through to loading products.
            getPurchaseUseCase.runSafe(emptyList()).await()
        } catch (ignored: Exception) {
            null
        }
        if (purchase != null) {
            // Products are not fetched in restore mode; the buy request restores this purchase
            // instead.
            reduce { state.copy(inAppPurchase = purchase, isRestoreMode = true) }
        } else {
            fetchProducts()
        }
    }

    private suspend fun fetchProducts() = subIntent {
        try {
            val group = getJackpotProductGroupUseCase.runSafe(null).await()
            val products = getProductsUseCase.runSafe(listOf(group.productIdSubYear, group.productIdSubMonth)).await()
            // If the store returns only one of the two ids, the screen keeps no products and shows
            // no error.
            val year = products[group.productIdSubYear] ?: return@subIntent
            val month = products[group.productIdSubMonth] ?: return@subIntent
            val data = GenericProductData(ProductItem.NoTrialItem(year), ProductItem.NoTrialItem(month))
            // A product the user has already chosen is kept; otherwise upperProductItem becomes
            // the default selection.
            reduce { state.copy(genericProducts = data, selectedProductItem = state.selectedProductItem ?: data.upperProductItem) }
        } catch (ex: Exception) {
            // A loading failure shows the error and then closes the paywall with Result(false).
            postSideEffect(PurchaseFeedback.DefaultErrorMessage(ex))
            postSideEffect(PurchaseFeedback.Result(false))
        }
    }

    private suspend fun purchase(product: ProductItem) = subIntent {
        reduce { state.copy(isPurchaseLoading = true) }
        try {
            purchaseUseCase.runSafe(PurchaseUseCase2.Params(product.product, metadata(product.product.id))).await()
            postSideEffect(PurchaseFeedback.Result(true))
        } catch (ex: Exception) {
            // A user cancel leaves the screen as it was, with no message. Any other failure
            // re-runs fetchPurchases, which switches to restore mode if the store now reports a
            // purchase.
            if (!UseCaseException.isCausedBy(ex, UserCanceledException::class.java)) {
                fetchPurchases()
                postSideEffect(PurchaseFeedback.DefaultErrorMessage(ex))
            }
        } finally {
            // Runs on every outcome, so the loading indicator always clears.
            reduce { state.copy(isPurchaseLoading = false) }
        }
    }

    private suspend fun restore(purchase: Purchase2) = subIntent {
        reduce { state.copy(isPurchaseLoading = true) }
        try {
            restorePurchaseUseCase.runSafe(RestorePurchaseUseCase.Params(purchase, metadata(purchase.productId))).await()
        } catch (ex: Exception) {
            // A failed restore re-reads purchases before showing the error, as purchase does.
            fetchPurchases()
            postSideEffect(PurchaseFeedback.DefaultErrorMessage(ex))
        } finally {
            reduce { state.copy(isPurchaseLoading = false) }
        }
    }

    /**
     * The pricing group is the profile's income level, or PricingGroup.defaultGroup when there is
     * no profile or no level.
     */
    private fun metadata(productId: String) = PurchaseMetadata(
        payWallType,
        productId,
        null,
        getProfileUseCase.execute(null, null)?.incomeLevel ?: PricingGroup.defaultGroup
    )

    /**
     * Each Illustration appears twice, and ids are assigned after shuffling, so a card's id equals
     * its index in the list that onCardClicked and withState address.
     */
    private fun newCards(): List<CardItem> =
        Illustration.entries.flatMap { listOf(it, it) }.shuffled()
            .mapIndexed { id, illustration -> CardItem(id, illustration.ordinal, illustration) }

    /**
     * Changes only the cards at the given positions; for example, indices [2, 7] with Matched
     * update those two and copy the rest unchanged.
     */
    private fun List<CardItem>.withState(indices: List<Int>, cardState: CardState) =
        mapIndexed { i, card -> if (i in indices) card.copy(state = cardState) else card }
}
