/*
 * Runs the chatbot paywall as an Orbit container. On creation it loads the profile's price group
 * and reads trial availability from the payment config. It then looks for an existing store
 * purchase, and if there is none it loads the monthly, yearly and yearly-trial products. A buy
 * request restores the stored purchase when one exists and otherwise buys the selected SKU; both
 * paths set isPurchasing around the store call and post Closing on success or Error on any failure
 * except a user cancel. Purchase metadata and analytics events share the fixed source, the price
 * group and the dialog id.
 */
package paywall.assistant

import androidx.lifecycle.ViewModel

import app.billing.product.StoreProduct
import app.billing.product.Purchase

import com.gartavio.womancalendar.domain.common.exception.UseCaseException

import analytics.TrackEventUseCase

import paymentconfig.PaymentConfig as GenericProductsConfig

import paywall.PaymentConfigProvider

import kotlinx.coroutines.rx2.await

import app.analytics.purchase.PurchaseScreenEvent as PaywallShowEvent
import app.analytics.purchase.ProductsShownEvent
import app.analytics.purchase.PurchaseMetadata

import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

import syvavio.payments.base.exception.UserCanceledException

import onboarding7.PriceGroup

import app.onboarding4.GetProfileUseCase

import domain.billing.GetProductDetailsUseCase
import domain.billing.GetSubscriptionPricesUseCase
import domain.billing.toProductPriceMap
import domain.billing.PurchaseUseCase
import domain.billing.StorePurchaseFinder
import domain.billing.PurchaseProcessor

class AssistantPayWallViewModel(
    private val purchaseUseCase: PurchaseUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getPurchaseUseCase: StorePurchaseFinder,
    private val getProductsUseCase: GetProductDetailsUseCase,
    private val getProductGroupUseCase: GetSubscriptionPricesUseCase,
    private val restorePurchaseUseCase: PurchaseProcessor,
    private val getGenericProductsConfigUseCase: PaymentConfigProvider
) : ViewModel(), ContainerHost<AssistantPayWallState, AssistantPayWallSideEffect> {

    private val source = "Chatbot"
    private var dialogId: String? = null
    private var priceGroup: PriceGroup = PriceGroup.getDefault()

    override val container: Container<AssistantPayWallState, AssistantPayWallSideEffect> =
        container(AssistantPayWallState()) {
            // The price group must be set first because both purchase metadata and analytics
            // events read it; getProfile throws when no profile exists, which stops the remaining
            // setup steps.
            priceGroup = getProfile().priceGroup
            fetchGenericProductsConfig()
            fetchPurchases()
            // subIntent runs inline, so the paywall-shown event is only sent after the purchase
            // lookup and any product loading have finished.
            trackPaywallShown()
        }

    /**
     * executeOrDefault falls back to null here, and that null is turned into an exception.
     */
    private fun getProfile() = getProfileUseCase.executeOrDefault(null, null)
        ?: throw RuntimeException("Profile not found")

    private fun isUserCanceled(e: Exception) =
        UseCaseException.isCausedBy(e, UserCanceledException::class.java)

    private suspend fun fetchGenericProductsConfig() = subIntent {
        // A failed config lookup falls back to the default config instead of failing.
        val config = getGenericProductsConfigUseCase.executeOrDefault(null, GenericProductsConfig.getDefault())

        reduce { state.copy(isTrialAvailable = config.trial.isAvailable) }
    }

    private suspend fun fetchProducts() = subIntent {
        try {
            val targetGroup = getProductGroupUseCase.execute(null).await()
            val products = getProductsUseCase.execute(targetGroup.toProductPriceMap()).await()

            val monthlyStoreProduct = products[targetGroup.monthUnit]
            val yearlyStoreProduct = products[targetGroup.yearUnit]
            val trialStoreProduct = products[targetGroup.yearTrialUnit]

            // If any of the three SKUs is missing, the method returns without any state change,
            // error side effect or tracking.
            if ((monthlyStoreProduct == null) || (yearlyStoreProduct == null) || (trialStoreProduct == null)) {
                return@subIntent
            }

            // The yearly SKU is paired with the yearly trial SKU; the monthly SKU has no trial variant.
            val productGroup = GenericProductList(
                Product.Trial(yearlyStoreProduct, trialStoreProduct),
                Product.Regular(monthlyStoreProduct)
            )

            // A later reload, such as the one after a failed purchase, keeps the user's current
            // selection and only replaces the group; only the first load picks the primary
            // product.
            reduce {
                when {
                    state.product == null -> state.copy(
                        product = productGroup.primaryProduct,
                        productGroup = productGroup
                    )

                    else -> state.copy(productGroup = productGroup)
                }
            }
            trackShownProducts()
        } catch (e: Exception) {
            postSideEffect(AssistantPayWallSideEffect.Error(e))
        }
    }

    private suspend fun fetchPurchases() = subIntent {
        // A failed lookup is treated the same as having no purchase, so products are loaded
        // instead.
        val purchase = try {
            getPurchaseUseCase.execute(emptyList()).await()
        } catch (e: Exception) {
            null
        }

        when {
            purchase != null -> reduce { state.copy(purchase = purchase) }
            else -> fetchProducts()
        }
    }

    /**
     * isPurchasing stays true for the whole store call and is cleared in finally, so it is also
     * cleared after a cancel.
     */
    private suspend fun purchase(product: StoreProduct) = subIntent {
        reduce {
            state.copy(isPurchasing = true)
        }

        val purchaseMetadata = PurchaseMetadata(
            screenType = source,
            productId = product.productId,
            priceGroup = priceGroup,
            dialogId = dialogId
        )
        val purchaseParam = PurchaseUseCase.Param(product, purchaseMetadata)
        try {
            purchaseUseCase.execute2(purchaseParam).await()
            postSideEffect(AssistantPayWallSideEffect.Closing(true))
        } catch (e: Exception) {
            // A user cancel is silent. Other errors first re-run the purchase lookup, so the state
            // picks up a purchase if one now exists, and then report the error.
            if (!isUserCanceled(e)) {
                fetchPurchases()
                postSideEffect(AssistantPayWallSideEffect.Error(e))
            }
        } finally {
            reduce {
                state.copy(isPurchasing = false)
            }
        }
    }

    /**
     * Same flow as purchase, except that an existing Purchase is sent to the processor instead of
     * buying a new SKU.
     */
    private suspend fun restore(purchase: Purchase) = subIntent {
        reduce {
            state.copy(isPurchasing = true)
        }

        val purchaseMetadata = PurchaseMetadata(
            screenType = source,
            productId = purchase.productId,
            priceGroup = priceGroup,
            dialogId = dialogId
        )
        val restoreParam = PurchaseProcessor.Param(purchase, purchaseMetadata)
        try {
            restorePurchaseUseCase.execute(restoreParam).await()
            postSideEffect(AssistantPayWallSideEffect.Closing(true))
        } catch (e: Exception) {
            if (!isUserCanceled(e)) {
                fetchPurchases()
                postSideEffect(AssistantPayWallSideEffect.Error(e))
            }
        } finally {
            reduce {
                state.copy(isPurchasing = false)
            }
        }
    }

    private fun trackPaywallShown() {
        val event = PaywallShowEvent(source, priceGroup, dialogId)
        trackEventUseCase.trackWithDefault(event, null)
    }

    private suspend fun trackShownProducts() = subIntent {
        val primaryProduct = state.productGroup?.primaryProduct
        val secondaryProduct = state.productGroup?.secondaryProduct
        // The IDs are listed with the secondary product first and then the primary, and each base
        // SKU comes before its trial SKU; null entries are dropped, so a Regular product adds one
        // ID and a Trial adds two.
        val skuIds = listOfNotNull(
            secondaryProduct?.storeProduct,
            (secondaryProduct as? Product.Trial)?.trialStoreProduct,
            primaryProduct?.storeProduct,
            (primaryProduct as? Product.Trial)?.trialStoreProduct
        ).map { storeProduct -> storeProduct.productId }

        val event = ProductsShownEvent(
            priceGroup = priceGroup,
            screenType = source,
            products = skuIds,
            dialogId = dialogId
        )
        trackEventUseCase.trackWithDefault(event, null)
    }

    /**
     * When there is neither a stored purchase nor a selected product, this does nothing.
     */
    fun onBuyOrRestoreRequested() = intent {
        val purchase = state.purchase

        // An existing purchase is restored instead of buying a product
        if (purchase != null) {
            restore(purchase)
        } else {
            state.product?.let {
                // With the switch off, the base SKU is bought even for a Trial product. With the
                // switch on, a Trial buys its trial SKU and a Regular still buys its base SKU.
                val product = when {
                    !state.isTrialSwitchOn -> it.storeProduct
                    it is Product.Trial -> it.trialStoreProduct
                    else -> it.storeProduct
                }

                purchase(product)
            }
        }
    }

    fun onProductSelected(productItem: Product) = intent {
        reduce {
            state.copy(product = productItem)
        }
    }

    fun onTrialSwitchChanged(isOn: Boolean) = intent {
        reduce { state.copy(isTrialSwitchOn = isOn) }
        // Each toggle sends the products-shown event again.
        trackShownProducts()
    }

    /**
     * Kept as a plain field, not in state, so it only affects metadata and events created after
     * this call.
     */
    fun setDialogId(dialogId: String) {
        this.dialogId = dialogId
    }
}
