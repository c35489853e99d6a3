/*
 * Drives a jackpot-style paywall as an Orbit container: state changes go through reduce, and
 * one-shot outcomes such as the final purchase result or an error go out as side effects. On
 * creation it reads the profile's price group, checks the store for an existing purchase (and
 * loads products only if none is found), tracks the screen, and starts the wheel animation. A
 * single animationJob runs one delayed popup step, or one chain of steps, at a time. Buy, restore
 * and close handlers all read the state those steps and fetches have filled in.
 */
package paywall.jackpot

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.purchase.ProductsShownEvent
import app.analytics.purchase.PurchaseAlertActionEvent
import app.analytics.purchase.PurchaseAlertShownEvent
import app.analytics.purchase.PurchaseMetadata
import app.analytics.purchase.PurchaseScreenEvent
import app.billing.product.Purchase
import app.billing.product.StoreProduct
import app.onboarding4.GetProfileUseCase
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import domain.billing.GetProductDetailsUseCase
import domain.billing.ProfilePriceLookup
import domain.billing.PurchaseProcessor
import domain.billing.PurchaseUseCase
import domain.billing.StorePurchaseFinder
import domain.billing.toPurchaseBuilder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import onboarding7.PriceGroup
import onboarding7.Profile
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import paywall.assistant.GenericProductList
import paywall.assistant.Product
import paywall.jackpot.ui.PlaybackAction
import paywall.jackpot.ui.PopupDelay
import syvavio.payments.base.exception.UserCanceledException

class JackpotPayWallViewModel(
    private val purchaseUseCase: PurchaseUseCase,
    private val restorePurchaseUseCase: PurchaseProcessor,
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getPurchaseUseCase: StorePurchaseFinder,
    private val getProductsUseCase: GetProductDetailsUseCase,
    private val getJackpotProductGroupUseCase: ProfilePriceLookup
) : ViewModel(), ContainerHost<JackpotPayWallState, PurchaseResult> {

    /**
     * Holds the only running animation chain; manageAnimationStep cancels it before starting a new
     * one.
     */
    private var animationJob: Job? = null
    /**
     * Set once by requestClose and never reset; it chooses the restart position and the next step
     * in onRulesClosed.
     */
    private var closeRequested = false

    private var payWallType = "Unknown"
    private var secondTryTitle = "Jackpot Second Try"
    private var paywallMode: PriceGroup = PriceGroup.getDefault()
    /**
     * While true, the first close shows the refuse alert instead of closing; answering the alert
     * either way clears it, so the next close posts a result.
     */
    private var closeTrackingEnabled = true

    override val container: Container<JackpotPayWallState, PurchaseResult> =
        container(JackpotPayWallState()) {
            // Runs before fetchPurchases and trackPaywallShown, because both of them read
            // paywallMode.
            paywallMode = getProfile().getPriceGroup()
            fetchPurchases()
            trackPaywallShown()
            manageAnimationStep(PopupDelay.RetryPopup)
        }

    fun onCloseRequested() = intent { manageClosingPaywall() }

    fun onRulesClosed() {
        intent {
            reduce {
                state.copy(
                    wheelState = PlaybackAction.Restart(if (closeRequested) 0.42f else 0.0f),
                    isRulesScreenVisible = false
                )
            }
        }
        // Called outside the intent, so the step is rescheduled at once rather than after the
        // reduce; it resumes whichever chain matches the close state.
        manageAnimationStep(if (closeRequested) PopupDelay.ConfettiAfterRetry else PopupDelay.RetryPopup)
    }

    /**
     * Stops the pending step and the wheel so no popup appears while the rules are shown;
     * onRulesClosed starts them again.
     */
    fun cancelAnimation() {
        animationJob?.cancel()
        intent { reduce { state.copy(wheelState = PlaybackAction.Pause, isRulesScreenVisible = true) } }
    }

    fun onRefuseToPurchase() = intent {
        // Cleared before manageClosingPaywall, so the call posts Result(false), or Result(true) if
        // a purchase is already marked purchased, instead of showing the alert again.
        closeTrackingEnabled = false
        reduce { state.copy(isRefuseToPurchaseAlertVisible = false) }
        trackEventUseCase.trackWithDefault(PurchaseAlertActionEvent(payWallType, "decline"), null)

        manageClosingPaywall()
    }

    fun onContinuePurchase() = intent {
        closeTrackingEnabled = false
        reduce { state.copy(isRefuseToPurchaseAlertVisible = false) }
        trackEventUseCase.trackWithDefault(PurchaseAlertActionEvent(payWallType, "continue"), null)
        subIntent {
            // If nothing is selected, the alert just hides and no purchase starts.
            val selectedProduct = state.selectedProductItem ?: return@subIntent
            purchase(selectedProduct.storeProduct)
        }
    }

    private suspend fun fetchProducts() = subIntent {
        try {
            val productGroup = getJackpotProductGroupUseCase.execute(null).await()

            val purchaseBuilder = productGroup.toPurchaseBuilder()
            val products = getProductsUseCase.execute(purchaseBuilder).await()

            // The year unit becomes the primary product and the month unit the secondary; if
            // either is missing from the details map, the method returns silently with no
            // products, no event and no side effect.
            val firstProduct = products[productGroup.yearUnit]
            val secondProduct = products[productGroup.monthUnit]

            if (firstProduct == null || secondProduct == null) return@subIntent

            val genericProductList = GenericProductList(
                primaryProduct = Product.Regular(firstProduct),
                secondaryProduct = Product.Regular(secondProduct)
            )

            reduce {
                // keep the user's choice, otherwise preselect the first product
                if (state.selectedProductItem != null) {
                    state.copy(genericProducts = genericProductList)
                } else {
                    state.copy(
                        selectedProductItem = genericProductList.primaryProduct,
                        genericProducts = genericProductList
                    )
                }
            }

            trackShownProducts()
        } catch (ex: Exception) {
            // A failed lookup shows an error and then posts a failed result.
            postSideEffect(PurchaseResult.DefaultErrorMessage(ex))
            postSideEffect(PurchaseResult.Result(false))
        }
    }


    private suspend fun fetchPurchases() = subIntent {
        var purchase: Purchase? = null

        try {
            purchase = getPurchaseUseCase.execute(emptyList()).await()
        } catch (ignored: Exception) {
            // a failed lookup is treated as no purchase available
        }

        if (purchase != null) {
            reduce { state.copy(storePurchase = purchase) }
        } else {
            // Products load only when no store purchase was found; otherwise the state holds the
            // purchase and the buy action restores it.
            fetchProducts()
        }
    }

    fun requestClose() {
        closeRequested = true
        intent { reduce { state.copy(isRetryPopupVisible = false) } }
        manageAnimationStep(PopupDelay.ConfettiAfterRetry)
    }

    private suspend fun manageClosingPaywall() = subIntent {
        when {
            // Order matters: an owned purchase closes with success even while close tracking is
            // still enabled.
            state.storePurchase?.isPurchased == true -> postSideEffect(PurchaseResult.Result(true))
            closeTrackingEnabled -> {
                trackEventUseCase.trackWithDefault(PurchaseAlertShownEvent(payWallType), null)
                reduce { state.copy(isRefuseToPurchaseAlertVisible = true) }
            }
            else -> postSideEffect(PurchaseResult.Result(false))
        }
    }

    fun onProductSelected(productItem: Product) = intent {
        reduce { state.copy(selectedProductItem = productItem) }
    }

    /**
     * Priority is an existing store purchase (restore), then the product passed in, then the
     * selected product; with none of these, nothing happens.
     */
    fun onBuyOrRestoreRequested(product: Product? = null) = intent {
        val storePurchase = state.storePurchase
        if (storePurchase != null) {
            restore(storePurchase)
        } else if (product != null) {
            purchase(product.storeProduct)
        } else {
            val selectedProduct = state.selectedProductItem
            if (selectedProduct != null) {
                purchase(selectedProduct.storeProduct)
            }
        }
    }

    fun setPayWallType(payWallType: String) {
        this.payWallType = payWallType
    }

    private fun getProfile(): Profile = getProfileUseCase.execute(null, null)
        ?: throw RuntimeException("Profile not found")

    private fun trackPaywallShown() {
        trackEventUseCase.trackWithDefault(PurchaseScreenEvent(payWallType, secondTryTitle, paywallMode), null)
    }

    private suspend fun trackShownProducts() = subIntent {
        // listOfNotNull drops missing entries, so an empty list of ids is tracked if products were
        // never loaded.
        val products = listOfNotNull(state.genericProducts?.primaryProduct, state.genericProducts?.secondaryProduct)
        val productIds = products.map { it.storeProduct.productId }
        trackEventUseCase.trackWithDefault(
            ProductsShownEvent(
                products = productIds,
                screenType = payWallType,
                priceGroup = paywallMode
            ),
            null
        )
    }

    private suspend fun purchase(
        product: StoreProduct
    ) = subIntent {
        val purchaseMetaData = PurchaseMetadata(
            payWallType, product.productId, secondTryTitle, paywallMode)
        val purchaseParam = PurchaseUseCase.Param(product, purchaseMetaData)
        // The loading flag is cleared in finally, so it resets on success, on cancellation by the
        // user and on error.
        reduce { state.copy(isPurchaseLoading = true) }
        try {
            purchaseUseCase.execute2(purchaseParam).await()
            postSideEffect(PurchaseResult.Result(true))
        } catch (ex: Exception) {
            // A cancellation by the user ends quietly; other errors re-run fetchPurchases, so a
            // purchase the store now reports switches the screen to restore before the error is
            // shown.
            if (!ex.isUserCanceledError()) {
                fetchPurchases()
                postSideEffect(PurchaseResult.DefaultErrorMessage(ex))
            }
        } finally {
            reduce { state.copy(isPurchaseLoading = false) }
        }
    }

    private suspend fun restore(
        storePurchase: Purchase
    ) = subIntent {
        val purchaseMetaData = PurchaseMetadata(
            payWallType,
            storePurchase.productId,
            secondTryTitle,
            paywallMode
        )
        val restoreParam = PurchaseProcessor.Param(storePurchase, purchaseMetaData)
        reduce { state.copy(isPurchaseLoading = true) }

        try {
            // Success posts no side effect here; only the loading flag changes.
            restorePurchaseUseCase.execute(restoreParam).await()
        } catch (ex: Exception) {
            // On failure the store purchase is looked up again, and if none is found products are
            // loaded, before the error is shown.
            fetchPurchases()
            postSideEffect(PurchaseResult.DefaultErrorMessage(ex))
        } finally {
            reduce { state.copy(isPurchaseLoading = false) }
        }
    }

    private fun Exception.isUserCanceledError() =
        UseCaseException.isCausedBy(this, UserCanceledException::class.java)


    /**
     * Cancelling first guarantees that two delayed chains never update the popups at the same
     * time.
     */
    private fun manageAnimationStep(popupDelay: PopupDelay) {
        animationJob?.cancel()
        animationJob = viewModelScope.launch {
            try {
                runAnimationStep(popupDelay)
            } catch (ignored: CancellationException) {
                // the step was cancelled, nothing to do
            } catch (ignored: Throwable) {
                intent {
                    postSideEffect(PurchaseResult.Result(false))
                }
            }
        }
    }

    /**
     * Each step waits its own delay before acting. Confetti, lucky-draw hide and super prize run
     * in sequence in the same coroutine, so a single cancel stops whatever part of the chain is
     * left.
     */
    private suspend fun runAnimationStep(popupDelay: PopupDelay) {
        delay(popupDelay.delayMillis)
        when (popupDelay) {
            // The wheel has stopped: the retry popup and the product list behind it show.
            PopupDelay.RetryPopup -> intent { reduce { state.copy(isRetryPopupVisible = true, isProductListVisible = true) } }

            PopupDelay.ConfettiAfterRetry -> {
                intent { reduce { state.copy(isConfettiPlaying = true) } }
                runAnimationStep(PopupDelay.LuckyDrawHide)
            }

            PopupDelay.LuckyDrawHide -> {
                intent { reduce { state.copy(isLuckyDrawVisible = false) } }
                runAnimationStep(PopupDelay.SuperPrize)
            }

            PopupDelay.SuperPrize -> intent { reduce { state.copy(isSuperPrizeVisible = true) } }
        }
    }
}
