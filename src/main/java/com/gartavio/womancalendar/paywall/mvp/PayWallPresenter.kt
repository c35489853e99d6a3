/*
 * Drives a subscription paywall screen. On first attach it reads the profile and either hands off
 * to a different paywall or shows slides, logs the impression and checks for an existing purchase.
 * When no purchase exists, it loads a discounted product and a regular product, computes the
 * percent saved and preselects the discounted one. Purchase, restore and purchase-state requests
 * run on the io scheduler and report back on the main thread through the view state. Every
 * subscription is kept in one CompositeDisposable. Exit paths close the screen, call onClose or
 * show a refusal dialog, depending on the purchased and exitShown flags.
 */
package com.gartavio.womancalendar.paywall.mvp

import analytics.purchase.PurchaseMetadata
import app.analytics.event.LogEvent
import app.billing2.ExtendedProductGroup as ProductGroup
import app.billing2.SubscriptionSkus
import app.cards.GetProductsUseCase
import app.cards.GetPurchaseUseCase
import app.cards.PurchaseUseCase2 as PurchaseUseCase
import app.cards.RestorePurchaseUseCase
import app.cards.ExtendedSubscriptionOfferProvider as GetProductGroupUseCase
import app.dradario.PricingGroup
import com.gartavio.womancalendar.domain.billing.exception.NoPurchaseException
import syvavio.payments.base.exception.UserCanceledException
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import moxy.MvpPresenter
import paywallevent.PayWallExitDialogEvent
import paywallevent.PayWallExitEvent
import paywallevent.PayWallProductSetEvent
import paywallevent.PayWallShownEvent
import paywallview.PayWallView
import paywallview.ProductDataSet
import app.billing3.InAppProduct
import app.billing3.Purchase2 as InAppPurchase
import app.onboarding4.GetProfileUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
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

    /**
     * Last product shown as selected. onContinueClicked uses it to start a purchase, and it stays
     * null until products load or a cancelled purchase restores one.
     */
    private var selectedProduct: InAppProduct? = null
    private val disposables = CompositeDisposable()
    /**
     * Holds a slide value taken from slides, not a position. switchSlide turns it into a position
     * with indexOf.
     */
    private var slideIndex: Int = 0
    private var slides: List<Int> = PayWallSlides.DEFAULT_SLIDES
    /**
     * Set by setVariant. Only a value set before onFirstViewAttach reaches the shown event and the
     * handoff to the other paywall.
     */
    private var entryPoint: String = "Unknown"
    private var profileId = 0L
    private var priceGroup: PricingGroup = PricingGroup.defaultGroup
    private var campaign: String? = null
    /**
     * Set once an existing purchase is found. It makes handleExit call onClose instead of showing
     * the dialog or closing the screen.
     */
    private var purchased = false
    private var exitShown = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A missing profile aborts attach with an exception rather than showing a paywall without
        // profile data.
        val profile = getProfileUseCase.execute(null, null)
            ?: throw RuntimeException("ProfileEntity not found")
        val haveUniversalPayWall = haveUniversalPayWallUseCase.executeNonNull(null, false) as Boolean
        // Returns before profileId and priceGroup are set, so this branch sends no shown event and
        // makes no purchase query.
        if (haveUniversalPayWall) {
            viewState.openReviewPayWall(entryPoint)
            return
        }

        profileId = profile.uuid.value
        // Maps the profile's group to PricingGroup by constant name, and valueOf throws if no
        // constant has that name.
        priceGroup = PricingGroup.valueOf(profile.priceGroup.name)

        viewState.initSegments(slides.size)
        viewState.showSlide(slideIndex, slides.indexOf(slideIndex))

        logPaywallShown()
        queryPurchaseState()
    }


    fun onBackPressed() {
        handleExit()
    }

    fun logEvent(logEvent: LogEvent) = trackEventUseCase.execute(logEvent, null)

    fun onDeclineClicked() {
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
        // Does nothing if no product has been selected yet.
        selectedProduct?.let { onBuyRequested(it) }
    }

    fun onBuyRequested(selectedProduct: InAppProduct) {
        viewState.showProgress()

        val event = PurchaseMetadata(
            entryPoint,
            selectedProduct.id,
            campaign,
            priceGroup
        )

        val disposable = purchaseUseCase.runSafe(PurchaseUseCase.Params(selectedProduct, event))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState.onClose() },
                { throwable: Throwable ->
                    when {
                        // A user cancel is not treated as an error. Progress is hidden and the
                        // product display is restored so the user can choose again.
                        UseCaseException.isCausedBy(throwable, UserCanceledException::class.java) -> {
                            viewState.hideProgress()
                            showSelectedProduct(selectedProduct)
                        }
                        else -> {
                            viewState.showDefaultError()
                            // Other failures re-run the purchase-state query, which reloads
                            // products, or shows the restore option if a purchase now exists.
                            queryPurchaseState()
                        }
                    }
                }
            )

        disposables.add(disposable)
    }

    fun onRestoreRequested(inAppPurchase: InAppPurchase) {
        viewState.showProgress()

        val event = PurchaseMetadata(
            entryPoint,
            inAppPurchase.productId,
            campaign,
            priceGroup
        )
        val disposable = restorePurchaseUseCase.execute(RestorePurchaseUseCase.Params(inAppPurchase, event))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState.onClose() },
                { throwable: Throwable ->
                    viewState.showDefaultError()
                    // Any restore failure shows an error, then re-queries state, which may show
                    // the restore option again.
                    queryPurchaseState()
                }
            )

        disposables.add(disposable)
    }

    fun onProductSelected(selectedProduct: InAppProduct) {
        showSelectedProduct(selectedProduct)
    }

    fun switchSlide(forward: Boolean) {
        val newIndex: Int
        val currentSlideIdx = slides.indexOf(slideIndex)

        if (forward) {
            // Wraps around at both ends. With three slides, forward from position 2 goes to 0, and
            // backward from 0 goes to 2.
            newIndex = if (currentSlideIdx == slides.size - 1) 0 else currentSlideIdx + 1
        } else {
            newIndex =
                if (currentSlideIdx == 0) slides.size - 1 else currentSlideIdx - 1
        }

        val newSlide = slides[newIndex]
        viewState.showSlide(newSlide, slides.indexOf(newSlide))
        // Stores the slide value itself, so slideIndex stays an element of slides.
        slideIndex = newSlide
    }

    fun setVariant(variant: Int, type: String) {
        slides = getSlidesFor(variant)
        // Starts at the variant's first slide. The type string becomes the entry point reported by
        // every analytics event.
        slideIndex = slides[0]
        entryPoint = type
    }

    /**
     * Progress stays visible until a purchase is found or the products finish loading, and any
     * other outcome closes the screen.
     */
    private fun queryPurchaseState() {
        viewState.showProgress()

        val disposable = getPurchaseUseCase.execute(SubscriptionSkus.allSkus)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { purchase ->
                    purchased = true
                    viewState.hideProgress()
                    viewState.showRestorePurchase(purchase)
                },
                { throwable ->
                    if (UseCaseException.isCausedBy(throwable, NoPurchaseException::class.java)) {
                        // Having no purchase is the normal path. It moves on to product loading
                        // with progress still shown.
                        queryProductGroups()
                    } else {
                        viewState.showDefaultError()
                        viewState.closeScreen()
                    }
                }
            )

        disposables.add(disposable)
    }

    private fun queryProductGroups() {
        // Resolves the current product group first, then fetches both of its SKUs in one request
        // and pairs them. If either SKU is missing, the chain fails, which shows an error and
        // closes the screen.
        val disposable = getProductGroupUseCase.runSafe(null)
            .flatMap { productGroup: ProductGroup ->
                getProductsUseCase.execute(listOf(productGroup.discountedSubscriptionId, productGroup.subscriptionId))
                    .map { productMap: Map<String, InAppProduct> ->
                        val productBase = productMap[productGroup.discountedSubscriptionId]
                        val productHidden = productMap[productGroup.subscriptionId]
                        if (productBase == null || productHidden == null) {
                            throw RuntimeException("Invalid ProductDataSet")
                        }
                        ProductDataSet(productBase, productHidden)
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { productDataSet ->
                    viewState.hideProgress()
                    applyPriceDetails(productDataSet)
                    logProductSet(productDataSet)
                },
                { throwable ->
                    viewState.showDefaultError()
                    viewState.closeScreen()
                }
            )

        disposables.add(disposable)
    }

    private fun logProductSet(productDataSet: ProductDataSet) {
        // Logs the ids in a fixed order, base product first, then the hidden one.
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
        // divide keeps the base price's scale. With a base of 29.99 and a hidden price of 59.99,
        // the ratio rounds to 0.50, so 1 - 0.50 gives 0.50 and the discount is 50; toInt drops any
        // fraction.
        val discount = discountDec.multiply(BigDecimal("100")).toInt()

        viewState.showYearProducts(
            productDataSet.baseProduct,
            productDataSet.hiddenProduct, priceHiddenDec, discount
        )
        // The discounted base product is preselected each time products load.
        showSelectedProduct(productDataSet.baseProduct)
    }

    private fun showSelectedProduct(product: InAppProduct) {
        selectedProduct = product

        // The sets are checked in order, so an id in both is shown without a free period, and an
        // id in neither throws.
        when (product.id) {
            in SubscriptionSkus.noTrialSkus -> viewState.showProductWithoutFreePeriod(product)
            in SubscriptionSkus.yearlySkus -> viewState.showProductWithFreePeriod(product)
            else -> throw RuntimeException("Invalid productId")
        }
    }

    private fun logPaywallShown() {
        trackEventUseCase.execute(
            PayWallShownEvent(entryPoint, campaign, profileId),
            null
        )
    }

    /**
     * Any variant other than 1 to 3 falls back to the default slides.
     */
    private fun getSlidesFor(variant: Int) = when (variant) {
        1 -> PayWallSlides.FIRST_VARIANT_SLIDES
        2 -> PayWallSlides.SECOND_VARIANT_SLIDES
        3 -> PayWallSlides.THIRD_VARIANT_SLIDES
        else -> PayWallSlides.DEFAULT_SLIDES
    }

    private fun handleExit() {
        // A user with an existing purchase leaves through onClose, the same callback used after a
        // successful buy or restore.
        if (purchased) {
            viewState.onClose()
        } else {
            // exitShown decides between logging and showing the refusal dialog and closing the
            // screen outright. Both dialog handlers reset it to false.
            if (exitShown) {
                trackEventUseCase.execute(
                    PayWallExitDialogEvent(entryPoint),
                    null
                )

                viewState.showRefusalDialog()
            } else {
                viewState.closeScreen()
            }
        }
    }
}
