/*
 * Runs a pop-up paywall that offers one yearly subscription product and tracks what the user does
 * with it. On first attach it reads the profile, marks the sale session as shown, logs the pop-up
 * and checks whether the group's yearly product is already bought. If it is, the view offers a
 * restore; a NoPurchaseException instead leads to loading and pricing the product, and any other
 * error closes the pop-up. Buy and restore run their use cases on the io scheduler and report back
 * on the main thread. Every subscription goes into one CompositeDisposable, which onDestroy
 * disposes.
 */
package com.gartavio.womancalendar.paywall.popup.mvp

import app.billing3.InAppProduct
import app.billing3.Purchase2 as InAppPurchase
import analytics.purchase.PurchaseMetadata
import app.billing2.JackpotProductGroup as ProductGroup
import app.dradario.PricingGroup
import com.gartavio.womancalendar.domain.billing.exception.NoPurchaseException
import syvavio.payments.base.exception.UserCanceledException
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import events.PayWallActionEvent
import events.PayWallCloseEvent
import events.PopUpShownEvent
import events.ProductShownEvent
import app.analytics.event.LogEvent
import moxy.MvpPresenter
import app.period.Period as PayWallSource
import popupview.PopUpPayWallView
import app.onboarding4.GetProfileUseCase
import app.cards.SubscriptionOfferProvider as GetProductGroupUseCase
import app.cards.GetProductsUseCase
import app.cards.GetPurchaseUseCase
import app.cards.PurchaseUseCase2 as PurchaseUseCase
import app.cards.RestorePurchaseUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import session3.UpdateSaleSessionUseCase as SetRenewSaleStatusUseCase
import analytics.TrackEventUseCase
import javax.inject.Inject

class PopUpPayWallPresenter @Inject constructor(
    private val purchaseUseCase: PurchaseUseCase,
    private val restorePurchaseUseCase: RestorePurchaseUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getPurchaseUseCase: GetPurchaseUseCase,
    private val getProductsUseCase: GetProductsUseCase,
    private val getProductGroupUseCase: GetProductGroupUseCase,
    private val setRenewSaleStatusUseCase: SetRenewSaleStatusUseCase,
) : MvpPresenter<PopUpPayWallView>() {
    /**
     * Holds every Rx subscription started here, so disposing it in onDestroy cancels pending
     * loads, purchases and restores together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Stays 0 until onFirstViewAttach copies the profile uuid value into it.
     */
    private var profileId: Long = 0
    private var priceGroup: PricingGroup = PricingGroup.defaultGroup
    private val screenName = "Popup"
    /**
     * Set by initPaywall, which must run before the view first attaches, because onFirstViewAttach
     * reads it and an unset lateinit throws.
     */
    private lateinit var paywallType: String
    private var source: PayWallSource? = null
    /**
     * Becomes true only when queryPurchase finds an existing purchase; onCloseRequested reads it
     * together with subYearProduct.
     */
    private var purchased = false
    /**
     * Null until queryProductGroup succeeds; it stays null when a purchase already exists, because
     * the product is then never loaded.
     */
    private var subYearProduct: InAppProduct? = null
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // With no profile the first attach throws, before any event is logged.
        val profile =
            getProfileUseCase.execute(null, null) ?: throw RuntimeException("ProfileEntity not found")
        setRenewSaleStatusUseCase.executeOrDefault(SetRenewSaleStatusUseCase.SaleSessionEvent.Shown, null)
        profileId = profile.uuid.value
        // Converts by enum name, so a profile group name with no matching PricingGroup constant
        // makes valueOf throw IllegalArgumentException.
        priceGroup = PricingGroup.valueOf(profile.priceGroup.name)
        showTitleForType()
        trackPopUpShown()
        // Progress is shown here, and the product is only fetched later if this check ends with
        // NoPurchaseException.
        queryPurchase()
    }
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
    fun initPaywall(payWallType: String, source: PayWallSource?) {
        this.paywallType = payWallType
        this.source = source
    }
    fun onContinueClicked() {
        trackEventUseCase.execute(PayWallActionEvent(paywallType, "continue"), null)
        // Valid only after the product has loaded; until then subYearProduct is null and the !!
        // throws NullPointerException.
        buyProduct(subYearProduct!!)
    }
    fun onDeclineClicked() {
        trackEventUseCase.execute(PayWallActionEvent(paywallType, "decline"), null)
        viewState.closeView()
    }
    fun onBackPressed() {
        onCloseRequested()
    }
    fun trackEvent(logEvent: LogEvent) = trackEventUseCase.execute(logEvent, null)
    /**
     * Fetches products for the group's yearly id and keeps that id's entry. A missing entry makes
     * map return null, which RxJava 2 turns into an error that reaches the error branch.
     */
    private fun queryProductGroup() {
        // Load the product of the current product group and show it
        val disposable = getProductGroupUseCase.runSafe(null)
            .flatMap { productGroup: ProductGroup ->
                getProductsUseCase.execute(listOf(productGroup.productIdSubYear))
                    .map { map -> map[productGroup.productIdSubYear] }
                    .cast(
                        InAppProduct::class.java
                    )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { productSubYear: InAppProduct ->
                    subYearProduct = productSubYear
                    viewState.hideProgress()
                    renderProductPrice(productSubYear)
                    logProductShown(productSubYear)
                }
            ) {
                // Without a product there is nothing to offer, so any failure shows an error and
                // closes the pop-up.
                viewState.showError()
                viewState.closeView()
            }
        disposables.add(disposable)
    }
    private fun queryPurchase() {
        // Progress stays visible until a success branch hides it or an error closes the view.
        viewState.showProgress()
        // Check whether the user already has a subscription
        val disposable = getProductGroupUseCase.runSafe(null)
            .flatMap { productGroup: ProductGroup -> getPurchaseUseCase.execute(listOf(productGroup.productIdSubYear)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    purchased = true
                    viewState.hideProgress()
                    viewState.showRestore(it)
                }
            ) { throwable ->
                if (UseCaseException.isCausedBy(
                        throwable,
                        NoPurchaseException::class.java,
                    )
                ) {
                    // A missing purchase is the normal "not subscribed" case and not a failure.
                    // For a new user the path is queryPurchase, then this branch, then
                    // queryProductGroup, then the price is shown.
                    queryProductGroup()
                } else {
                    viewState.showError()
                    viewState.closeView()
                }
            }

        disposables.add(disposable)
    }
    /**
     * Sends the purchase with metadata and opens the next screen on success.
     */
    fun buyProduct(inAppProduct: InAppProduct) {
        viewState.showProgress()
        // source.toString() gives the text "null" when initPaywall received a null source.
        val purchaseStartedEvent = PurchaseMetadata(
            paywallType,
            inAppProduct.id,
            source.toString(),
            priceGroup,
        )
        val purchaseParams = PurchaseUseCase.Params(inAppProduct, purchaseStartedEvent)
        val disposable = purchaseUseCase.runSafe(purchaseParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState.openLorviNia(paywallType) }
            ) { throwable ->
                if (UseCaseException.isCausedBy(
                        throwable,
                        UserCanceledException::class.java,
                    )
                ) {
                    // A user cancel is not an error: progress is hidden and the same price is
                    // drawn again so the user can retry.
                    viewState.hideProgress()
                    renderProductPrice(inAppProduct)
                } else {
                    viewState.showError()
                    // Re-runs the purchase check, so a purchase that went through despite the
                    // error leads to the restore state rather than the price again.
                    queryPurchase()
                }
            }

        disposables.add(disposable)
    }
    /**
     * Runs the restore with the existing purchase's product id in the metadata; a success opens
     * the same screen as a purchase.
     */
    fun restorePurchase(inAppPurchase: InAppPurchase) {
        viewState.showProgress()
        val purchaseStartedEvent = PurchaseMetadata(
            paywallType,
            inAppPurchase.productId,
            source.toString(),
            priceGroup,
        )
        val restoreParams =
            RestorePurchaseUseCase.Params(inAppPurchase, purchaseStartedEvent)
        val disposable = restorePurchaseUseCase.execute(restoreParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState.openLorviNia(paywallType) }
            ) {
                viewState.showError()
                queryPurchase()
            }
        disposables.add(disposable)
    }
    private fun showTitleForType() {
        // Only the exact string "Anniversary" gets the premium-account state; every other type
        // gets the renew title.
        if (paywallType == "Anniversary") viewState.showPremiumAccountState() else viewState.showRenewTitle()
    }
    private fun logProductShown(product: InAppProduct) {
        val productIds = listOf(product.id)
        trackEventUseCase.execute(
            ProductShownEvent(
                productIds,
                paywallType,
                screenName,
                profileId = profileId,
            ),
            null,
        )
    }
    private fun trackPopUpShown() {
        trackEventUseCase.execute(
            PopUpShownEvent(
                paywallType,
                screenName,
                source.toString(),
                profileId,
            ),
            null,
        )
    }
    private fun renderProductPrice(product: InAppProduct) {
        val price =
            product.price
        // The flag is true only when paywallType is exactly "Renew Premium".
        viewState.showProducts(
            product,
            price,
            paywallType == "Renew Premium",
        )
    }
    private fun onCloseRequested() {
        // The close event and discount warning appear only when a product was shown and not
        // bought. For example, after an existing purchase was found, back closes the view
        // directly.
        if (!purchased && subYearProduct != null) {
            trackEventUseCase.execute(PayWallCloseEvent(paywallType), null)
            viewState.showDiscountWarning(source)
        } else {
            viewState.closeView()
        }
    }
}
