package com.gartavio.womancalendar.paywall.price.mvp

import com.gartavio.womancalendar.domain.billing.exception.NoPurchaseException
import syvavio.payments.base.exception.UserCanceledException
import com.gartavio.womancalendar.domain.common.exception.UseCaseException

import app.billing2.SubscriptionSkus
import app.billing3.InAppProduct
import app.billing3.Purchase2 as InAppPurchase

import app.cards.GetProductsUseCase
import app.cards.GetPurchaseUseCase
import purchase.GetYourPriceProductIdsUseCase
import app.cards.PurchaseUseCase2 as PurchaseUseCase
import app.cards.RestorePurchaseUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import analytics.events.LogEvent

import tariff.Tariff

import moxy.InjectViewState
import moxy.MvpPresenter

import analytics.TrackEventUseCase

import priceformat.PriceFormatter

import pricepaywall.YourPricePayWallView

import app.onboarding4.GetProfileUseCase

import event.OfferActionEvent
import event.OfferShownEvent
import event.PaywallOpenedEvent
import event.ProductsShownEvent
import analytics.purchase.PurchaseMetadata as PurchaseEvent
import app.dradario.PricingGroup

@InjectViewState
class YourPricePayWallPresenter(
    private val purchaseUseCase: PurchaseUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val restorePurchaseUseCase: RestorePurchaseUseCase,
    private val getYourPriceProductIdsUseCase: GetYourPriceProductIdsUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getPurchaseUseCase: GetPurchaseUseCase,
    private val getProductsUseCase: GetProductsUseCase
) : MvpPresenter<YourPricePayWallView>() {

    private val disposables = CompositeDisposable()
    /**
     * Must be set through setPayWallType before the first view attach, because trackPaywallOpened
     * reads it there and an unset lateinit throws.
     */
    private lateinit var paywallType: String
    private val title: String = "Choose a price"
    /**
     * POPULAR is the middle (index 1) product, shown until the user picks another tariff.
     */
    private var selectedTariff: Tariff = Tariff.POPULAR
    private var products: Map<Tariff, InAppProduct> = emptyMap()
    private var purchased: Boolean = false
    private var profileAge: Int = 0
    private var offerEnabled: Boolean = true

    override fun onDestroy() {
        // Disposing drops pending billing callbacks so none reach the view after destroy.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A profile is required: without one the attach fails. Its age is stored first because the
        // opened event, purchase events and the product id lookup all use it.
        val profileEntity = getProfileUseCase.execute(null, null)

        profileEntity?.let { profile ->
            profileAge = profile.age
            trackPaywallOpened()
            queryPurchase()
        } ?: throw RuntimeException("ProfileEntity not found")
    }

    fun setPayWallType(payWallType: String) {
        this.paywallType = payWallType
    }

    fun onRestoreRequested(inAppPurchase: InAppPurchase) {
        viewState.showLoadingView()
        val completable = restorePurchaseUseCase.execute(
            RestorePurchaseUseCase.Params(
                inAppPurchase,
                PurchaseEvent(paywallType, inAppPurchase.productId, title, null, PricingGroup.defaultGroup)
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.closeWithResult(true)
            }, {
                viewState.showErrorMessage()
                // Re-querying after a failed restore either shows the found purchase or reloads
                // the products.
                queryPurchase()
            })
        disposables.add(completable)
    }

    fun onOfferDeclined() {
        offerEnabled = false
        trackEventUseCase.execute(OfferActionEvent(paywallType, "decline"), null)
        viewState.closeWithResult(false)
    }

    fun onContinueRequested(inAppProduct: InAppProduct) {
        offerEnabled = false
        trackEventUseCase.execute(OfferActionEvent(paywallType, "continue"), null)
        onBuyRequested(inAppProduct)
    }

    fun onBuyRequested(inAppProduct: InAppProduct) {
        viewState.showLoadingView()
        val completable = purchaseUseCase.runSafe(
            PurchaseUseCase.Params(
                inAppProduct,
                PurchaseEvent(paywallType, inAppProduct.id, title, null, PricingGroup.defaultGroup)
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.closeWithResult(true)
            }, { error ->
                if (UseCaseException.isCausedBy(error, UserCanceledException::class.java)) {
                    viewState.hideLoadingView()
                    showSelectedProduct()
                } else {
                    viewState.showErrorMessage()
                    queryPurchase()
                }
            })
        disposables.add(completable)
    }

    fun selectTariff(tariff: Tariff) {
        selectedTariff = tariff
        showSelectedProduct()
    }

    fun tryShowOffer(): Unit? = showOfferIfNeeded()

    fun trackEvent(logEvent: LogEvent) = trackEventUseCase.execute(logEvent, null)

    private fun queryProducts() {
        val productIds: List<String> = getYourPriceProductIdsUseCase.executeNonNull(
            profileAge,
            listOf(
                "clover.premium.sub.1y.notrial.2",
                "clover.premium.sub.1y.notrial.3",
                "clover.premium.sub.1y.notrial.4"
            )
        )
        // Every id in productIds must be in productMap. A missing one fails the cast, and the
        // whole load ends in the error branch.
        val disposable = getProductsUseCase.execute(productIds)
            .map { productMap: Map<String, InAppProduct> ->
                val products = productIds.map { productMap[it] as InAppProduct }

                // The tariff of a product follows its position in the id list
                products.mapIndexed { index, product ->
                    val tariff = when (index) {
                        0 -> {
                            Tariff.BEST_PRICE
                        }
                        1 -> {
                            Tariff.POPULAR
                        }
                        else -> {
                            // Any index from 2 up maps here, so with more than three ids toMap
                            // keeps only the last one as EXPENSIVE.
                            Tariff.EXPENSIVE
                        }
                    }
                    Pair(tariff, product)
                }.toMap()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                products = it
                viewState.hideLoadingView()
                showSelectedProduct()
            }) {
                viewState.showErrorMessage()
                viewState.closeWithResult(false)
            }
        disposables.add(disposable)
    }

    /**
     * Products are loaded only when there is no purchase. An existing purchase is shown instead.
     */
    private fun queryPurchase() {
        viewState.showLoadingView()
        val disposable = getPurchaseUseCase.execute(SubscriptionSkus.allSkus)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ purchase ->
                purchased = true
                viewState.hideLoadingView()
                viewState.showRestoreView(purchase)
            }) {
                // NoPurchaseException is the normal "not bought yet" outcome. Any other failure
                // leaves the paywall with an error and disabled buttons.
                if (UseCaseException.isCausedBy(it, NoPurchaseException::class.java)) {
                    queryProducts()
                } else {
                    viewState.showErrorMessage()
                    viewState.closeWithResult(false)
                }
            }
        disposables.add(disposable)
    }


    private fun trackPaywallOpened() {
        trackEventUseCase.execute(
            PaywallOpenedEvent(
                paywallType,
                title,
                null,
                profileAge
            ),
            null
        )
    }

    private fun trackProductsShown(product: InAppProduct) {
        trackEventUseCase.execute(
            ProductsShownEvent(
                listOf(product.id),
                paywallType,
                title,
                age = profileAge
            ),
            null
        )
    }

    private fun showSelectedProduct() {
        // Before products load this shows nothing, so selectTariff only records the choice until
        // the load calls it again.
        products[selectedTariff]?.let { product ->
            viewState.showProductInfo(product, selectedTariff, PriceFormatter.format(product.formattedPrice, "12"))
            trackProductsShown(product)
        }
    }

    /**
     * The offer appears at most once per presenter. Declining or continuing clears offerEnabled.
     * If nothing was shown, buttons are disabled instead.
     */
    private fun showOfferIfNeeded(): Unit? = if (!purchased && products.isNotEmpty() && offerEnabled) {
        products[selectedTariff]?.let { product ->
            trackEventUseCase.execute(OfferShownEvent(paywallType), null)
            viewState.showRefusalDialog(product)
        }
    } else {
        viewState.closeWithResult(false)
    }

}
