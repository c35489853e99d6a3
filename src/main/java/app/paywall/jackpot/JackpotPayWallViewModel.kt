/*
 * Runs a jackpot paywall screen as an MVI store of JackpotPayWallState that emits PurchaseResult
 * side effects. On start it reads the user's pricing group, looks up existing subscription
 * purchases and either keeps the found purchase for a restore or loads a yearly and monthly
 * product pair, then logs the screen opening and starts a timed popup sequence. Public methods are
 * user actions; each reduces state, logs analytics or ends the screen by posting a purchase
 * outcome. The mutable fields animationJob, closeRequested and canClose carry the animation
 * timeline and closing decisions between these actions.
 */
package app.paywall.jackpot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.purchase.ProductsShownEvent
import analytics.purchase.PurchaseAlertActionEvent
import analytics.purchase.PurchaseAlertShownEvent
import analytics.purchase.PurchaseMetadata
import analytics.purchase.PurchaseScreenEvent
import app.billing2.SubscriptionSkus
import app.billing3.InAppProduct
import app.billing3.Purchase2 as Purchase
import app.cards.GetProductsUseCase
import app.cards.GetPurchaseUseCase
import app.cards.PurchaseUseCase2 as PurchaseUseCase
import app.cards.RestorePurchaseUseCase
import app.cards.SubscriptionOfferProvider
import app.content2.TrackEventUseCase
import app.dradario.PricingGroup
import app.dradario.UserProfile
import app.profile.interactor.GetUserUseCase
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import paywall.assistant.GenericProductData
import paywall.assistant.ProductItem
import paywall.jackpot.ui.PlaybackCommand
import paywall.jackpot.ui.PopupDelay
import selfcare.mvi.MviViewModel
import selfcare.mvi.createStore
import java.util.concurrent.CancellationException
import syvavio.payments.base.exception.UserCanceledException

internal class JackpotPayWallViewModel(
    private val purchaseUseCase: PurchaseUseCase,
    private val restorePurchaseUseCase: RestorePurchaseUseCase,
    private val getProfileUseCase: GetUserUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getPurchaseUseCase: GetPurchaseUseCase,
    private val getProductsUseCase: GetProductsUseCase,
    private val getJackpotProductGroupUseCase: SubscriptionOfferProvider,
) : ViewModel(), MviViewModel<JackpotPayWallState, PurchaseResult> {

    /**
     * The pricing group is set first, so the opening event and later purchase metadata carry the
     * profile's income level; profile() throws when no profile is returned, failing this
     * initializer.
     */
    override val container = createStore<JackpotPayWallState, PurchaseResult>(JackpotPayWallState()) {
        purchaseInfo = profile().incomeLevel

        fetchPurchases()
        trackPaywallOpened()
        manageAnimationStep(PopupDelay.RetryPopup)
    }

    /**
     * The one running animation chain; manageAnimationStep replaces it and onStopped cancels it.
     */
    private var animationJob: Job? = null

    /**
     * Becomes true in onRetryClosed and then selects the later wheel restart position and the
     * confetti step in onRulesClosed.
     */
    private var closeRequested = false

    /**
     * While true, a close request shows the refuse alert; once the user declines or continues, a
     * later close posts purchased=false instead.
     */
    private var canClose: Boolean = true

    /**
     * Sent in every analytics event and purchase metadata; stays "Unknown" until setPayWallType is
     * called, so events built earlier carry that value.
     */
    private var payWallType = "Unknown"

    private var secondTryTitle = "Jackpot Second Try"

    private var purchaseInfo = PricingGroup.defaultGroup

    /**
     * Both arguments are null; a null profile becomes a RuntimeException.
     */
    private fun profile(): UserProfile {
        return getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile not found")
    }

    /**
     * Used by purchase to drop billing errors that come from the user cancelling the flow.
     */
    private fun Exception.isUserCanceledException() =
        UseCaseException.isCausedBy(this, UserCanceledException::class.java)

    fun setPayWallType(payWallType: String) {
        this.payWallType = payWallType
    }

    private fun trackPaywallOpened() {
        trackEventUseCase.executeOrDefault(
            PurchaseScreenEvent(
                screenType = this.payWallType,
                offerType = this.secondTryTitle,
                priceGroup = this.purchaseInfo,
            ),
            null
        )
    }

    /**
     * Cancelling the previous job first keeps a single timeline updating the screen. Cancellation
     * ends the job quietly, while any other failure pauses the wheel.
     */
    private fun manageAnimationStep(step: PopupDelay) {
        animationJob?.cancel()
        animationJob = viewModelScope.launch {
            try {
                runAnimationStep(step)
            } catch (ce: CancellationException) {
                return@launch
            } catch (t: Throwable) {
                this@JackpotPayWallViewModel.launch {
                    reduce { copy(wheelState = PlaybackCommand.Pause) }
                }
            }
        }
    }

    // Each step waits for its delay, updates the screen and chains into the next step
    private suspend fun runAnimationStep(step: PopupDelay) {
        // The wait happens before the step's effect, and a cancelled job normally stops here.
        delay(step.delayMillis)
        // RetryPopup ends the chain after showing the popup, and onRetryClosed starts the next
        // one. ConfettiAfterRetry chains to LuckyDrawHide and then SuperPrize, so the wheel pauses
        // after the sum of those three delays.
        when (step) {
            PopupDelay.RetryPopup -> {
                // The state change is launched as its own intent, so the chain does not wait for
                // the reducer.
                launch {
                    reduce { copy(isRetryPopupVisible = true) }
                }
            }

            PopupDelay.ConfettiAfterRetry -> {
                launch {
                    reduce { copy(isConfettiPlaying = true) }
                }
                runAnimationStep(PopupDelay.LuckyDrawHide)
            }

            PopupDelay.LuckyDrawHide -> {
                launch {
                    reduce { copy(isLuckyDrawVisible = false) }
                }
                runAnimationStep(PopupDelay.SuperPrize)
            }

            PopupDelay.SuperPrize -> {
                launch {
                    reduce {
                        copy(
                            wheelState = PlaybackCommand.Pause
                        )
                    }
                }
            }
        }
    }

    private suspend fun trackShownProducts() = proxy {
        // Only loaded items are counted: with both products the list is [yearly id, monthly id],
        // and with none an empty list is still sent.
        val upperProductItem = currentState.genericProducts?.upperProductItem

        val lowerProductItem = currentState.genericProducts?.lowerProductItem

        val products = listOfNotNull(upperProductItem, lowerProductItem)
            .map { m -> m.product.id }

        trackEventUseCase.executeOrDefault(
            ProductsShownEvent(
                products = products,
                screenType = this@JackpotPayWallViewModel.payWallType,
                priceGroup = this@JackpotPayWallViewModel.purchaseInfo
            ),
            null
        )
    }

    /**
     * An existing purchase wins over any argument and triggers a restore; otherwise the passed
     * item is bought, else the selected one, and nothing happens when neither exists.
     */
    fun onBuyOrRestoreRequested(productItem: ProductItem? = null) = launch {
        val inAppPurchase = currentState.inAppPurchase
        if (inAppPurchase != null) {
            restore(inAppPurchase)
        } else if (productItem != null) {
            purchase(productItem.product)
        } else {
            val productToBuy = currentState.selectedProductItem
            if (productToBuy != null) {
                purchase(productToBuy.product)
            }
        }
    }

    fun onProductSelected(productItem: ProductItem) = launch {
        reduce { copy(selectedProductItem = productItem) }
    }

    fun onRefuseToPurchase() = launch {
        // Clearing canClose makes the following manageClosingPaywall post purchased=false rather
        // than show the alert again.
        canClose = false
        reduce { copy(isRefuseToPurchaseAlertVisible = false) }
        trackEventUseCase.executeOrDefault(
            PurchaseAlertActionEvent(
                type = this@JackpotPayWallViewModel.payWallType,
                action = "decline",
            ),
            null
        )
        manageClosingPaywall()
    }

    fun onContinuePurchase() = launch {
        // After this the alert is not shown again, and a later close ends the screen with
        // purchased=false.
        canClose = false
        reduce { copy(isRefuseToPurchaseAlertVisible = false) }
        trackEventUseCase.executeOrDefault(
            PurchaseAlertActionEvent(
                type = this@JackpotPayWallViewModel.payWallType,
                action = "continue",
            ),
            null
        )
        proxy {
            // Nothing is bought when no product is selected, e.g. when products failed to load.
            currentState.selectedProductItem?.let {
                purchase(it.product)
            }
        }
    }

    fun onCloseRequested() = launch {
        manageClosingPaywall()
    }

    fun onRetryClosed() {
        // Set before the step starts so a later rules-screen close resumes from the confetti step.
        closeRequested = true
        launch {
            reduce { copy(isRetryPopupVisible = false) }
        }
        manageAnimationStep(PopupDelay.ConfettiAfterRetry)
    }

    fun onRulesClosed() {
        launch {
            reduce {
                copy(
                    // After the retry popup the wheel restarts from a later position
                    wheelState = PlaybackCommand.Restart(if (closeRequested) 0.42f else 0.0f),
                    isRulesScreenVisible = false
                )
            }
        }
        // The step matches the restart point: the retry timer runs again, or the post-retry chain
        // continues.
        val animStep =
            if (closeRequested) PopupDelay.ConfettiAfterRetry else PopupDelay.RetryPopup
        manageAnimationStep(animStep)
    }

    fun onStopped() {
        // The chain is cancelled without a new one; the rules screen stays open until
        // onRulesClosed restarts the animation.
        animationJob?.cancel()
        launch {
            reduce {
                copy(wheelState = PlaybackCommand.Pause, isRulesScreenVisible = true)
            }
        }
    }

    private suspend fun manageClosingPaywall() = proxy {
        // Order matters: restore mode closes as purchased, the first close shows the alert, and
        // any close after the alert was answered ends unpurchased.
        if (currentState.isRestoreMode) {
            postSideEffect(PurchaseResult.PurchaseOutcome(purchased = true))
        } else if (canClose) {
            trackEventUseCase.executeOrDefault(
                PurchaseAlertShownEvent(
                    type = this@JackpotPayWallViewModel.payWallType
                ),
                null
            )
            reduce {
                copy(isRefuseToPurchaseAlertVisible = true)
            }
        } else {
            postSideEffect(PurchaseResult.PurchaseOutcome(purchased = false))
        }
    }

    private suspend fun fetchProducts() = proxy {
        try {
            // The offer group gives the two product ids, and the billing lookup returns products
            // keyed by id.
            val productsGroup = getJackpotProductGroupUseCase.invoke2(null).await()

            val inAppProducts = getProductsUseCase.execute(
                listOf(
                    productsGroup.productIdSubMonth,
                    productsGroup.productIdSubYear
                )
            ).await()

            // If either product is missing, loading stops without a state change, tracking or
            // error.
            val yearlyProduct = inAppProducts[productsGroup.productIdSubYear] ?: return@proxy
            val monthlyProduct = inAppProducts[productsGroup.productIdSubMonth] ?: return@proxy

            val genericProducts = GenericProductData(
                upperProductItem = ProductItem.NoTrialItem(yearlyProduct),
                lowerProductItem = ProductItem.NoTrialItem(monthlyProduct)
            )

            // The yearly item is preselected only when the user has not already chosen one.
            reduce {
                if (selectedProductItem != null) {
                    copy(genericProducts = genericProducts)
                } else {
                    copy(
                        genericProducts = genericProducts,
                        selectedProductItem = genericProducts.upperProductItem
                    )
                }
            }

            // Shown products are logged only after they are in state, because tracking reads
            // currentState.
            trackShownProducts()
        } catch (e: Exception) {
            // Any failure reports the error and then closes the screen as not purchased.
            postSideEffect(PurchaseResult.ErrorResult(th = e))
            postSideEffect(PurchaseResult.PurchaseOutcome(purchased = false))
        }
    }

    private suspend fun fetchPurchases() = proxy {
        // A failed lookup is treated like having no purchase, so products are loaded instead.
        val inAppPurchases = try {
            getPurchaseUseCase.execute(SubscriptionSkus.allSkus).await()
        } catch (e: Exception) {
            null
        }

        if (inAppPurchases != null) {
            reduce {
                copy(inAppPurchase = inAppPurchases)
            }
        } else {
            fetchProducts()
        }
    }

    /**
     * The loading flag is set before billing starts and cleared in finally for every outcome.
     */
    private suspend fun purchase(product: InAppProduct) = proxy {
        val purchaseMetadata = PurchaseMetadata(
            screenType = payWallType,
            productId = product.id,
            offerType = secondTryTitle,
            priceGroup = purchaseInfo
        )
        val params = PurchaseUseCase.Params(product, purchaseMetadata)
        reduce { copy(isPurchaseLoading = true) }
        try {
            purchaseUseCase.runSafe(params).await()
            // Success closes the screen as purchased.
            postSideEffect(PurchaseResult.PurchaseOutcome(purchased = true))
        } catch (e: Exception) {
            // A user cancel leaves the screen as it was; other errors reload purchases, which can
            // switch the screen to restore if the purchase already exists, and then report the
            // error.
            if (!e.isUserCanceledException()) {
                fetchPurchases()
                postSideEffect(PurchaseResult.ErrorResult(e))
            }
        } finally {
            reduce { copy(isPurchaseLoading = false) }
        }
    }

    private suspend fun restore(purchase: Purchase) = proxy {
        val purchaseMetadata = PurchaseMetadata(
            screenType = payWallType,
            productId = purchase.productId,
            offerType = secondTryTitle,
            priceGroup = purchaseInfo
        )

        val params = RestorePurchaseUseCase.Params(purchase, purchaseMetadata)
        reduce { copy(isPurchaseLoading = true) }
        try {
            // A successful restore posts no side effect here; failures reload purchases and report
            // the error.
            restorePurchaseUseCase.execute(params).await()
        } catch (e: Exception) {
            fetchPurchases()
            postSideEffect(PurchaseResult.ErrorResult(e))
        } finally {
            reduce { copy(isPurchaseLoading = false) }
        }
    }
}
