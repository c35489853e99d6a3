/*
 * Runs an overlay paywall through an Orbit container. On creation it reads the profile's price
 * group and a screen name, loads a payment-config flag, then either stores an existing store
 * purchase or loads year, month and year-trial products into state. User actions go through
 * onBuyOrRestoreRequested, which restores when a purchase is held in state and otherwise buys a
 * given or selected product. The fields screenName, productState and payWallType feed every
 * purchase, restore and analytics call, so a value set through setPayWallType only reaches events
 * and metadata built after that call.
 */
package paywall.overlay

import androidx.lifecycle.ViewModel
import app.analytics.purchase.ProductsShownEvent
import app.analytics.purchase.PurchaseMetadata
import app.analytics.purchase.PurchaseScreenEvent
import app.billing.product.Purchase
import app.billing.product.StoreProduct
import app.onboarding4.GetProfileUseCase
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import paymentconfig.PaymentConfig
import domain.billing.GetProductDetailsUseCase
import domain.billing.GetSubscriptionPricesUseCase
import domain.billing.PurchaseProcessor
import domain.billing.PurchaseUseCase
import domain.billing.StorePurchaseFinder
import domain.billing.toProductPriceMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await
import app.offer.SwitchOfferTypeProvider as GenericOfferTypeUseCase
import onboarding7.PriceGroup
import onboarding7.Profile
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import paywall.PaymentConfigProvider
import paywall.assistant.GenericProductList
import paywall.assistant.Product
import syvavio.payments.base.exception.UserCanceledException

class OverlayPayWallViewModel(
    private val purchaseUseCase: PurchaseUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getPurchaseUseCase: StorePurchaseFinder,
    private val getProductsUseCase: GetProductDetailsUseCase,
    private val getProductGroupUseCase: GetSubscriptionPricesUseCase,
    private val restorePurchaseUseCase: PurchaseProcessor,
    private val getGenericOfferTypeUseCase: GenericOfferTypeUseCase,
    private val getGenericProductsConfigUseCase: PaymentConfigProvider

) : ViewModel(), ContainerHost<OverlayPayWallState, OverlayPayWallSideEffect> {

    /**
     * Stays null until onCreate fills it, and is sent as the dialogId in purchase and restore
     * metadata.
     */
    private var screenName: String? = null
    /**
     * The default lasts only until onCreate replaces it with the profile's price group.
     */
    private var productState: PriceGroup = PriceGroup.getDefault()
    private var payWallType: String = "Tab My Powers"

    /**
     * Order matters: the profile is read first so that later tracking carries its price group, and
     * fetchPurchases decides whether products are loaded at all.
     */
    override val container = container<OverlayPayWallState, OverlayPayWallSideEffect>(
        initialState = OverlayPayWallState(),
        onCreate = {
            productState = loadProfile().priceGroup
            screenName = getGenericOfferTypeUseCase.execute(null, "Switch Review Y/Yt+M")
            fetchGenericProductsConfig()
            fetchPurchases()
            trackPaywallOpened()
        }
    )

    /**
     * Throws instead of falling back to a default profile when the use case returns null.
     */
    private fun loadProfile(): Profile {
        return getProfileUseCase.execute(null, null)
            ?: throw RuntimeException("Profile not found")
    }

    private fun isUserCanceled(throwable: Exception): Boolean {
        return UseCaseException.isCausedBy(throwable, UserCanceledException::class.java)
    }

    /**
     * executeOrDefault falls back to PaymentConfig.getDefault(), so isPrirotec always gets a
     * value.
     */
    private suspend fun fetchGenericProductsConfig() = subIntent {
        val config = getGenericProductsConfigUseCase.executeOrDefault(null, PaymentConfig.getDefault())
        reduce {
            state.copy(isPrirotec = config.paymentSettings.isPrirotec)
        }
    }

    private suspend fun fetchProducts() = subIntent {
        try {
            // Both awaits suspend on the Rx results, and an error from either one reaches the
            // catch below.
            val yearMonthTrialPrices = getProductGroupUseCase.execute(null).await()
            val productPriceMap = yearMonthTrialPrices.toProductPriceMap()

            val detailsMap = getProductsUseCase.execute(productPriceMap).await()
            val year = detailsMap[yearMonthTrialPrices.yearUnit]
            val month = detailsMap[yearMonthTrialPrices.monthUnit]
            val trial = detailsMap[yearMonthTrialPrices.yearTrialUnit]
            // If any of the three units has no details, state stays unchanged and no error is
            // posted.
            if (year != null && month != null && trial != null) {
                // The year product is paired with its trial as the primary, and the month product
                // is the regular secondary.
                val productGroup = GenericProductList(
                    primaryProduct = Product.Trial(
                        storeProduct = year,
                        trialStoreProduct = trial
                    ),
                    secondaryProduct = Product.Regular(
                        storeProduct = month
                    )
                )
                reduce {
                    // A selection made earlier is kept, and otherwise the month product is
                    // preselected.
                    if (state.selectedProduct != null)
                        state.copy(productGroup = productGroup)
                    else
                        state.copy(productGroup = productGroup, selectedProduct = productGroup.secondaryProduct)
                }
                // Runs after reduce so that trackShownProducts reads the newly stored
                // productGroup.
                trackShownProducts()
            }
        } catch (error: java.lang.Exception) {
            postSideEffect(OverlayPayWallSideEffect.Error(error))
        }
    }

    private suspend fun fetchPurchases() = subIntent {
        // A failed lookup is treated like having no purchase, so products are loaded instead.
        val purchase =  try {
            getPurchaseUseCase.execute(emptyList()).await()
        } catch (e: java.lang.Exception) {
            null
        }
        // When a purchase is found, products are not fetched, and later buy requests turn into
        // restores.
        if (purchase != null)
            reduce { state.copy(inAppPurchase = purchase) }
        else {
            fetchProducts()
        }
    }

    private suspend fun purchase(product: StoreProduct) = subIntent {
        val purchaseMetaData = PurchaseMetadata(
            screenType = payWallType,
            productId =  product.productId,
            dialogId = screenName,
            priceGroup = productState
        )
        val params = PurchaseUseCase.Param(product, purchaseMetaData)
        // isPurchaseLoading is set before the call, and the finally block clears it on every path,
        // including user cancellation.
        reduce { state.copy(isPurchaseLoading = true) }

        try {
            purchaseUseCase.execute2(params).await()
            reduce { state.copy(isProcessing = true) }
            // The Loading(true) side effect follows 500 ms after isProcessing is set.
            delay(500)
            postSideEffect(OverlayPayWallSideEffect.Loading(true))
        } catch (error: Exception) {
            // A user cancellation ends quietly. Any other failure rechecks purchases, which may
            // switch state to restore mode, and then posts Error.
            if (!isUserCanceled(error)) {
                fetchPurchases()
                postSideEffect(OverlayPayWallSideEffect.Error(error))
            }
        } finally {
            reduce { state.copy(isPurchaseLoading = false) }
        }
    }

    private suspend fun restore(purchase: Purchase) = subIntent {
            val purchaseMetadata = PurchaseMetadata(
                screenType = payWallType,
                productId = purchase.productId,
                dialogId = screenName,
                priceGroup = productState
            )
            val param = PurchaseProcessor.Param(
                purchase,
                purchaseMetadata
            )
            reduce { state.copy(isPurchaseLoading = true) }
            try {
                restorePurchaseUseCase.execute(param).await()
                postSideEffect(OverlayPayWallSideEffect.Loading(true))
            } catch (error: java.lang.Exception) {
                // Unlike purchase, a failed restore is not checked for user cancellation, so it
                // always rechecks purchases and posts Error.
                fetchPurchases()
                postSideEffect(OverlayPayWallSideEffect.Error(error))
            } finally {
                reduce { state.copy(isPurchaseLoading = false) }
            }
    }

    private fun trackPaywallOpened() {
        // Uses whatever payWallType holds at this moment, which is the default unless
        // setPayWallType ran earlier.
        val event = PurchaseScreenEvent(payWallType, productState, null)
        trackEventUseCase.trackWithDefault(event, null)
    }

    private suspend fun trackShownProducts() = subIntent {
        // Collects up to four ids, adding a trial product only where a slot is a Product.Trial.
        // For the group built in fetchProducts this gives year, trial, month: three ids.
        val products = listOfNotNull(
            state.productGroup?.primaryProduct?.storeProduct,
            (state.productGroup?.primaryProduct as? Product.Trial)?.trialStoreProduct,
            state.productGroup?.secondaryProduct?.storeProduct,
            (state.productGroup?.secondaryProduct as? Product.Trial)?.trialStoreProduct
        )
        val productIds = products.map { it.productId }
        trackEventUseCase.trackWithDefault(
            ProductsShownEvent(
                products = productIds,
                screenType = payWallType,
                priceGroup = productState
            ),
            null
        )
    }

    /**
     * Precedence: a held purchase is restored first, then an explicit product is bought, then the
     * current selection is bought.
     */
    fun onBuyOrRestoreRequested(product: StoreProduct? = null) = intent {
        val purchase = state.inAppPurchase
        if (purchase != null)
            restore(purchase = purchase)
        else if (product != null) {
            purchase(product = product)
        } else {
            val selected = state.selectedProduct
            if (selected != null) {
                // The trial store product is chosen only when the switch is on and the selection
                // is a Trial. Selecting the month Regular always buys the month product.
                val item =
                    if (state.isTrialOn && selected is Product.Trial) selected.trialStoreProduct
                    else selected.storeProduct
                purchase(item)
            }
        }
    }

    /**
     * This is a plain field write outside the container, not an intent.
     */
    fun setPayWallType(payWallType: String) {
        this.payWallType = payWallType
    }
    fun onProductSelected(productItem: Product) = intent {
        reduce {
            state.copy(selectedProduct = productItem)
        }
    }

    fun onTrialSwitchChanged(isTrial: Boolean) = intent {
        // The config is fetched again on every toggle instead of reusing the value loaded in
        // onCreate.
        val config = getGenericProductsConfigUseCase.executeOrDefault(null, PaymentConfig.getDefault())
        reduce {
            state.copy(isTrialOn = isTrial)
        }
        // Shown-products tracking fires on every toggle, whether it is turned on or off.
        trackShownProducts()
        // A purchase starts automatically only when the config allows trials, the switch was
        // turned on and the secondary slot holds a Product.Trial.
        if (config.trial.isAvailable){
            if (isTrial){
                val selected = state.productGroup?.secondaryProduct
                if (selected is Product.Trial){
                    onBuyOrRestoreRequested(selected.trialStoreProduct)
                }
            }
        }
    }

}
