/*
 * Drives a holiday sale paywall with a fixed 80 percent discount, telling the Moxy view what to
 * show and tracking an analytics event at each step. On first attach it closes if the offer has
 * expired; otherwise it shows the offer type, marks the offer as shown and starts a purchase
 * check. That check first syncs billing for premium users, then looks for an existing purchase to
 * offer as a restore. Only when no purchase exists does it load the discounted product, which
 * Continue then buys. Failed buys and restores loop back into the purchase check, and every Rx
 * subscription lives in one CompositeDisposable that onDestroy disposes.
 */
package com.gartavio.womancalendar.paywall.holiday.mvp

import com.gartavio.womancalendar.domain.billing.exception.NoPurchaseException
import syvavio.payments.base.exception.UserCanceledException
import com.gartavio.womancalendar.domain.common.exception.UseCaseException

import io.reactivex.Completable
import io.reactivex.Single

import app.billing3.InAppProduct as Product
import app.billing2.SubscriptionSkus
import app.billing3.Purchase2 as Purchase

import interactor.GetHolidayProductIdUseCase
import app.cards.GetProductsUseCase
import app.cards.GetPurchaseUseCase
import app.cards.PurchaseUseCase2 as PurchaseUseCase
import app.cards.RestorePurchaseUseCase
import app.cards.SyncBillingItemsUseCase

import io.reactivex.disposables.CompositeDisposable

import holiday.HolidayPayWallView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import moxy.MvpPresenter

import alert.HaveSalePayWallsNewAlertsUseCase

import offer.EvbeLiaInfo

import analytics.TrackEventUseCase

import holiday.GetHolidayOfferUseCase
import app.offer.EvbeLiaShownTimeSaver as MarkHolidayOfferShownUseCase

import java.math.BigDecimal

import onboarding7.Profile

import app.onboarding4.GetProfileUseCase

import app.dradario.PricingGroup
import events.PayWallActionEvent
import events.PayWallCloseEvent as PayWallClosedEvent
import event.PayWallShownEvent
import event.ProductShownEvent
import analytics.purchase.PurchaseMetadata

import org.threeten.bp.LocalDateTime

class HolidayPayWallPresenter(
    private val purchaseUseCase: PurchaseUseCase,
    private val restorePurchaseUseCase: RestorePurchaseUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getPurchaseUseCase: GetPurchaseUseCase,
    private val getProductsUseCase: GetProductsUseCase,
    private val getEvbeLiaUseCase: GetHolidayOfferUseCase,
    private val syncBillingItemsUseCase: SyncBillingItemsUseCase,
    private val getHolidayProductIdUseCase: GetHolidayProductIdUseCase,
    private val markEvbeLiaShownUseCase: MarkHolidayOfferShownUseCase,
    private val haveSalePayWallsNewAlertsUseCase: HaveSalePayWallsNewAlertsUseCase,
) : MvpPresenter<HolidayPayWallView>() {

    private val disposable = CompositeDisposable()

    /**
     * Read once in onFirstViewAttach, with DEFAULT passed as the fallback; its offer type also
     * feeds the purchase metadata.
     */
    private var evbeLiaInfo: EvbeLiaInfo = EvbeLiaInfo.DEFAULT
    private var offerDiscount: Int = 0
    /**
     * Set only after queryProduct succeeds; while it is null, Continue still tracks its event but
     * buys nothing.
     */
    private var selectedProduct: Product? = null

    /**
     * Read by the tracking events, the purchase metadata and the "Holiday" check in
     * onFirstViewAttach, so setPayWallType must run before the first attach for those steps to see
     * it.
     */
    private var payWallType = "Unknown"

    /**
     * Stays true until Continue or Decline is tapped; while it is true, a back press shows the
     * refuse dialog instead of closing.
     */
    private var isInitialState = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        /* get discount */
        offerDiscount = HOLIDAY_DISCOUNT

        /* get holiday offer info */
        evbeLiaInfo = getEvbeLiaUseCase.execute(null, EvbeLiaInfo.DEFAULT)

        /* check holiday state: close when the offer ended more than a day ago */
        if (LocalDateTime.now().isAfter(evbeLiaInfo.endDate.plusDays(1L))) {
            // Returning here skips tracking and the purchase check, so nothing is subscribed.
            viewState.close()
            return
        }

        /* view offer type */
        showOfferType()

        /* mark holiday offer as shown */
        markOfferShownIfHoliday()


        /* track paywall shown */
        trackPayWallShown()

        /* query purchases */
        queryPurchases()
    }

    fun onBackPressed() {
        handleCloseOrAlert()
    }

    fun setPayWallType(payWallType: String) {
        this.payWallType = payWallType
    }

    fun onContinueClicked() {
        // Leaving the initial state means a later back press closes directly.
        isInitialState = false
        val event = PayWallActionEvent(payWallType, "continue")
        trackEventUseCase.execute(event, null)
        selectedProduct?.let { onBuyRequested(it) }
    }

    fun onDeclineClicked() {
        // Cleared before handleCloseOrAlert runs, so Decline always closes without a close event
        // or the refuse dialog.
        isInitialState = false
        val event = PayWallActionEvent(payWallType, "decline")
        trackEventUseCase.execute(event, null)

        handleCloseOrAlert()
    }

    /**
     * On success this opens the next screen; on failure it shows an error and re-runs the purchase
     * check for this product only.
     */
    fun onRestoreRequested(inAppPurchase: Purchase) {
        viewState.showLoadingView()
        val purchaseEventParams = PurchaseMetadata(
            payWallType, inAppPurchase.productId,
            evbeLiaInfo.offerType, offerDiscount.toString(), PricingGroup.defaultGroup
        )
        val params = RestorePurchaseUseCase.Params(inAppPurchase, purchaseEventParams)
        val upgradeCompletable = restorePurchaseUseCase
            .execute(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Restore errors always show a message, unlike buy errors, which skip it when the user
        // cancelled.
        disposable.add(upgradeCompletable.subscribe({ onRestoreComplete() }, { throwable ->
            viewState.showErrorMessage()
            queryPurchases(inAppPurchase.productId)
        }))
    }

    private fun onRestoreComplete() {
        viewState.launchLorviNia(payWallType)
    }

    private fun syncBillingItems(): Completable {
        // Only premium profiles sync, and a sync error is swallowed so the purchase lookup still
        // runs.
        return if (getProfile().isPremium) syncBillingItemsUseCase.execute(null)
            .onErrorResumeNext { Completable.complete() } else Completable.complete()
    }

    private fun queryPurchases(productId: String? = null) {
        viewState.showLoadingView()

        // Example: a premium user with productId "x" queries listOf("x"), a premium user with no
        // id queries an empty list, and a non-premium user queries every subscription SKU whatever
        // the productId.
        val productIds: List<String> = when {
            getProfile().isPremium && productId == null -> listOf()
            getProfile().isPremium -> listOfNotNull(productId)
            else -> SubscriptionSkus.allSkus
        }

        /* query premium state */
        syncBillingItems()
            .andThen(getPurchaseUseCase.execute(productIds))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ purchase ->
                viewState.hideLoadingView()
                viewState.showRestoreView(purchase)
            }, { throwable ->
                if (getProfile().isPremium && getProfile().isTrial) {
                    viewState.close()
                }
                // Finding no purchase is the normal path to the sale, so the discounted product is
                // loaded instead of an error being shown.
                if (UseCaseException.isCausedBy(
                        throwable,
                        NoPurchaseException::class.java
                    )
                ) {
                    queryProduct()
                } else {
                    viewState.showErrorMessage()
                    viewState.close()
                }
            }).also {
                disposable.add(it)
            }
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    private fun getProfile(): Profile {
        // Throws rather than returning null, so callers never handle a missing profile.
        return getProfileUseCase.execute(null) ?: throw RuntimeException("Profile not found")
    }

    private fun showOfferType() {
        viewState.setOfferType(evbeLiaInfo.offerType)
    }

    private fun markOfferShownIfHoliday() {
        // Only the exact string "Holiday" counts; any other paywall type leaves the offer
        // unmarked.
        if ("Holiday" == payWallType) {
            markEvbeLiaShownUseCase.execute(null, null)
        }
    }

    private fun trackPayWallShown() {
        val event = PayWallShownEvent(
            payWallType,
            evbeLiaInfo.offerType,
            offerDiscount
        )
        trackEventUseCase.execute(event, null)
    }

    private fun trackProductShown(product: Product) {
        val event = ProductShownEvent(
            listOf(product.id),
            payWallType,
            evbeLiaInfo.offerType,
            discount = offerDiscount
        )
        trackEventUseCase.execute(event, null)
    }

    /**
     * The product id is picked from the discount, then looked up in the returned product map; a
     * missing entry makes map yield null, which RxJava turns into an error, so the error branch
     * closes the screen.
     */
    private fun queryProduct() {
        val single: Single<Product> = getHolidayProductIdUseCase.execute(offerDiscount)
            .flatMap { productId ->
                getProductsUseCase
                    .execute(listOf(productId))
                    .map { it[productId] }
                    .cast(Product::class.java)
            }

        single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ product ->
                selectedProduct = product

                // The price before the sale's discount: with 80% off it is five times the sale price.
                val priceMicros = product.price.multiply(BigDecimal(100)).divide(BigDecimal(100 - offerDiscount))
                viewState.showFullPrice(priceMicros, product.currency)
                viewState.showProduct(product)
                // Loading is hidden only once the product arrives.
                viewState.hideLoadingView()
                trackProductShown(product)
            }, {
                viewState.showErrorMessage()
                viewState.close()
            })
            .also { disposable.add(it) }
    }

    /**
     * Buys through runSafe; on success it opens the next screen with the paywall type.
     */
    fun onBuyRequested(selectedProduct: Product) {
        viewState.showLoadingView()
        val purchaseEventParams = PurchaseMetadata(
            payWallType, selectedProduct.id,
            evbeLiaInfo.offerType, offerDiscount.toString(), PricingGroup.defaultGroup
        )
        val params = PurchaseUseCase.Params(selectedProduct, purchaseEventParams)
        val upgradeCompletable = purchaseUseCase.runSafe(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposable.add(upgradeCompletable.subscribe(
            { onBuyComplete() },
            { throwable: Throwable ->
                if (!UseCaseException.isCausedBy(
                        throwable,
                        UserCanceledException::class.java
                    )
                ) viewState.showErrorMessage()
                // Runs even after a user cancel, so a purchase that went through despite the error
                // appears in the restore view, and finding none reloads the product.
                queryPurchases(selectedProduct.id)
            }))
    }

    private fun onBuyComplete() {
        viewState.launchLorviNia(payWallType)
    }

    private fun handleCloseOrAlert() {
        // While the screen is untouched, each back press tracks a close event and shows the refuse
        // dialog, with the new-alerts flag defaulting to false.
        if (isInitialState) {
            /* track close event */
            val event = PayWallClosedEvent(payWallType)
            trackEventUseCase.execute(event, null)

            val showFamily = haveSalePayWallsNewAlertsUseCase.execute(null, false)
            viewState.showRefuseDialog(showFamily)
        } else viewState.close()
    }

    companion object {
        /**
         * The sale's discount in percent, as the screen shows it.
         */
        private const val HOLIDAY_DISCOUNT = 80
    }
}
