/*
 * Runs a full store purchase: tracks the button press, buys the product, acknowledges it, syncs it
 * into entitlements and saves those to the profile. Errors pass two handlers, one after the store
 * call for cancellation and one at the end for failures.
 */
package domain.billing

import javax.inject.Inject
import analytics.TrackEventUseCase
import app.analytics.event.LogEvent
import app.analytics.purchase.PurchaseEventFactory
import app.analytics.purchase.PurchaseMetadata
import app.billing.product.BillingRepository
import app.billing.product.StoreProduct
import app.onboarding4.SaveProfileUseCase
import app.profile.interactor.UpdateUserUseCase
import com.gartavio.womancalendar.domain.common.exception.DomainException
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import analytics.AnalyticsEvent
import io.reactivex.Completable
import io.reactivex.Single
import storage.CompletableUseCase
import subscription.Entitlement
import subscription.EntitlementMapper
import subscription.EntitlementRepository
import syvavio.payments.base.exception.PurchasePendingException
import syvavio.payments.base.exception.UserCanceledException

class PurchaseUseCase @Inject constructor(
    private val billingService: EntitlementRepository,
    private val storeService: BillingRepository,
    private val trackEventUseCase: TrackEventUseCase,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val acknowledgePurchaseUseCase: AcknowledgePurchaseUseCase
) : CompletableUseCase<PurchaseUseCase.Param?>() {

    override fun doExecute(param: Param?): Completable {
        if (param == null) {
            return Completable.error(ValidationException("Invalid param"))
        }
        // Single.just builds the button event when doExecute is called, not when the Completable
        // is subscribed.
        return Single.just(
            PurchaseEventFactory.createPurchaseButtonEvent(
                param.metadata,
                param.product
            )
        )
            .doOnSuccess { event -> trackEvent(event) }
            .map { param.product }
            .flatMap { product -> storeService.purchase(product) }
            .doOnError { e -> handleCancelError(param, e) }
            .flatMap { purchase ->
                acknowledgePurchaseUseCase.execute2(purchase).andThen(
                    billingService.syncPurchase(
                        purchase,
                        PurchaseEventFactory.createPurchaseEvent(param.metadata, param.product),
                        false
                    )
                )
            }
            .flatMapCompletable { entitlements -> saveEntitlements(entitlements) }
            .doOnError { e -> handlePurchaseError(param, e) }
    }

    private fun trackEvent(event: AnalyticsEvent) {
        // Only DomainException is caught, so analytics failures of that kind are printed and
        // ignored, while other exceptions still propagate.
        try {
            trackEventUseCase.track(event)
        } catch (e: DomainException) {
            e.printStackTrace()
        }
    }

    private fun saveEntitlements(entitlements: List<Entitlement>): Completable {
        val params = UpdateUserUseCase.UpdateUserParams()
            .newBuilder()
            .setGoals(entitlements.map { entitlement -> with(EntitlementMapper) { entitlement.mapEntitlement() }.toProfileBenefit() })
            .build()
        // fromCallable delays the profile save until the Completable is subscribed; an empty
        // entitlement list still saves, with empty goals.
        return Completable.fromCallable { saveProfileUseCase.executeRaw(params) }
    }

    private fun handleCancelError(param: Param, e: Throwable) {
        if (e is UserCanceledException) {
            trackEvent(
                PurchaseEventFactory.createPurchaseCancelledEvent(
                    param.metadata,
                    param.product
                )
            )
        }
    }

    private fun handlePurchaseError(param: Param, e: Throwable) {
        // Cancellation is already tracked by handleCancelError, so it is skipped here to avoid a
        // second, failure-type event.
        if (e is UserCanceledException) {
            return
        } else if (e is PurchasePendingException) {
            // A pending purchase gets an extra log event and then, like other errors, a purchase
            // failed event.
            trackEvent(LogEvent(PurchaseUseCase::class.java.name, e))
        }
        trackEvent(PurchaseEventFactory.createPurchaseFailedEvent(param.metadata, e))
    }

    data class Param(
        val product: StoreProduct,
        val metadata: PurchaseMetadata
    )
}
