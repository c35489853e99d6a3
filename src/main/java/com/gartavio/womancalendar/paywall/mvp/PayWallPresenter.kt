package com.gartavio.womancalendar.paywall.mvp

import analytics.LogEvent
import billing.GetProductGroupUseCase
import billing.GetProductsUseCase
import billing.GetPurchaseUseCase
import billing.PurchaseUseCase
import billing.RestorePurchaseUseCase
import com.gartavio.womancalendar.domain.billing.exception.NoPurchaseException
import com.gartavio.womancalendar.domain.billing.exception.UserCanceledException
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import moxy.MvpPresenter
import paywallevent.PayWallExitDialogEvent
import paywallevent.PayWallExitEvent
import paywallevent.PayWallProductSetEvent
import paywallevent.PayWallShownEvent
import paywallevent.PurchaseEvent
import paywallview.PayWallView
import paywallview.ProductDataSet
import app.billing3.InAppProduct
import app.billing3.Purchase2 as InAppPurchase
import product.ProductGroup
import product.ProductIds
import app.onboarding4.GetProfileUseCase
import qv.a_2
import slides.PayWallSlides
import analytics.TrackEventUseCase
import universalpaywall.HaveUniversalPayWallUseCase
import java.math.BigDecimal
import java.math.RoundingMode

class PayWallPresenter(
    private val purchaseUseCase: PurchaseUseCase,
    private val restorePurchaseUseCase: RestorePurchaseUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getPurchaseUseCase: GetPurchaseUseCase,
    private val getProductsUseCase: GetProductsUseCase,
    private val getProductGroupUseCase: GetProductGroupUseCase,
    private val haveUniversalPayWallUseCase: HaveUniversalPayWallUseCase,
) : MvpPresenter<PayWallView>() {

    private var selectedProduct: InAppProduct? = null
    private val disposables = a_2()
    private var slideIndex: Int = 0
    private var slides: List<Int> = PayWallSlides.DEFAULT_SLIDES
    private var entryPoint: String = "Unknown"
    private var profileId = 0
    private var campaign: String? = null
    private var purchased = false
    private var exitShown = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The screen cannot work without a profile, so a missing one throws.
        val profile = getProfileUseCase.execute(null, null)
            ?: throw RuntimeException("ProfileEntity not found")
        val haveUniversalPayWall = haveUniversalPayWallUseCase.executeNonNull(null, false) as Boolean
        // The universal paywall takes over and returns early, so profileId stays 0 and no shown
        // event or purchase query runs here.
        if (haveUniversalPayWall) {
            viewState.launchUniversalPayWall(entryPoint)
            return
        }

        // Set before logPaywallShown, which sends profileId with the event.
        profileId = profile.uuid

        viewState.setSlidesCount(slides.size)
        // slideIndex holds a slide value, not a position; the position is looked up with indexOf.
        viewState.showSlide(slideIndex, slides.indexOf(slideIndex))

        logPaywallShown()
        queryPurchaseState()
    }


    fun onBackPressed() {
        handleExit()
    }

    fun logEvent(logEvent: LogEvent) = trackEventUseCase.execute(logEvent, null)

    fun onDeclineClicked() {
        // Cleared first so handleExit finishes with cancel instead of showing the exit dialog
        // again.
        exitShown = false
        trackEventUseCase.execute(
            PayWallExitEvent(entryPoint, "decline"),
            null
        )
        handleExit()
    }

    fun onContinueClicked() {
        exitShown = false
        trackEventUseCase.execute(
            PayWallExitEvent(entryPoint, "continue"),
            null
        )
        // Does nothing until products have loaded and one is selected.
        selectedProduct?.let { onBuyRequested(it) }
    }

    fun onBuyRequested(selectedProduct: InAppProduct) {
        viewState.showLoadingView()

        val event = PurchaseEvent(
            entryPoint,
            selectedProduct.id,
            campaign,
            profileId
        )

        val disposable = purchaseUseCase.execute(PurchaseUseCase.Param(selectedProduct, event))
            .E(nw.a_2.c())
            .x(pv.a_2.a())
            .C(
                tv.a_2 { viewState.finishWithSuccess() },
                { throwable: Throwable ->
                    when {
                        // A cancelled purchase just restores the screen with the same product
                        // selected.
                        UseCaseException.isCausedBy(throwable, UserCanceledException::class.java) -> {
                            viewState.hideLoadingView()
                            showSelectedProduct(selectedProduct)
                        }
                        else -> {
                            viewState.showErrorMessage()
                            // After other errors the state is queried again, so a purchase that
                            // did go through shows the restore view.
                            queryPurchaseState()
                        }
                    }
                }
            )

        disposables.a(disposable)
    }

    fun onRestoreRequested(inAppPurchase: InAppPurchase) {
        viewState.showLoadingView()

        val event = PurchaseEvent(
            entryPoint,
            inAppPurchase.productId,
            campaign,
            profileId
        )
        val disposable = restorePurchaseUseCase.execute(RestorePurchaseUseCase.Param(inAppPurchase, event))
            .E(nw.a_2.c())
            .x(pv.a_2.a())
            .C(
                tv.a_2 { viewState.finishWithSuccess() },
                { throwable: Throwable ->
                    viewState.showErrorMessage()
                    // Re-query so the screen reflects whatever purchase state now exists.
                    queryPurchaseState()
                }
            )

        disposables.a(disposable)
    }

    fun onProductSelected(selectedProduct: InAppProduct) {
        showSelectedProduct(selectedProduct)
    }

    fun switchSlide(forward: Boolean) {
        val newIndex: Int
        val currentSlideIdx = slides.indexOf(slideIndex)

        if (forward) {
            // Going forward past the last slide wraps to the first position.
            newIndex = if (currentSlideIdx == slides.size - 1) 0 else currentSlideIdx + 1
        } else {
            newIndex =
                if (currentSlideIdx == 0) slides.indexOf(slides.size - 1) else currentSlideIdx - 1
        }

        val newSlide = slides[newIndex]
        viewState.showSlide(newSlide, slides.indexOf(newSlide))
        slideIndex = newSlide
    }

    fun setVariant(variant: Int, type: String) {
        slides = getSlidesFor(variant)
        // slideIndex stores the slide value, matching how switchSlide reads it. An empty slide
        // list throws here.
        slideIndex = slides[0]
        entryPoint = type
    }

    private fun queryPurchaseState() {
        viewState.showLoadingView()

        val disposable = getPurchaseUseCase.execute(ProductIds.PAYWALL_PRODUCT_IDS)
            .I(nw.a_2.c())
            .C(pv.a_2.a())
            .G(
                { purchase ->
                    purchased = true
                    // An existing purchase shows restore, and back or decline then finishes with
                    // success.
                    viewState.hideLoadingView()
                    viewState.showRestoreView(purchase)
                },
                { throwable ->
                    if (UseCaseException.isCausedBy(throwable, NoPurchaseException::class.java)) {
                        // Only "no purchase" leads on to the offer. Any other failure closes the
                        // paywall. The loading view stays up until products arrive.
                        queryProductGroups()
                    } else {
                        viewState.showErrorMessage()
                        viewState.finishWithCancel()
                    }
                }
            )

        disposables.a(disposable)
    }

    private fun queryProductGroups() {
        val disposable = getProductGroupUseCase.execute(null)
            .q { productGroup: ProductGroup ->
                getProductsUseCase.execute(listOf(productGroup.baseProductId, productGroup.hiddenProductId))
                    .y { productMap: Map<String, InAppProduct> ->
                        val productBase = productMap[productGroup.baseProductId]
                        val productHidden = productMap[productGroup.hiddenProductId]
                        // Both products must resolve; otherwise the error path closes the paywall.
                        if (productBase == null || productHidden == null) {
                            throw RuntimeException("Invalid ProductDataSet")
                        }
                        ProductDataSet(productBase, productHidden)
                    }
            }
            .I(nw.a_2.c())
            .C(pv.a_2.a())
            .G(
                { productDataSet ->
                    viewState.hideLoadingView()
                    applyPriceDetails(productDataSet)
                    logProductSet(productDataSet)
                },
                { throwable ->
                    viewState.showErrorMessage()
                    viewState.finishWithCancel()
                }
            )

        disposables.a(disposable)
    }

    private fun logProductSet(productDataSet: ProductDataSet) {
        val products = productDataSet.let { dataSet -> listOf(dataSet.baseProduct, dataSet.hiddenProduct) }
        val skuIds = products.map { obj: InAppProduct -> obj.id }

        trackEventUseCase.execute(
            PayWallProductSetEvent(skuIds, entryPoint, campaign, profileId = profileId),
            null
        )
    }

    private fun applyPriceDetails(productDataSet: ProductDataSet) {
        val priceBaseDec = productDataSet.baseProduct.price
        val priceHiddenDec = productDataSet.hiddenProduct.price
        // Percent saved on the base product compared to the hidden product's price
        val discountDec =
            BigDecimal.ONE.subtract(priceBaseDec.divide(priceHiddenDec, RoundingMode.HALF_UP))
        // toInt drops any fraction, so 33.3 becomes 33.
        val discount = discountDec.multiply(BigDecimal("100")).toInt()

        viewState.setPriceDetails(
            productDataSet.baseProduct,
            productDataSet.hiddenProduct, priceHiddenDec, discount
        )
        // The base product is selected by default once prices are shown.
        showSelectedProduct(productDataSet.baseProduct)
    }

    private fun showSelectedProduct(product: InAppProduct) {
        selectedProduct = product

        // Every product shown must be in one of the two id lists, or this throws.
        when (product.id) {
            in ProductIds.BASE_PRODUCT_IDS -> viewState.selectBaseProduct(product)
            in ProductIds.HIDDEN_PRODUCT_IDS -> viewState.selectHiddenProduct(product)
            else -> throw RuntimeException("Invalid productId")
        }
    }

    private fun logPaywallShown() {
        trackEventUseCase.execute(
            PayWallShownEvent(entryPoint, campaign, profileId),
            null
        )
    }

    private fun getSlidesFor(variant: Int) = when (variant) {
        // Unknown variants fall back to the default slides.
        1 -> PayWallSlides.FIRST_VARIANT_SLIDES
        2 -> PayWallSlides.SECOND_VARIANT_SLIDES
        3 -> PayWallSlides.THIRD_VARIANT_SLIDES
        else -> PayWallSlides.DEFAULT_SLIDES
    }

    private fun handleExit() {
        // Once a purchase exists, leaving always counts as success.
        if (purchased) {
            viewState.finishWithSuccess()
        } else {
            if (exitShown) {
                trackEventUseCase.execute(
                    PayWallExitDialogEvent(entryPoint),
                    null
                )

                viewState.showExitDialog()
            } else {
                viewState.finishWithCancel()
            }
        }
    }
}
