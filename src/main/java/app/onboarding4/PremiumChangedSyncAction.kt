/*
 * Forwards a subscription status change unchanged to the StatusListener; nothing is stored or
 * transformed here.
 */
package app.onboarding4

import onboarding7.StatusListener
import onboarding7.ResubscriptionStatus as SubscriptionStatus
import usecase.ParamUseCase

class PremiumChangedSyncAction(
    private val premiumChangedSyncService: StatusListener,
) : ParamUseCase<SubscriptionStatus, Unit>() {

    override fun execute(param: SubscriptionStatus) {
        premiumChangedSyncService.onStatusChanged(param)
    }
}
