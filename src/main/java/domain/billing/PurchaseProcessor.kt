/*
 * Restores a store purchase in four steps that run strictly in order, each starting only after the
 * previous one completes. It tracks a restore event, acknowledges the purchase, syncs it with the
 * entitlement repository, then saves the returned entitlements to the profile as goals. Any
 * failure in the chain tracks a restore-failed event before the error propagates.
 */
package domain.billing

import javax.inject.Inject
import analytics.TrackEventUseCase
import analytics.AnalyticsEvent
import app.analytics.event.LogEvent
import app.analytics.purchase.PurchaseEventFactory
import app.analytics.purchase.PurchaseMetadata
import app.billing.product.Purchase
import com.gartavio.womancalendar.domain.common.exception.DomainException
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Completable
import app.onboarding4.SaveProfileUseCase
import app.profile.interactor.UpdateUserUseCase
import storage.CompletableUseCase
import subscription.Entitlement
import subscription.EntitlementMapper
import subscription.EntitlementRepository
import syvavio.payments.base.exception.PurchasePendingException

class PurchaseProcessor @Inject constructor(
    private val billingService: EntitlementRepository,
    private val trackEventUseCase: TrackEventUseCase,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val acknowledgePurchaseUseCase: AcknowledgePurchaseUseCase
) : CompletableUseCase<PurchaseProcessor.Param>() {

    override fun doExecute(param: Param?): Completable {
        if (param == null) {
            return Completable.error(
                ValidationException("Invalid param")
            )
        }
        // The acknowledge and sync Singles are created when doExecute runs, but each is subscribed
        // only after the step before it completes.
        return Completable.fromAction {
            trackEvent(PurchaseEventFactory.createPurchaseRestoreEvent(param.metadata))
        }
            .andThen(acknowledgePurchaseUseCase.execute2(param.storePurchase))
            .andThen(
                billingService.syncPurchase(
                    param.storePurchase,
                    PurchaseEventFactory.createPurchaseRestoredEvent(param.metadata),
                    false
                )
            )
            .flatMapCompletable(::saveEntitlements)
            .doOnError { e ->
                if (e is PurchasePendingException) {
                    // Pending purchases also get a log event, and the failed event below is
                    // tracked for every error, pending ones included.
                    trackEvent(LogEvent(PurchaseProcessor::class.java.name, e))
                }
                trackEvent(
                    PurchaseEventFactory.createPurchaseRestoreFailedEvent(
                        param.metadata,
                        e
                    )
                )
            }
    }

    /**
     * A DomainException is printed and dropped so analytics cannot abort the restore, but other
     * exceptions still propagate.
     */
    private fun trackEvent(event: AnalyticsEvent) {
        try {
            trackEventUseCase.track(event)
        } catch (e: DomainException) {
            e.printStackTrace()
        }
    }

    /**
     * Maps each entitlement to a profile benefit, sets those as goals and saves them, so an empty
     * list saves empty goals.
     */
    private fun saveEntitlements(entitlements: List<Entitlement>): Completable {
        return UpdateUserUseCase.UpdateUserParams()
            .newBuilder()
            .setGoals(entitlements.map { with(EntitlementMapper) { it.mapEntitlement() }.toProfileBenefit() })
            .build()
            .let {
                Completable.fromCallable { saveProfileUseCase.executeRaw(it) }
            }
    }

    data class Param(val storePurchase: Purchase, val metadata: PurchaseMetadata)
}
