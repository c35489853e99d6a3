/*
 * Drives a story-overlay paywall with Orbit MVI, where StoryOverlayPayWallState holds what the
 * screen shows and PayWallResult carries one-off results such as errors and a completed purchase.
 * On creation it reads the user's pricing group and offer type, applies the products config, then
 * either keeps a found subscription purchase or loads a two-item product offer, and records a
 * screen-opened event. UI intents for selection, slides, the trial switch and buy/restore reduce
 * state and hand buying to purchase or restore. The mutable fields offerType, payWallType and
 * currentProfile are read each time analytics metadata is built.
 */
package app.paywall4

import androidx.lifecycle.ViewModel
import app.billing2.SubscriptionSkus
import app.billing3.InAppProduct
import app.billing3.Purchase2
import app.cards.ExtendedSubscriptionOfferProvider
import app.cards.GetProductsUseCase
import app.cards.GetPurchaseUseCase
import app.cards.PurchaseUseCase2
import app.cards.RestorePurchaseUseCase
import app.dradario.PricingGroup
import app.dradario.UserProfile
import app.content2.TrackEventUseCase
import app.offer.SwitchOfferTypeProvider
import app.paywall2.PaywallSettingsUseCase
import app.payments.config.GenericProductsDynamicConfig
import app.profile.interactor.GetUserUseCase
import analytics.purchase.ProductsShownEvent
import analytics.purchase.PurchaseMetadata
import analytics.purchase.PurchaseScreenEvent
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import paywall.assistant.GenericProductData
import paywall.assistant.ProductItem
import syvavio.payments.base.exception.UserCanceledException

class StoryOverlayPayWallViewModel(
    private val purchaseUseCase: PurchaseUseCase2,
    private val getProfileUseCase: GetUserUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getPurchaseUseCase: GetPurchaseUseCase,
    private val getProductsUseCase: GetProductsUseCase,
    private val getProductGroupUseCase: ExtendedSubscriptionOfferProvider,
    private val restorePurchaseUseCase: RestorePurchaseUseCase,
    private val getGenericOfferTypeUseCase: SwitchOfferTypeProvider,
    private val getGenericProductsConfigUseCase: PaywallSettingsUseCase,
) : ViewModel(), ContainerHost<StoryOverlayPayWallState, PayWallResult> {

    /**
     * Stays null until onCreate fills it; it goes into purchase and restore metadata, while the
     * screen-opened event passes null explicitly.
     */
    private var offerType: String? = null
    private var payWallType = "Stories DayInfo"
    /**
     * Replaced in onCreate by the profile's incomeLevel and sent as priceGroup in every tracked
     * event.
     */
    private var currentProfile: PricingGroup = PricingGroup.defaultGroup

    /**
     * The config step runs before fetchPurchases so that isDefaultTrial is already in state when
     * fetchProducts preselects on first load; requireProfile throws if there is no profile, which
     * stops the rest of this block.
     */
    override val container = container<StoryOverlayPayWallState, PayWallResult>(
        initialState = StoryOverlayPayWallState(),
        onCreate = {
            currentProfile = requireProfile().incomeLevel
            offerType = getGenericOfferTypeUseCase.executeOrDefault(
                null,
                "Switch Review Y/Yt+M",
            )

            fetchGenericProductsConfig()
            fetchPurchases()
            trackScreenOpened()
        }
    )


    /**
     * Priority order: a known existing purchase is always restored, then an explicit product is
     * bought, then the selected item. The selected item's trial variant is bought only when the
     * trial switch is on and the item has one. With nothing selected, nothing happens.
     */
    fun onBuyOrRestoreRequested(product: InAppProduct? = null) = intent {
        val inAppPurchase = state.inAppPurchase
        if (inAppPurchase != null) {
            restore(inAppPurchase)
        } else if (product != null) {
            purchase(product)
        } else {
            val selectedProductItem = state.selectedProductItem
            if (selectedProductItem != null) {
                purchase(
                    product = if (state.isTrialOn && selectedProductItem is ProductItem.WithTrialItem) {
                        selectedProductItem.productTrial
                    } else {
                        selectedProductItem.product
                    },
                )
            }
        }
    }

    /**
     * Only stored; events and metadata built after this call use the new value.
     */
    fun setPayWallType(payWallType: String) {
        this.payWallType = payWallType
    }

    fun onProductSelected(productItem: ProductItem) = intent {
        reduce { state.copy(selectedProductItem = productItem) }

    }

    fun onSlideChanged(currentSlideIndex: Int) = intent {
        reduce { state.copy(currentSlideIndex = currentSlideIndex) }
    }

    /**
     * The config is read again on every toggle, and the sparkle flag is true only when the switch
     * is animated and turned on.
     */
    fun onTrialSwitchChanged(isTrialOn: Boolean) = intent {
        val productsConfig = getGenericProductsConfigUseCase.executeOrDefault(
            null,
            GenericProductsDynamicConfig.default()
        )

        reduce {
            state.copy(
                isTrialOn = isTrialOn,
                isSwitchSparkling = productsConfig.switchType.isAnimated && isTrialOn,
            )
        }
        trackShownProducts()

        // With the trigger flag set, turning the switch on buys the upper item's trial product at
        // once, whatever item is selected; if a purchase is already known, onBuyOrRestoreRequested
        // restores instead.
        if (productsConfig.switchType.isTriggerPurchaseWhenOn && isTrialOn) {
            val upperProduct = state.genericProducts?.upperProductItem
            if (upperProduct is ProductItem.WithTrialItem) {
                onBuyOrRestoreRequested(product = upperProduct.productTrial)
            }
        }

    }

    /**
     * Requests three product IDs from the offer group and builds the offer: the upper item pairs
     * the discounted product with the subscriptionId product as its trial variant, and the lower
     * item is the one-month product without a trial.
     */
    private suspend fun fetchProducts() {
        subIntent {
            try {
                val productGroup = getProductGroupUseCase.invoke2(null).await()
                val productsList = getProductsUseCase.execute(
                        listOf(
                            productGroup.subscriptionPrice1MId,
                            productGroup.discountedSubscriptionId,
                            productGroup.subscriptionId,
                        )
                    )
                    .await()

                val upperProductItem = productsList[productGroup.discountedSubscriptionId]
                val lowerProductItem = productsList[productGroup.subscriptionPrice1MId]
                val upperProductTrialItem = productsList[productGroup.subscriptionId]
                // If any of the three products is missing from the result, the load stops with no
                // state change and no error message.
                if (upperProductItem == null || lowerProductItem == null || upperProductTrialItem == null) return@subIntent
                val genericProductData =
                    ProductItem.WithTrialItem(upperProductItem, upperProductTrialItem).run {
                        GenericProductData(
                            this,
                            ProductItem.NoTrialItem(lowerProductItem),
                        )
                    }
                reduce {
                    // A selection made earlier survives a reload; only the product data is
                    // replaced.
                    if (state.selectedProductItem != null) {
                        state.copy(genericProducts = genericProductData)
                    } else state.copy(
                        // first load: preselect the upper product and apply the default trial setting
                        isTrialOn = state.isDefaultTrial,
                        selectedProductItem = genericProductData.upperProductItem,
                        genericProducts = genericProductData,
                    )
                }
                trackShownProducts()
            } catch (e: Exception) {
                postSideEffect(PayWallResult.DefaultErrorMessage(th = e))
            }
        }
    }

    private suspend fun fetchGenericProductsConfig() {
        subIntent {
            val config = getGenericProductsConfigUseCase.executeOrDefault(
                null,
                GenericProductsDynamicConfig.default()
            )

            reduce {
                state.copy(
                    isPrirotec = config.paymentSystem.isPrirotec,
                    isSwitchAnimated = config.switchType.isAnimated,
                    isDefaultTrial = config.isDefaultTrial
                )
            }
        }
    }

    /**
     * A failed lookup counts as no purchase, so an error here leads to loading products rather
     * than to an error message.
     */
    private suspend fun fetchPurchases() {
        subIntent {
            val foundPurchase = try {
                getPurchaseUseCase.execute(SubscriptionSkus.allSkus).await()
            } catch (_: Exception) {
                null
            }
            if (foundPurchase != null) {
                reduce { state.copy(inAppPurchase = foundPurchase) }
            } else fetchProducts()
        }
    }

    /**
     * Sets the loading flag, runs the purchase, and on success hides the product list, waits 500
     * ms and then posts a purchased result. The finally block clears the loading flag on every
     * path.
     */
    private suspend fun purchase(product: InAppProduct) {
        subIntent {
            val purchaseEvent = PurchaseMetadata(
                screenType = payWallType,
                productId = product.id,
                offerType = offerType,
                priceGroup = currentProfile
            )
            val params = PurchaseUseCase2.Params(
                product = product,
                purchaseEventMetadata = purchaseEvent,
            )

            reduce { state.copy(isPurchaseLoading = true) }
            try {
                purchaseUseCase.runSafe(params).await()
                reduce { state.copy(isProductListHiding = true) }
                delay(500)
                postSideEffect(PayWallResult.Result(purchased = true))
            } catch (e: Exception) {
                // A user cancellation is silent. Other errors re-check purchases, so a purchase
                // that went through anyway sets inAppPurchase and turns the next buy into a
                // restore.
                if (!isUserCancelled(e)) {
                    fetchPurchases()
                    postSideEffect(PayWallResult.DefaultErrorMessage(th = e))
                }
            } finally {
                reduce { state.copy(isPurchaseLoading = false) }
            }
        }
    }

    /**
     * On success only the loading flag changes and no side effect is posted; on failure purchases
     * are looked up again before the error is shown.
     */
    private suspend fun restore(purchase: Purchase2) {
        subIntent {
            val purchaseEvent = PurchaseMetadata(
                screenType = payWallType,
                productId = purchase.productId,
                offerType = offerType,
                priceGroup = currentProfile
            )
            val params =
                RestorePurchaseUseCase.Params(purchase = purchase, metadata = purchaseEvent)

            reduce { state.copy(isPurchaseLoading = true) }
            try {
                restorePurchaseUseCase.execute(params).await()
            } catch (e: Exception) {
                fetchPurchases()
                postSideEffect(PayWallResult.DefaultErrorMessage(th = e))
            } finally {
                reduce { state.copy(isPurchaseLoading = false) }
            }
        }
    }

    /**
     * Not suspending; it reads currentProfile and payWallType as they are when it runs, which in
     * onCreate is after the profile has been loaded.
     */
    private fun trackScreenOpened() {
        trackEventUseCase.executeOrDefault(
            param = PurchaseScreenEvent(
                screenType = payWallType,
                offerType = null,
                priceGroup = currentProfile
            ),
            defaultValue = null,
        )
    }

    /**
     * IDs are listed lower item first, each product before its trial variant. For example, upper
     * WithTrialItem(A, B) and lower NoTrialItem(C) give [C, A, B]. Before products load, the list
     * is empty but the event is still sent.
     */
    private suspend fun trackShownProducts() {
        subIntent {
            val upperProductItem = state.genericProducts?.upperProductItem
            val lowerProductItem = state.genericProducts?.lowerProductItem
            val productIds = listOfNotNull(
                lowerProductItem?.product,
                (lowerProductItem as? ProductItem.WithTrialItem)?.productTrial,
                upperProductItem?.product,
                (upperProductItem as? ProductItem.WithTrialItem)?.productTrial,
            ).map { it.id }

            trackEventUseCase.executeOrDefault(
                param = ProductsShownEvent(
                    products = productIds,
                    screenType = payWallType,
                    priceGroup = currentProfile
                ),
                defaultValue = null,
            )
        }
    }

    /**
     * Calls executeOrDefault with a null default and turns a null profile into a RuntimeException.
     */
    private fun requireProfile(): UserProfile {
        val profile = getProfileUseCase.executeOrDefault(null, null)
        return profile ?: throw RuntimeException("Profile not found")
    }

    /**
     * Decides whether a failed purchase stays silent; the check of e against UserCanceledException
     * is left to UseCaseException.isCausedBy.
     */
    private fun isUserCancelled(e: Exception): Boolean {
        return UseCaseException.isCausedBy(
            e,
            UserCanceledException::class.java
        )
    }
}
