/*
 * The sale paywall's state holder: on creation it loads the user's price group, records the active
 * sale and checks the store for an existing purchase, then either keeps that purchase for
 * restoring or loads the sale's yearly and monthly products. UI calls arrive as intents;
 * onBuyOrRestoreRequested restores when state.storePurchase is set and otherwise buys
 * state.selectedProduct. payWallType, promoCode and priceGroup live outside the Orbit state and go
 * into the PurchaseMetadata of both purchase and restore. Results reach the screen as
 * PayWallEffect side effects: Result(true) on success, Result(false) on close or when no products
 * load, and ShowError on failures.
 */
package app.paywall

import androidx.lifecycle.ViewModel
import app.analytics.purchase.PurchaseMetadata
import app.billing.product.Purchase
import app.billing.product.StoreProduct
import app.offer.ProcessOfferActionUseCase
import app.onboarding4.GetProfileUseCase
import app.paywall3.PaywallProduct
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import domain.billing.GetProductDetailsUseCase
import domain.billing.PriceGroupMapper
import domain.billing.PurchaseProcessor
import domain.billing.PurchaseUseCase
import domain.billing.StorePurchaseFinder
import domain.billing.toPurchaseBuilder
import kotlinx.coroutines.rx2.await
import onboarding7.PriceGroup
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import org.threeten.bp.LocalDateTime
import sale.ActiveSaleUseCase
import syvavio.payments.base.exception.UserCanceledException

/**
 * The sale paywall: restores a purchase the store already holds, else offers the sale's yearly and
 * monthly products of the user's price group.
 */
class UniversalCaldaLinViewModel(
    private val purchaseUseCase: PurchaseUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val getPurchaseUseCase: StorePurchaseFinder,
    private val getProductsUseCase: GetProductDetailsUseCase,
    private val processOfferActionUseCase: ProcessOfferActionUseCase,
    private val getActiveSaleUseCase: ActiveSaleUseCase,
    private val restorePurchaseUseCase: PurchaseProcessor,
    private val priceGroupMapper: PriceGroupMapper
) : ViewModel(), ContainerHost<UniversalCaldaLinState, PayWallEffect> {

    /**
     * Stays "Unknown" in the metadata unless initialize is called first.
     */
    private var payWallType = "Unknown"
    private var promoCode: String? = null
    private var priceGroup = PriceGroup.getDefault()

    /**
     * initialize must come before the container is first used.
     */
    override val container: Container<UniversalCaldaLinState, PayWallEffect> =
        container(UniversalCaldaLinState(titleRes = R.string.universal_sale_early_access_exclusive_deal)) {
            // A missing profile falls back to the default price group, which then picks the
            // products in fetchProducts.
            priceGroup = getProfileUseCase.execute(null)?.priceGroup ?: PriceGroup.getDefault()
            // The paywall opens on the active sale, if any: that sale is recorded as shown.
            getActiveSaleUseCase.executeOrDefault(LocalDateTime.now(), null)?.let { processOfferActionUseCase.executeCatching(it) }
            // Reads promoCode, so the banner shows only if initialize ran before the container was
            // first used.
            reduce { state.copy(showPromoCodeBanner = promoCode != null) }
            fetchPurchases()
        }

    fun initialize(payWallType: String, promoCode: String?) {
        this.payWallType = payWallType
        this.promoCode = promoCode
    }

    fun onProductSelected(product: PaywallProduct) = intent {
        reduce { state.copy(selectedProduct = product) }
    }

    /**
     * With a store purchase held, a tap always restores, whatever product is selected; with
     * neither, nothing happens.
     */
    fun onBuyOrRestoreRequested() = intent {
        val storePurchase = state.storePurchase
        if (storePurchase != null) {
            restore(storePurchase)
        } else {
            state.selectedProduct?.let { purchase(it.product) }
        }
    }

    fun onCloseRequested() = intent { postSideEffect(PayWallEffect.Result(false)) }

    /**
     * Either storePurchase is set or products are loaded, never both in one run.
     */
    private suspend fun fetchPurchases() = subIntent {
        // A failed lookup counts as no purchase.
        val purchase = try {
            getPurchaseUseCase.execute(emptyList()).await()
        } catch (e: Exception) {
            null
        }
        // A found purchase switches the buy button to restore for all later taps.
        if (purchase != null) {
            reduce { state.copy(storePurchase = purchase) }
        } else {
            fetchProducts()
        }
    }

    private suspend fun fetchProducts() = subIntent {
        try {
            val products = priceGroupMapper.execute(priceGroup).await()
            val details = getProductsUseCase.execute(products.toPurchaseBuilder()).await()
            // The yearly product comes first when both exist; missing ones are dropped, so with
            // only the monthly found the list has one item.
            val items = listOfNotNull(details[products.yearUnit], details[products.monthUnit])
                .map { PaywallProduct(it) }
            if (items.isEmpty()) throw RuntimeException("Sale products not found")
            // An earlier selection is kept; otherwise the first item, yearly when present, is
            // selected.
            reduce { state.copy(products = items, selectedProduct = state.selectedProduct ?: items.first()) }
        } catch (e: Exception) {
            // With no products to offer, the error is shown and the paywall closes unsuccessfully.
            postSideEffect(PayWallEffect.ShowError(e))
            postSideEffect(PayWallEffect.Result(false))
        }
    }

    private suspend fun purchase(product: StoreProduct) = subIntent {
        val metadata = PurchaseMetadata(payWallType, product.productId, null, null, priceGroup, null, promoCode)
        reduce { state.copy(isPurchaseLoading = true) }
        try {
            purchaseUseCase.execute2(PurchaseUseCase.Param(product, metadata)).await()
            postSideEffect(PayWallEffect.Result(true))
        } catch (e: Exception) {
            // A user cancel stays silent; other failures look for a purchase the store now holds.
            if (!UseCaseException.isCausedBy(e, UserCanceledException::class.java)) {
                // If no purchase is found here, products load again, and a failure there posts its
                // own error and Result(false) before this error.
                fetchPurchases()
                postSideEffect(PayWallEffect.ShowError(e))
            }
        } finally {
            // Runs after success, cancel or failure, so the loading flag never stays on.
            reduce { state.copy(isPurchaseLoading = false) }
        }
    }

    private suspend fun restore(storePurchase: Purchase) = subIntent {
        val metadata = PurchaseMetadata(payWallType, storePurchase.productId, null, null, priceGroup, null, promoCode)
        reduce { state.copy(isPurchaseLoading = true) }
        try {
            restorePurchaseUseCase.execute(PurchaseProcessor.Param(storePurchase, metadata)).await()
            postSideEffect(PayWallEffect.Result(true))
        } catch (e: Exception) {
            // storePurchase stays set, so the next tap tries the restore again.
            postSideEffect(PayWallEffect.ShowError(e))
        } finally {
            reduce { state.copy(isPurchaseLoading = false) }
        }
    }
}
