/*
 * Runs a guide paywall screen. On first attach it loads the user profile, logs that the paywall
 * was shown, and checks whether the guide's product is already owned. If it is owned, the view
 * offers a restore. If no purchase exists, the product details are loaded and shown for sale. Buy,
 * restore and lookup calls run on the io scheduler and report back on the main thread. Final
 * outcomes reach the view through sendResult. init must run before the first attach, because
 * guideType is read there.
 */
package com.gartavio.womancalendar.paywall.guide.paywall.mvp

import analytics.purchase.PurchaseMetadata
import app.analytics.event.LogEvent
import app.billing3.InAppProduct as Product
import app.billing3.Purchase2 as Purchase
import app.dradario.PricingGroup
import com.gartavio.womancalendar.domain.billing.exception.NoPurchaseException
import syvavio.payments.base.exception.UserCanceledException
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import events.PaywallShownEvent
import events.SelectedProductEvent
import app.guide.GuideType
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter
import paywallview.GuidePayWallView
import onboarding7.Profile
import app.onboarding4.GetProfileUseCase
import purchase.GetGuideProductIdUseCase
import app.cards.GetProductsUseCase
import app.cards.GetPurchaseUseCase
import app.cards.PurchaseUseCase2 as PurchaseUseCase
import app.cards.RestorePurchaseUseCase
import analytics.TrackEventUseCase
import javax.inject.Inject

@InjectViewState
class GuidePayWallPresenter @Inject constructor(
    private val purchaseUseCase: PurchaseUseCase,
    private val restorePurchaseUseCase: RestorePurchaseUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getPurchaseUseCase: GetPurchaseUseCase,
    private val getProductsUseCase: GetProductsUseCase,
    private val getGuideProductIdUseCase: GetGuideProductIdUseCase
) : MvpPresenter<GuidePayWallView>() {
    /**
     * Set only by init; reading it before init throws, and onFirstViewAttach reads it through
     * queryPurchase and showGuide.
     */
    private lateinit var guideType: GuideType
    /**
     * Filled inside flatMapProduct's map step and read later by trackSelectedProduct, so the
     * selected-product event is sent only after a successful product lookup.
     */
    private var selectedProduct: Product? = null
    private var purchased = false
    private var userAge = 0
    private var priceGroup: PricingGroup = PricingGroup.defaultGroup
    private val disposables = CompositeDisposable()
    /**
     * Used in analytics events and purchase metadata until init replaces it.
     */
    private var payWallType = "Screenings PDF"

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The profile is required; without one the attach fails with a RuntimeException instead of
        // showing a paywall.
        val profile: Profile? = getProfileUseCase.execute(null, null)
        if (profile == null) {
            throw RuntimeException("ProfileEntity not found")
        }
        userAge = profile.age
        // Maps the profile's price group to PricingGroup by enum name; valueOf throws if
        // PricingGroup has no constant of that name.
        priceGroup = PricingGroup.valueOf(profile.priceGroup.name)
        trackPaywallShown()
        queryPurchase()
        getViewState().showGuide(guideType)
    }

    fun init(payWallType: String, guideType: GuideType) {
        this.payWallType = payWallType
        this.guideType = guideType
    }

    fun onBuyRequested(selectedProduct: Product) {
        getViewState().showProgress()
        val params = PurchaseMetadata(payWallType, selectedProduct.id, null, priceGroup)
        // Success reports true to the view. A user cancel hides progress and shows the same
        // product again so the user can retry. Any other failure shows an error and then re-checks
        // the purchase state.
        val disposable = purchaseUseCase.runSafe(PurchaseUseCase.Params(selectedProduct, params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showProgress() },
                { throwable ->
                    if (UseCaseException.isCausedBy(throwable, UserCanceledException::class.java)) {
                        getViewState().hideProgress()
                        getViewState().showProduct(selectedProduct)
                    } else {
                        acceptCompleteWithDelay()
                    }
                })
        disposables.add(disposable)
    }

    /**
     * Shows the error, then reruns queryPurchase. That call either switches the view to restore or
     * reloads the product for sale.
     */
    private fun acceptCompleteWithDelay() {
        getViewState().showError()
        queryPurchase()
    }

    fun onDismiss() {
        hideProgress()
    }

    /**
     * Passes the event straight to the tracking use case and returns whatever that call returns.
     */
    fun logEvent(logEvent: LogEvent): Any? {
        return trackEventUseCase.execute(logEvent, null)
    }

    fun onRestoreRequested(inAppPurchase: Purchase) {
        getViewState().showProgress()
        val productId: String = inAppPurchase.productId
        val params = PurchaseMetadata(payWallType, productId, null, priceGroup)
        val restorePurchaseParam = RestorePurchaseUseCase.Params(inAppPurchase, params)
        // Success reports true. Every restore error takes the same show-error-then-requery path as
        // a failed buy.
        val disposable = restorePurchaseUseCase.execute(restorePurchaseParam)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showProgressAction() }, { this.acceptRestoreError(it) })
        disposables.add(disposable)
    }

    private fun getGuideProductIdOptional(): Result<String> {
        return getGuideProductIdUseCase.executeCatching(guideType)
    }

    /**
     * Throws when the Result is a failure or holds null. Because this runs inside flatMap, RxJava
     * turns the throw into onError, which reaches acceptProductError. An id missing from the
     * returned map fails the same way.
     */
    private fun flatMapProduct(possibleProductId: Result<String>): SingleSource<Product> {
        val productId: String? = possibleProductId.getOrNull()
        if (productId == null) {
            throw RuntimeException("Invalid ProductId")
        }
        return getProductsUseCase.execute(listOf(productId))
            .map { productMap: Map<String, Product> ->
                selectedProduct = productMap[productId]
                selectedProduct ?: throw RuntimeException("Invalid ProductDataSet")
            }
    }

    private fun queryProductDetails() {
        // fromCallable defers the product-id lookup until subscription, so it runs on the io
        // scheduler along with the rest of the chain.
        val disposable = Single.fromCallable { this.getGuideProductIdOptional() }
            .flatMap { possibleProductId -> flatMapProduct(possibleProductId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ acceptProduct(it) }, { acceptProductError(it) })
        disposables.add(disposable)
    }

    private fun acceptProduct(product: Product) {
        getViewState().hideProgress()
        getViewState().showProduct(product)
        trackSelectedProduct()
    }

    /**
     * A failed product load ends the paywall: the view shows an error and receives a false result.
     */
    private fun acceptProductError(throwable: Throwable) {
        getViewState().showError()
        getViewState().sendResult(false)
    }

    private fun queryPurchase() {
        getViewState().showProgress()
        val disposable = getPurchaseUseCase
            .execute(listOf(getGuideProductIdUseCase.executeOrDefault(guideType, "clover.gold.d20")))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ purchase -> acceptPurchase(purchase) }, { error ->
                acceptPurchaseError(
                    error
                )
            })
        disposables.add(disposable)
    }

    private fun acceptPurchase(purchase: Purchase) {
        purchased = true
        getViewState().hideProgress()
        getViewState().showRestore(purchase)
    }

    private fun acceptPurchaseError(throwable: Throwable) {
        // NoPurchaseException means the guide is not owned yet, so the product is loaded for sale.
        // Any other error ends the paywall with false.
        if (UseCaseException.isCausedBy(throwable, NoPurchaseException::class.java)) {
            queryProductDetails()
        } else {
            getViewState().showError()
            getViewState().sendResult(false)
        }
    }

    private fun acceptRestoreError(throwable: Throwable) {
        acceptCompleteWithDelay()
    }

    private fun trackPaywallShown() {
        val event = PaywallShownEvent(payWallType, null, userAge)
        trackEventUseCase.execute(event, null)
    }

    private fun trackSelectedProduct() {
        // Sends no event when no product was stored or its id is null.
        val product = selectedProduct ?: return
        val productId: String? = product.id
        if (productId == null) return
        val event = SelectedProductEvent(listOf(productId), payWallType, null, userAge = userAge)
        trackEventUseCase.execute(event, null)
    }

    /**
     * Despite its name, this sends a false result to the view; onDismiss relies on that.
     */
    private fun hideProgress() {
        getViewState().sendResult(false)
    }

    /**
     * Sends a true result to the view; a successful buy calls it.
     */
    private fun showProgress() {
        getViewState().sendResult(true)
    }

    private fun showProgressAction() {
        getViewState().sendResult(true)
    }
}
