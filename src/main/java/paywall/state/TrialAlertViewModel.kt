/*
 * Drives a trial-offer paywall screen through an Orbit container. On creation it reads the user's
 * price group, logs a screen view and loads the yearly trial product into state. A purchase click
 * sets a loading flag that blocks repeat taps, buys the product, schedules a trial-end reminder
 * and posts a Purchased(true) side effect. Closing the screen or failing to load the product posts
 * Purchased(false). trialInfo is set in the initializer and then read by every analytics event.
 */
package paywall.state

import app.onboarding4.GetProfileUseCase
import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import domain.billing.GetProductDetailsUseCase
import domain.billing.GetSubscriptionPricesUseCase
import domain.billing.PurchaseUseCase
import domain.billing.toProductPriceMap
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import app.analytics.purchase.ProductsShownEvent
import app.analytics.purchase.PurchaseMetadata
import app.analytics.purchase.PurchaseScreenEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx2.await
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import app.paywall3.PaywallTrial
import app.paywall3.PaywallProduct
import onboarding7.PriceGroup
import reminder5.TrialEndsReminderAction
import app.billing.product.StoreProduct
import syvavio.payments.base.exception.UserCanceledException

internal class TrialAlertViewModel(
    private val purchaseUseCase: PurchaseUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getProductsUseCase: GetProductDetailsUseCase,
    private val getProductGroupUseCase: GetSubscriptionPricesUseCase,
    private val scheduleTrialEndsReminderUseCase: TrialEndsReminderAction
) : ViewModel(),
    ContainerHost<TrialAlertPayWallState, PurchaseResult> {

    private val priceFormatter = PaywallTrial()
    /**
     * Starts at the default so events still carry a price group if the profile lookup gives none.
     */
    private var trialInfo: PriceGroup = PriceGroup.getDefault()

    // Loads the profile, tracks the screen and fetches the trial product once on creation
    override val container: Container<TrialAlertPayWallState, PurchaseResult> = container(
        TrialAlertPayWallState(priceFormatter.trialDays())
    ) {
        val profile = getProfileUseCase.executeOrDefault(null, null)
        // A null profile or a missing group falls back to the default group.
        trialInfo = profile?.getPriceGroup() ?: PriceGroup.getDefault()
        trackTrialAlert()
        // Runs after trackTrialAlert, so the screen event is sent before the products-shown event.
        fetchProduct()
    }

    private fun trackTrialAlert() {
        val analyticsEvent = PurchaseScreenEvent("Trial Alert", "Trial Alert", null, trialInfo)
        trackEventUseCase.executeOrDefault(analyticsEvent, null)
    }

    private fun isUserCanceled(e: Exception): Boolean {
        return UseCaseException.isCausedBy(e, UserCanceledException::class.java)
    }

    fun onCloseRequested(): Job = intent {
        postSideEffect(PurchaseResult.Purchased(false))
    }


    fun onPurchaseClicked(): Job = intent {
        // A second tap while a purchase is in flight returns without starting another one.
        val isLoading = state.isPurchaseLoading
        if (isLoading) {
            return@intent
        }

        // Until fetchProduct fills trialProduct, clicks are ignored.
        val trialProduct = state.trialProduct ?: return@intent
        purchase(trialProduct.product)
    }

    private suspend fun fetchProduct() = subIntent {
        try {
            val productPriceGroup = getProductGroupUseCase.execute(null).await()
            val productPriceMap = productPriceGroup.toProductPriceMap()
            val products = getProductsUseCase.execute(productPriceMap).await()
            // Only the product keyed by yearTrialUnit is used. If it is absent, the throw sends
            // control to the catch below, which closes the screen.
            val product = products[productPriceGroup.yearTrialUnit]
                ?: throw RuntimeException("Trial product not found")
            reduce {
                state.copy(trialProduct = PaywallProduct(product, priceFormatter))
            }

            val analyticsEvent = ProductsShownEvent(
                products = listOf(product.productId),
                screenType = "Trial Alert",
                priceGroup = trialInfo
            )
            trackEventUseCase.executeOrDefault(analyticsEvent, null)
        } catch (e: Exception) {
            // The error is posted first, then Purchased(false) dismisses the screen, so a failed
            // load never leaves the user on an empty paywall.
            postSideEffect(PurchaseResult.ErrorMessage(e))
            postSideEffect(PurchaseResult.Purchased(false))
        }
    }

    private suspend fun purchase(product: StoreProduct) = subIntent {
        val purchaseMetadata = PurchaseMetadata(
            screenType = "Trial Alert",
            productId = product.productId,
            dialogId = "Trial Alert",
            priceGroup = trialInfo
        )
        // While this flag is true, onPurchaseClicked returns early. The finally block clears it
        // after success, failure or cancellation alike.
        reduce { state.copy(isPurchaseLoading = true) }
        try {
            val purchaseParam = PurchaseUseCase.Param(product, purchaseMetadata)
            purchaseUseCase.execute2(purchaseParam).await()
            // Runs only after the purchase completes, using the trial length in days as a Long. A
            // failure here falls to the catch, so Purchased(true) is not posted.
            scheduleTrialEndsReminderUseCase.executeOrDefault(
                TrialEndsReminderAction.Param(
                    priceFormatter.trialDays().toLong()
                ),
                Unit
            )
            postSideEffect(PurchaseResult.Purchased(true))
        } catch (e: Exception) {
            // When the user cancels, nothing is posted and the screen stays open for another try.
            if (!isUserCanceled(e)) {
                postSideEffect(PurchaseResult.ErrorMessage(e))
            }
        } finally {
            reduce { state.copy(isPurchaseLoading = false) }
        }
    }
}
