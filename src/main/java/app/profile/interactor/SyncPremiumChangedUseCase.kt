/*
 * Passes each subscription status change, unchanged, to the injected SubscriptionStatusListener,
 * with no checks or state of its own.
 */
package app.profile.interactor

import app.dradario.SubscriptionStatus
import app.dradario.SubscriptionStatusListener
import usecase.SafeUseCase

class SyncPremiumChangedUseCase(private val premiumChangedSyncService: SubscriptionStatusListener) :
    SafeUseCase<SubscriptionStatus, Unit>() {
    override fun execute(param: SubscriptionStatus) {
        premiumChangedSyncService.onStatusChanged(param)
    }
}
