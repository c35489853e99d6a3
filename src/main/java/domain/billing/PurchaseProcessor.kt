package domain.billing

import analytics.TrackEventUseCase
import analytics.event.AnalyticsEvent
import app.analytics.event.LogEvent
import app.analytics.purchase.PurchaseEventFactory
import app.analytics.purchase.PurchaseMetadata
import app.billing.product.Purchase
import com.gartavio.womancalendar.domain.common.exception.DomainException
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import ki0.b_2
import onboarding4.SaveProfileUseCase
import storage.CompletableUseCase
import subscription.Entitlement
import subscription.EntitlementMapper
import subscription.EntitlementRepository
import syvavio.payments.base.exception.PurchasePendingException

class PurchaseProcessor(
    private val billingService: EntitlementRepository,
    private val trackEventUseCase: TrackEventUseCase,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val acknowledgePurchaseUseCase: AcknowledgePurchaseUseCase
) : CompletableUseCase<PurchaseProcessor.Param>() {

    override fun doExecute(param: Param?): b_2 {
        // A null param fails with ValidationException before any tracking, acknowledgement or sync
        // is attempted.
        if (param == null) {
            return b_2.s(
                ValidationException("Invalid param")
            )
        }
        return b_2.t {
            // The event goes through trackEvent, so an analytics DomainException cannot stop the
            // acknowledgement and sync that follow.
            trackEvent(PurchaseEventFactory.createPurchaseRestoreEvent(param.metadata))
        }
            .e(acknowledgePurchaseUseCase.acknowledgePurchase(param.storePurchase))
            .i(
                billingService.syncPurchase(
                    param.storePurchase,
                    PurchaseEventFactory.createPurchaseRestoredEvent(param.metadata),
                    false
                )
            )
            .r(::saveEntitlements)
            .p { e ->
                if (e is PurchasePendingException) {
                    // A pending purchase is also logged as a LogEvent, in addition to the
                    // restore-failed event that every error in this block tracks.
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
     * Only DomainException is caught here, so analytics failures of that type never reach the
     * billing chain; other exceptions still propagate.
     */
    private fun trackEvent(event: AnalyticsEvent) {
        try {
            trackEventUseCase.track(event)
        } catch (e: DomainException) {
            e.printStackTrace()
        }
    }

    /**
     * Each entitlement is mapped before saving, and an empty list is passed on as an empty list.
     */
    private fun saveEntitlements(entitlements: List<Entitlement>): b_2 {
        return SaveProfileUseCase.Builder()
            .toBuilder()
            .setEntitlements(entitlements.map(EntitlementMapper::mapEntitlement))
            .build()
            .let {
                b_2.u { saveProfileUseCase.execute(it) }
            }
    }

    data class Param(val storePurchase: Purchase, val metadata: PurchaseMetadata)
}
