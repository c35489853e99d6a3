/*
 * Runs a paywall overlay as an Orbit MVI container. On creation it reads the profile's price group
 * and an offer type, stores the trial-availability flag, and then either records an existing store
 * purchase or loads the year, month and year-trial products. User intents select a product, change
 * slides, flip the trial switch or ask to buy. A stored purchase takes priority and is restored
 * instead of bought again. Purchase and restore set isProcessing around the billing call, then
 * post CloseScreen on success, or re-check purchases and post Error on failure.
 */
package paywall.storyoverlay.mvi

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import app.analytics.purchase.ProductsShownEvent
import app.analytics.purchase.PurchaseMetadata
import app.analytics.purchase.PurchaseScreenEvent
import app.billing.product.Purchase
import app.billing.product.StoreProduct
import app.onboarding4.GetProfileUseCase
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
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import paywall.PaymentConfigProvider
import paywall.assistant.GenericProductList
import paywall.assistant.Product
import onboarding7.PriceGroup
import syvavio.payments.base.exception.UserCanceledException

class StoryOverlayPayWallViewModel(
    private val purchaseUseCase: PurchaseUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getPurchaseUseCase: StorePurchaseFinder,
    private val getProductsUseCase: GetProductDetailsUseCase,
    private val getProductGroupUseCase: GetSubscriptionPricesUseCase,
    private val restorePurchaseUseCase: PurchaseProcessor,
    private val getGenericOfferTypeUseCase: GenericOfferTypeUseCase,
    private val getGenericProductsConfigUseCase: PaymentConfigProvider,
) : ViewModel(),
    ContainerHost<StoryOverlayState, StoryOverlaySideEffect> {

    /**
     * Stays null until onCreate resolves it, and is copied into every purchase and restore
     * metadata.
     */
    private var offerType: String? = null
    /**
     * Read each time an event or metadata is built, so a value set through setPayWallType only
     * affects events created after the call.
     */
    private var payWallType = "Stories DayInfo"
    /**
     * Holds the default group until onCreate replaces it with the profile's group; analytics and
     * purchase metadata read it.
     */
    private var profileSettings: PriceGroup = PriceGroup.getDefault()

    /**
     * The profile is read first because the opened event and purchase metadata use
     * profileSettings. Purchases, and therefore products, load before the opened event is tracked.
     */
    override val container = container<StoryOverlayState, StoryOverlaySideEffect>(
        initialState = StoryOverlayState(),
        onCreate = {
            profileSettings = getProfile().priceGroup

            val nullString = null
            offerType = getGenericOfferTypeUseCase.execute(nullString, "Switch Review Y/Yt+M")

            fetchGenericProductsConfig()
            fetchPurchases()
            trackPaywallOpened()
        }
    )

    /**
     * With no profile this throws, so onCreate stops before the offer type, config and products
     * are loaded.
     */
    private fun getProfile() = getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile not found")

    /**
     * A cancellation found this way makes purchase skip both the purchase re-check and the Error
     * side effect.
     */
    private fun isUserCancellation(e: Exception): Boolean =
        UseCaseException.isCausedBy(e, UserCanceledException::class.java)

    private fun trackPaywallOpened() {
        trackEventUseCase.execute(
            PurchaseScreenEvent(
                payWallType,
                profileSettings,
                null
            ),
            null
        )
    }

    /**
     * Only the trial availability flag is kept in state as configState.
     */
    private suspend fun fetchGenericProductsConfig() = subIntent {
        val configResponse = getGenericProductsConfigUseCase.execute(null, PaymentConfig.getDefault())

        reduce {
            state.copy(
                configState = configResponse.trial.isAvailable
            )
        }
    }

    private suspend fun fetchProducts() = subIntent {
        try {
            val productGroup = getProductGroupUseCase.execute(null).await()
            val productMap =
                getProductsUseCase.execute(productGroup.toProductPriceMap()).await()
            // If any of the three products is missing from the map, the function returns quietly,
            // with no state change, no Error and no shown-products event.
            val productYear = productMap[productGroup.yearUnit] ?: return@subIntent
            val productMonth = productMap[productGroup.monthUnit] ?: return@subIntent
            val productYearTrial = productMap[productGroup.yearTrialUnit] ?: return@subIntent

            val genericProducts = GenericProductList(
                primaryProduct = Product.Trial(productYear, productYearTrial),
                secondaryProduct = Product.Regular(productMonth)
            )

            // A selection the user already made is kept; on the first load the yearly trial
            // becomes the selected item.
            reduce {
                if (state.productItem != null) {
                    state.copy(
                        products = genericProducts
                    )
                } else {
                    state.copy(
                        products = genericProducts,
                        productItem = genericProducts.primaryProduct
                    )
                }
            }

            // Called after reduce, so the event reads the freshly stored product list.
            trackShownProducts()
        } catch (e: Exception) {
            postSideEffect(StoryOverlaySideEffect.Error(e))
        }
    }

    /**
     * A failed lookup counts the same as no purchase, so an error here leads to loading products
     * instead of a restore offer.
     */
    private suspend fun fetchPurchases() = subIntent {
        val purchase = try {
            getPurchaseUseCase.execute(emptyList()).await()
        } catch (e: Exception) {
            null
        }

        // Once purchasedItem is set, onBuyOrRestoreRequested restores it instead of buying
        // anything.
        purchase?.let { purchased ->
            reduce {
                state.copy(purchasedItem = purchased)
            }
        } ?: fetchProducts()
    }

    private suspend fun purchase(product: StoreProduct) = subIntent {
        val purchaseMetadata = PurchaseMetadata(
            payWallType,
            product.productId,
            offerType = offerType,
            priceGroup = profileSettings
        )
        val purchaseParam = PurchaseUseCase.Param(
            product,
            purchaseMetadata
        )

        reduce {
            state.copy(isProcessing = true)
        }

        try {
            purchaseUseCase.execute2(purchaseParam).await()

            reduce {
                state.copy(
                    isPurchaseCompleted = true
                )
            }

            // The completed state stays for 500 ms before CloseScreen is posted.
            delay(500L)

            postSideEffect(
                StoryOverlaySideEffect.CloseScreen(
                    isPurchaseApplied = true
                )
            )
        } catch (e: Exception) {
            // On a user cancellation the only effect is the isProcessing reset in finally.
            if (!isUserCancellation(e)) {
                // The re-check can find a purchase that went through despite the error; the next
                // buy request then becomes a restore.
                fetchPurchases()

                postSideEffect(StoryOverlaySideEffect.Error(e))
            }
        } finally {
            // Also runs after success, so isProcessing is cleared after CloseScreen has been
            // posted.
            reduce {
                state.copy(
                    isProcessing = false
                )
            }
        }
    }

    private suspend fun restore(purchase: Purchase) = subIntent {
        val purchaseMetadata = PurchaseMetadata(
            payWallType,
            purchase.productId,
            offerType = offerType,
            priceGroup = profileSettings
        )
        val purchaseParam = PurchaseProcessor.Param(
            purchase,
            purchaseMetadata
        )

        reduce {
            state.copy(isProcessing = true)
        }

        try {
            restorePurchaseUseCase.execute(purchaseParam).await()

            postSideEffect(
                StoryOverlaySideEffect.CloseScreen(
                    isPurchaseApplied = true
                )
            )
        } catch (e: Exception) {
            // Unlike purchase, every failure here is reported, including a cancellation.
            fetchPurchases()

            postSideEffect(StoryOverlaySideEffect.Error(e))
        } finally {
            reduce {
                state.copy(
                    isProcessing = false
                )
            }
        }
    }

    private suspend fun trackShownProducts() = subIntent {
        // The order is secondary then primary, each regular before its trial. With Regular(month)
        // and Trial(year, yearTrial) the ids come out as month, year, yearTrial. The list is empty
        // when products is null.
        val shownProducts = listOfNotNull(
            state.products?.secondaryProduct?.storeProduct,
            (state.products?.secondaryProduct as? Product.Trial)?.trialStoreProduct,
            state.products?.primaryProduct?.storeProduct,
            (state.products?.primaryProduct as? Product.Trial)?.trialStoreProduct,
        )
        val productIds = shownProducts.map { it.productId }

        trackEventUseCase.execute(
            ProductsShownEvent(
                products = productIds,
                screenType = payWallType,
                priceGroup = profileSettings
            ),
            null
        )
    }

    fun setPayWallType(payWallType: String) {
        this.payWallType = payWallType
    }

    /**
     * The priority is a stored purchase, then the given product, then the selected item; with no
     * selection nothing happens.
     */
    fun onBuyOrRestoreRequested(product: StoreProduct? = null) = intent {
        when {
            state.purchasedItem != null -> restore(state.purchasedItem!!)
            product != null -> purchase(product)
            else -> state.productItem?.let { productItem ->
                val fixedProduct = if (state.trialSwitchEnabled && productItem is Product.Trial) {
                    productItem.trialStoreProduct
                } else {
                    productItem.storeProduct
                }

                purchase(fixedProduct)
            }
        }
    }

    fun onProductSelected(productItem: Product) = intent {
        reduce {
            state.copy(
                productItem = productItem
            )
        }
    }

    fun onSlideChanged(currentSlideIndex: Int) = intent {
        reduce {
            state.copy(
                slideIndex = currentSlideIndex
            )
        }
    }

    /**
     * The config is fetched again on each toggle, and the shown-products event is sent again even
     * when the product list is unchanged.
     */
    fun onTrialSwitchChanged(trialSwitch: Boolean) = intent {
        val configResponse = getGenericProductsConfigUseCase.execute(null, PaymentConfig.getDefault())

        reduce {
            state.copy(
                trialSwitchEnabled = trialSwitch
            )
        }

        trackShownProducts()

        // When the config allows it, turning the switch on starts the yearly trial purchase right away
        val trialProduct = state.products?.primaryProduct as? Product.Trial
        // The purchase starts only when the config has a trial, the switch is being turned on and
        // a Trial primary product is loaded. A stored purchase still turns this call into a
        // restore.
        if (configResponse.trial.isAvailable && trialSwitch && trialProduct != null) {
            onBuyOrRestoreRequested(trialProduct.trialStoreProduct)
        }
    }
}
