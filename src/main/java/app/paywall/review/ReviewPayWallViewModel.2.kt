/*
 * Drives a review paywall screen with Orbit MVI. On creation it either loads an existing store
 * purchase to restore or loads the yearly, yearly-trial and monthly products to offer, then tracks
 * what was shown. Screen data lives in ReviewPayWallState and changes only through reduce, while
 * navigation and messages leave as PayWallEvent side effects. The mutable fields payWallType,
 * earlyOnboarding and trialAlertMustBeShown decide how closing branches: to a trial alert, a
 * refusal dialog, a second jackpot paywall, a purchased result or a plain negative result.
 * initialize is the only setter for the first two, so until it runs they keep their defaults.
 */
package app.paywall.review

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import domain.billing.GetProductDetailsUseCase
import domain.billing.GetSubscriptionPricesUseCase
import domain.billing.PurchaseProcessor
import domain.billing.PurchaseUseCase
import domain.billing.StorePurchaseFinder
import domain.billing.toProductPriceMap
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import paymentconfig.PaymentConfig
import app.analytics.purchase.ProductsShownEvent
import app.analytics.purchase.PurchaseAlertActionEvent
import app.analytics.purchase.PurchaseAlertShownEvent
import app.analytics.purchase.PurchaseMetadata
import app.analytics.purchase.PurchaseScreenEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await
import app.offer.SwitchOfferTypeProvider as GenericOfferTypeUseCase
import app.offer.JackpotSecondTryLabel as GetTrialOfferTypeUseCase
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import paywall.PaymentConfigProvider
import paywall.PaywallAlertCounter
import paywall.SwitchReviewInterruptionCheck
import paywall.TrialAlertAfterOnboardingEnabled
import app.paywall3.PaywallProduct
import app.paywall3.PaywallTrial
import onboarding7.PriceGroup
import onboarding7.Profile
import app.onboarding4.GetProfileUseCase
import app.billing.product.Purchase
import app.billing.product.StoreProduct
import syvavio.payments.base.exception.UserCanceledException
import kotlin.time.Duration.Companion.milliseconds

/**
 * The constructor parameters without val are read only while the fields below are initialized and
 * are not kept.
 */
internal class ReviewPayWallViewModel(
    private val purchaseUseCase: PurchaseUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getPurchaseUseCase: StorePurchaseFinder,
    private val getProductsUseCase: GetProductDetailsUseCase,
    private val markAlertShownUseCase: PaywallAlertCounter,
    private val getProductGroupUseCase: GetSubscriptionPricesUseCase,
    private val restorePurchaseUseCase: PurchaseProcessor,
    private val getTrialOfferTypeUseCase: GetTrialOfferTypeUseCase,
    getGenericOfferTypeUseCase: GenericOfferTypeUseCase,
    private val canShowSecondPayWallUseCase: SwitchReviewInterruptionCheck,
    getGenericProductsConfigUseCase: PaymentConfigProvider,
    private val isTrialAlertAfterOnboardingPaywallAvailableUseCase: TrialAlertAfterOnboardingEnabled,
) : ViewModel(), ContainerHost<ReviewPayWallState, PayWallEvent> {

    /**
     * Stays false and "Onboarding" until initialize replaces them; every analytics event and
     * branch reads whatever values these hold at that moment.
     */
    private var earlyOnboarding = false
    private var payWallType: String = "Onboarding"

    /**
     * Resolved once at construction with a fallback value, then compared with the Interruption
     * variant string in several places.
     */
    private val genericOfferType: String =
        getGenericOfferTypeUseCase.executeNonNull(null, "Switch Review Y/Yt+M")
    private val genericProductsFlag: Boolean =
        getGenericProductsConfigUseCase.execute(null, PaymentConfig.getDefault()).paymentSettings.isPrirotec
    /**
     * True only for the Interruption offer variant. It is cleared as soon as the trial alert or
     * refusal dialog has been handled, so each of those closing paths is taken at most once per
     * view model.
     */
    private var trialAlertMustBeShown =
        "Switch Review Y/Yt+M Interruption" == genericOfferType
    /**
     * Holds the default until the container's onCreate replaces it with the profile's group.
     */
    private var priceGroup = PriceGroup.getDefault()

    /**
     * The order matters. priceGroup is set first so later events carry it. The stage becomes Main
     * before fetchPurchases, so the product preselection in fetchProducts finds a Main stage.
     * getProfile throws when no profile exists.
     */
    override val container = container<ReviewPayWallState, PayWallEvent>(ReviewPayWallState()) {
        priceGroup = getProfile().priceGroup
        fetchGenericProductsConfig()
        fetchPurchases()
        trackPaywallShown()
    }

    /**
     * Recomputed on every read. Example: earlyOnboarding false, the interruption check returns
     * true and the trial offer type is "Jackpot Last Chance" gives true. Any other offer type, or
     * a check that falls back to false, gives false.
     */
    private val isJackpotOfferActive: Boolean
        get() {
            val canShowSecondPayWall = canShowSecondPayWallUseCase.execute(
                SwitchReviewInterruptionCheck.Param(
                    genericOfferType,
                    payWallType == "Onboarding"
                ),
                false
            )
            val trialOfferType = getTrialOfferTypeUseCase.executeOrDefault(null, "Jackpot Second Try")
            return !earlyOnboarding && canShowSecondPayWall &&
                    (trialOfferType == "Jackpot Last Chance" || trialOfferType == "Jackpot Second Try")
        }

    /**
     * This applies only on the Onboarding paywall with the Interruption offer, and never when the
     * Prirotec flag is set.
     */
    private val isTrialAlertApplicable: Boolean
        get() = payWallType == "Onboarding" &&
                "Switch Review Y/Yt+M Interruption" == genericOfferType &&
                !genericProductsFlag

    /**
     * Adds the remote availability check on top of applicability; that check falls back to false.
     */
    private val isTrialAlertAvailable: Boolean
        get() = isTrialAlertApplicable &&
                isTrialAlertAfterOnboardingPaywallAvailableUseCase.execute(Unit, false)

    fun initialize(payWallType: String, isEarlyOnboarding: Boolean) {
        this.payWallType = payWallType
        this.earlyOnboarding = isEarlyOnboarding
        if (isTrialAlertApplicable) {
            isTrialAlertAfterOnboardingPaywallAvailableUseCase.execute(Unit, false)
        }
    }

    /**
     * Only the selected product changes; the stage keeps its kind, Plans or Main.
     */
    fun onProductClicked(product: PaywallProduct) = intent {
        reduce {
            state.copy(screenStage = when (val stage = state.screenStage) {
                is ScreenStage.Plans -> stage.withSelectedProduct(product)
                is ScreenStage.Main -> stage.withSelectedProduct(product)
            })
        }
    }

    /**
     * Opens the list of all plans with the top (yearly) product chosen; null while products are not
     * loaded.
     */
    fun onSeeAllPlansClicked() = intent {
        reduce { state.copy(screenStage = ScreenStage.Plans(state.genericProducts?.topProduct)) }
    }

    /**
     * Priority order: a known purchase is always restored and any passed product is ignored.
     * Otherwise the explicit product is bought, then the selected product. With none of these,
     * nothing happens.
     */
    fun onBuyOrRestoreRequested(product: StoreProduct? = null) = intent {
        val currentPurchase = state.purchase
        if (currentPurchase != null) {
            restorePurchase(currentPurchase)
        } else if (product != null) {
            purchase(product)
        } else {
            state.screenStage.selectedProduct?.let { purchase(it.product) }
        }
    }

    fun onCloseRequested() = intent {
        manageClosingPaywall()
    }

    /**
     * Closing the alert follows the same branching as closing the screen.
     */
    fun onTrialAlertClosed() = intent { manageClosingPaywall() }

    fun onTrialAlertPurchased() = intent { postPurchasedEffect() }

    /**
     * Retry and decline both drop the known purchase, so a later close no longer goes to the
     * purchased effect.
     */
    fun onTrialAlertRetry() = intent {
        reduce { state.copy(purchase = null) }
    }

    fun onTrialAlertDeclined() = intent {
        reduce { state.copy(purchase = null) }
    }

    /**
     * Buys the middle product, which is the yearly trial built in fetchProducts, through a new
     * intent. If products never loaded, an error event is posted instead.
     */
    fun onRefusalDialogContinue() = intent {
        trialAlertMustBeShown = false
        markAlertShownUseCase.execute(PaywallAlertCounter.PaywallAlertType.GENERIC, Unit)
        trackEventUseCase.trackWithDefault(PurchaseAlertActionEvent(payWallType, "continue"), null)
        val trialProduct = state.genericProducts?.middleProduct
        if (trialProduct != null) {
            onBuyOrRestoreRequested(trialProduct.product)
        } else {
            postSideEffect(PayWallEvent.DefaultErrorMessage(RuntimeException("Trial product not found")))
        }
    }

    /**
     * With the flag cleared first, manageClosingPaywall skips both alert branches and falls
     * through to the second paywall check or a negative result.
     */
    fun onRefusalDialogDecline() = intent {
        trialAlertMustBeShown = false
        markAlertShownUseCase.execute(PaywallAlertCounter.PaywallAlertType.GENERIC, Unit)
        trackEventUseCase.trackWithDefault(PurchaseAlertActionEvent(payWallType, "decline"), null)
        manageClosingPaywall()
    }

    fun onSecondPayWallPurchased() = intent {
        postPurchasedEffect()
    }

    private fun trackPaywallShown() {
        trackEventUseCase.trackWithDefault(PurchaseScreenEvent(payWallType, priceGroup, null), null)
    }

    /**
     * The ids are ordered top, bottom, middle; missing slots are dropped, so the list is empty
     * before products load.
     */
    private suspend fun trackShownProducts() = subIntent {
        val products = state.genericProducts
        val productIds = listOfNotNull(
            products?.topProduct,
            products?.bottomProduct,
            products?.middleProduct
        ).map { it.product.productId }
        trackEventUseCase.trackWithDefault(
            ProductsShownEvent(productIds, payWallType, priceGroup = priceGroup),
            null
        )
    }

    /**
     * Loading takes two steps: the price group, then store details for its product map. If any of
     * the three units is missing from the result, the method returns without changing state or
     * tracking anything.
     */
    private suspend fun fetchProducts() = subIntent {
        try {
            val productGroup = getProductGroupUseCase.execute(null).await()
            val productsById = getProductsUseCase.execute(productGroup.toProductPriceMap()).await()
            val yearProduct = productsById[productGroup.yearUnit]
            val monthProduct = productsById[productGroup.monthUnit]
            val yearTrialProduct = productsById[productGroup.yearTrialUnit]
            if (yearProduct == null || monthProduct == null || yearTrialProduct == null) return@subIntent

            val products = AllPlansProductData(
                topProduct = PaywallProduct(product = yearProduct),
                middleProduct = PaywallProduct(
                    product = yearTrialProduct,
                    trial = PaywallTrial()
                ),
                bottomProduct = PaywallProduct(product = monthProduct)
            )
            reduce {
                // A product the user already picked is kept. Otherwise the bottom (monthly)
                // product is preselected.
                if (state.hasSelectedProduct) {
                    state.copy(genericProducts = products)
                } else {
                    // Preselect the bottom product in the current stage
                    val screenStage = when (val stage = state.screenStage) {
                        is ScreenStage.Main -> stage.copy(selectedProduct = products.bottomProduct)
                        is ScreenStage.Plans -> stage.copy(selectedProduct = products.bottomProduct)
                    }
                    state.copy(
                        genericProducts = products,
                        screenStage = screenStage
                    )
                }
            }
            trackShownProducts()
        } catch (e: Exception) {
            postSideEffect(PayWallEvent.DefaultErrorMessage(e))
            postSideEffect(PayWallEvent.Result(false))
        }
    }

    /**
     * Also resets the stage to a fresh Main, clearing any earlier selection.
     */
    private suspend fun fetchGenericProductsConfig() = subIntent {
        reduce {
            state.copy(
                isPrirotec = genericProductsFlag,
                screenStage = ScreenStage.Main()
            )
        }
    }

    /**
     * A failed lookup counts as no purchase, so errors fall back to loading products.
     */
    private suspend fun fetchPurchases() = subIntent {
        val purchase = try {
            getPurchaseUseCase.execute(emptyList()).await()
        } catch (e: Exception) {
            null
        }
        if (purchase != null) {
            reduce { state.copy(purchase = purchase) }
        } else {
            // No purchase to restore: load the products to offer
            fetchProducts()
        }
    }

    /**
     * Throws when the profile use case returns null.
     */
    private fun getProfile(): Profile =
        getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile not found")

    /**
     * With the default offer type "Jackpot Second Try", this launches the jackpot paywall; only
     * other values end with a negative result.
     */
    private fun launchTrial() = intent {
        val trialOfferType = getTrialOfferTypeUseCase.executeOrDefault(null, "Jackpot Second Try")
        if (trialOfferType != "Jackpot Last Chance" && trialOfferType != "Jackpot Second Try") {
            postSideEffect(PayWallEvent.Result(false))
        } else {
            postSideEffect(PayWallEvent.LaunchJackpotPayWall("Trial"))
        }
    }

    /**
     * The branches are checked top to bottom. Example: Onboarding, Interruption offer, flag unset
     * and availability true leads to LaunchTrialAlert. If availability is false, the refusal
     * dialog is shown instead, and the flag stays set until the dialog's continue or decline runs.
     */
    private fun manageClosingPaywall() = intent {
        when {
            state.purchase != null -> postPurchasedEffect()
            trialAlertMustBeShown && isTrialAlertAvailable -> {
                trialAlertMustBeShown = false
                markAlertShownUseCase.execute(PaywallAlertCounter.PaywallAlertType.GENERIC, Unit)
                val mode = if (isJackpotOfferActive) "Trial" else null
                postSideEffect(PayWallEvent.LaunchTrialAlert(mode))
            }
            trialAlertMustBeShown -> {
                trackEventUseCase.trackWithDefault(PurchaseAlertShownEvent(payWallType), null)
                postSideEffect(PayWallEvent.ShowSystemRefusalDialog(state.isPrirotec))
            }
            !earlyOnboarding && canShowSecondPayWallUseCase.execute(
                SwitchReviewInterruptionCheck.Param(
                    genericOfferType,
                    payWallType == "Onboarding"
                ),
                false
            ) -> launchTrial()
            else -> postSideEffect(PayWallEvent.Result(false))
        }
    }

    /**
     * An early-onboarding flow ends with a positive result; otherwise the next screen is launched
     * with the paywall type.
     */
    private suspend fun postPurchasedEffect() = subIntent {
        if (earlyOnboarding) {
            postSideEffect(PayWallEvent.Result(true))
        } else {
            postSideEffect(PayWallEvent.LaunchLorviNia(payWallType))
        }
    }

    /**
     * isPurchaseLoading is set before the purchase and cleared in finally on every path. After
     * success the product list is hidden and the screen waits 500 ms before the purchased effect.
     */
    private suspend fun purchase(product: StoreProduct) = subIntent {
        val metadata = PurchaseMetadata(
            payWallType,
            product.productId,
            genericOfferType,
            priceGroup
        )
        val param = PurchaseUseCase.Param(product, metadata)
        reduce { state.copy(isPurchaseLoading = true) }
        try {
            purchaseUseCase.execute2(param).await()
            reduce { state.copy(isProductListHiding = true) }
            delay(500.milliseconds)
            postPurchasedEffect()
        } catch (e: Exception) {
            // A user cancellation stays silent. Other errors re-check store purchases first, which
            // may switch the screen to restore mode, and then show the error.
            if (!e.isUserCancellation) {
                fetchPurchases()
                postSideEffect(PayWallEvent.DefaultErrorMessage(e))
            }
        } finally {
            reduce { state.copy(isPurchaseLoading = false) }
        }
    }

    /**
     * Same pattern as purchase, but every failure is reported and there is no hiding delay.
     */
    private suspend fun restorePurchase(purchase: Purchase) = subIntent {
        val metadata = PurchaseMetadata(
            payWallType,
            purchase.productId,
            genericOfferType,
            priceGroup
        )
        val param = PurchaseProcessor.Param(purchase, metadata)
        reduce { state.copy(isPurchaseLoading = true) }
        try {
            restorePurchaseUseCase.execute(param).await()
            postPurchasedEffect()
        } catch (e: Exception) {
            fetchPurchases()
            postSideEffect(PayWallEvent.DefaultErrorMessage(e))
        } finally {
            reduce { state.copy(isPurchaseLoading = false) }
        }
    }

    /**
     * Matches when the exception's cause chain, as checked by UseCaseException.isCausedBy,
     * contains a UserCanceledException.
     */
    private val Exception.isUserCancellation: Boolean
        get() = UseCaseException.isCausedBy(this, UserCanceledException::class.java)
}
