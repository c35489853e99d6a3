package com.gartavio.womancalendar.paywall.popup.mvp

import app.billing3.InAppProduct
import app.billing3.Purchase2 as InAppPurchase
import billing.ProductGroup
import billing.PurchaseType
import com.gartavio.womancalendar.domain.billing.exception.NoPurchaseException
import com.gartavio.womancalendar.domain.billing.exception.UserCanceledException
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import events.PayWallActionEvent
import events.PayWallCloseEvent
import events.PopUpShownEvent
import events.ProductShownEvent
import events.PurchaseStartedEvent
import logging.LogEvent
import moxy.MvpPresenter
import paywall.PayWallSource
import popupview.PopUpPayWallView
import app.onboarding4.GetProfileUseCase
import purchase.GetProductGroupUseCase
import purchase.GetProductsUseCase
import purchase.GetPurchaseUseCase
import purchase.PurchaseUseCase
import purchase.RestorePurchaseUseCase
import renewsale.SetRenewSaleStatusUseCase
import analytics.TrackEventUseCase
import util.NumberUtils

class PopUpPayWallPresenter(
    private val purchaseUseCase: PurchaseUseCase,
    private val restorePurchaseUseCase: RestorePurchaseUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getPurchaseUseCase: GetPurchaseUseCase,
    private val getProductsUseCase: GetProductsUseCase,
    private val getProductGroupUseCase: GetProductGroupUseCase,
    private val setRenewSaleStatusUseCase: SetRenewSaleStatusUseCase,
) : MvpPresenter<PopUpPayWallView>() {
    private val disposables = h30.a_2()
    /**
     * Stays 0 until onFirstViewAttach loads the profile.
     */
    private var profileId: Int = 0
    private val screenName = "Popup"
    /**
     * Must be set through initPaywall before the first view attach, because onFirstViewAttach
     * reads it for the title and the shown event; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paywallType: String
    /**
     * May be null; source.toString() then sends the text "null" in the events.
     */
    private var source: PayWallSource? = null
    private var purchased = false
    private var subYearProduct: InAppProduct? = null
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val profile =
            getProfileUseCase.execute(null, null) ?: throw RuntimeException("ProfileEntity not found")
        // Runs on every first attach, before the purchase check, whether or not a subscription is
        // found.
        setRenewSaleStatusUseCase.execute(SetRenewSaleStatusUseCase.Param.Status.Active, null)
        profileId = profile.uuid
        showTitleForType()
        trackPopUpShown()
        queryPurchase()
    }
    override fun onDestroy() {
        disposables.e()
        super.onDestroy()
    }
    fun initPaywall(payWallType: String, source: PayWallSource?) {
        this.paywallType = payWallType
        this.source = source
    }
    fun onContinueClicked() {
        trackEventUseCase.execute(PayWallActionEvent(paywallType, "continue"), null)
        // Only valid once the product group has loaded; while subYearProduct is still null this
        // throws NullPointerException.
        buyProduct(subYearProduct!!)
    }
    fun onDeclineClicked() {
        trackEventUseCase.execute(PayWallActionEvent(paywallType, "decline"), null)
        viewState.close()
    }
    fun onBackPressed() {
        onCloseRequested()
    }
    fun trackEvent(logEvent: LogEvent) = trackEventUseCase.execute(logEvent, null)
    private fun queryProductGroup() {
        // Load the product of the current product group and show it
        val disposable = getProductGroupUseCase.execute(null)
            .q { productGroup: ProductGroup ->
                getProductsUseCase.execute(listOf(productGroup.productId))
                    .y { map -> map[productGroup.productId] }
                    .b(
                        InAppProduct::class.java
                    )
            }
            .I(e40.a_2.c())
            .C(g30.a_2.a())
            .G(
                { productSubYear: InAppProduct ->
                    subYearProduct = productSubYear
                    viewState.showProgress()
                    renderProductPrice(productSubYear)
                    logProductShown(productSubYear)
                }
            ) {
                viewState.showError()
                viewState.close()
            }
        disposables.b(disposable)
    }
    private fun queryPurchase() {
        viewState.showLoading()
        // Check whether the user already has a subscription
        val disposable = getPurchaseUseCase.execute(PurchaseType.Subscription)
            .I(e40.a_2.c())
            .C(g30.a_2.a())
            .G(
                {
                    // Marks the subscription as owned so that back closes without the discard
                    // dialog.
                    purchased = true
                    viewState.showProgress()
                    viewState.showPurchase(it)
                }
            ) { throwable ->
                if (UseCaseException.isCausedBy(
                        throwable,
                        NoPurchaseException::class.java,
                    )
                ) {
                    // Only a missing purchase leads on to loading the product; any other failure
                    // shows an error and closes the popup.
                    queryProductGroup()
                } else {
                    viewState.showError()
                    viewState.close()
                }
            }

        disposables.b(disposable)
    }
    fun buyProduct(inAppProduct: InAppProduct) {
        viewState.showLoading()
        val purchaseStartedEvent = PurchaseStartedEvent(
            paywallType,
            inAppProduct.id,
            screenName,
            source.toString(),
            profileId,
        )
        val purchaseParams = PurchaseUseCase.Params(inAppProduct, purchaseStartedEvent)
        val disposable = purchaseUseCase.execute(purchaseParams)
            .E(e40.a_2.c())
            .x(g30.a_2.a())
            .C(
                { viewState.sendResult(paywallType) }
            ) { throwable ->
                if (UseCaseException.isCausedBy(
                        throwable,
                        UserCanceledException::class.java,
                    )
                ) {
                    // A cancel by the user is not an error: the loading state is replaced by the
                    // price again.
                    viewState.showProgress()
                    renderProductPrice(inAppProduct)
                } else {
                    viewState.showError()
                    // Other failures re-check the purchase state, which either shows an existing
                    // subscription or reloads the product.
                    queryPurchase()
                }
            }

        disposables.b(disposable)
    }
    fun restorePurchase(inAppPurchase: InAppPurchase) {
        viewState.showLoading()
        val purchaseStartedEvent = PurchaseStartedEvent(
            paywallType,
            inAppPurchase.productId,
            screenName,
            source.toString(),
            profileId,
        )
        val restoreParams =
            RestorePurchaseUseCase.Params(inAppPurchase, purchaseStartedEvent)
        val disposable = restorePurchaseUseCase.execute(restoreParams)
            .E(e40.a_2.c())
            .x(g30.a_2.a())
            .C(
                { viewState.sendResult(paywallType) }
            ) {
                viewState.showError()
                // Any restore failure re-checks the purchase state after showing the error.
                queryPurchase()
            }
        disposables.b(disposable)
    }
    private fun showTitleForType() {
        // Exact, case-sensitive match; any other type gets the default title.
        if (paywallType == "Anniversary") viewState.showAnniversaryTitle() else viewState.showTitle()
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
            NumberUtils.toBigDecimal(product.formattedPrice, 4)
        viewState.showProductPrice(
            product,
            price,
            paywallType == "Renew Premium",
        )
    }
    private fun onCloseRequested() {
        // The discard dialog is offered only when no subscription exists and a product was
        // actually shown; in every other state back closes at once.
        if (!purchased && subYearProduct != null) {
            trackEventUseCase.execute(PayWallCloseEvent(paywallType), null)
            viewState.showDiscardDialog(source)
        } else {
            viewState.close()
        }
    }
}
