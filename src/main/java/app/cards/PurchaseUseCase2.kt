package app.cards

import analytics.AnalyticsEvent
import analytics.purchase.PurchaseEventFactory
import analytics.purchase.PurchaseMetadata
import app.billing2.BillingItemEntity
import app.billing2.BillingItemMapper.mapSubscription
import app.billing2.BillingRepository
import app.billing3.InAppProduct
import app.common.CompletableUseCase
import app.content2.TrackEventUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.UpdateUserUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Completable
import io.reactivex.Single
import syvavio.payments.base.exception.UserCanceledException

/**
 * Buys a product in the store, acknowledges the purchase, records it for the current user and
 * adds the resulting subscription to the profile.
 */
class PurchaseUseCase2(
    private val billingService: BillingRepository,
    private val storeService: app.billing3.BillingRepository,
    private val getProfileUseCase: GetUserUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val saveProfileUseCase: UpdateUserUseCase,
    private val acknowledgePurchaseUseCase: AcknowledgePurchaseUseCase
) : CompletableUseCase<PurchaseUseCase2.Params>() {

    override fun execute(param: Params?): Completable {
        if (param == null) {
            return Completable.error(ValidationException("Invalid param"))
        }
        // Order: log the button tap, run the store purchase, acknowledge, record the purchase for
        // the user, then save the subscription to the profile.
        return Single.just(PurchaseEventFactory.purchaseButtonEvent(param.purchaseEventMetadata))
            .doOnSuccess { event -> trackEvent(event) }
            .flatMap { storeService.queryPurchase(param.product.id) }
            .doOnError { e -> handleCancelError(param, e) }
            .flatMap { purchase ->
                acknowledgePurchaseUseCase.invoke2(purchase).andThen(
                    billingService.recordPurchase(
                        getProfileUseCase.execute(null).userId,
                        param.product,
                        purchase,
                        PurchaseEventFactory.purchaseMadeEvent(param.purchaseEventMetadata, param.product),
                        false
                    )
                )
            }
            .flatMapCompletable { billingItem -> saveSubscription(billingItem) }
            .doOnError { e -> handlePurchaseError(param, e) }
    }

    /**
     * Analytics failures are swallowed so they don't abort the purchase.
     */
    private fun trackEvent(event: AnalyticsEvent) {
        trackEventUseCase.executeOrDefault(event, null)
    }

    private fun saveSubscription(billingItem: BillingItemEntity): Completable {
        val params = UpdateUserUseCase.UpdateUserParams()
            .newBuilder()
            .setGoal(billingItem.mapSubscription())
            .build()
        // Deferred, so the profile is saved only once the purchase has been recorded.
        return Completable.fromCallable { saveProfileUseCase.executeRaw(params) }
    }

    private fun handleCancelError(param: Params, e: Throwable) {
        if (e is UserCanceledException) {
            trackEvent(PurchaseEventFactory.purchaseCancelledEvent(param.purchaseEventMetadata))
        }
    }

    /**
     * Cancellation was logged already; any other error is logged as a failed purchase. The error
     * still propagates either way.
     */
    private fun handlePurchaseError(param: Params, e: Throwable) {
        if (e is UserCanceledException) {
            return
        }
        trackEvent(PurchaseEventFactory.purchaseFailedEvent(param.purchaseEventMetadata, e))
    }

    data class Params(
        val product: InAppProduct,
        val purchaseEventMetadata: PurchaseMetadata
    )
}
