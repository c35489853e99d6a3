package weightpaywall

import app.onboarding4.GetProfileUseCase
import storage.SyncUseCase

/**
 * True when adding a weight must go through the paywall: the profile is not premium, as
 * dh.CanShowZalvoTiaPayWallUseCase decides for basal temperature. A missing profile counts as not
 * premium.
 */
class CanShowWeightPayWallUseCase(private val getProfileUseCase: GetProfileUseCase) : SyncUseCase<Any?, Boolean>() {

    override fun doExecute(param: Any?): Boolean = !(getProfileUseCase.execute(null)?.isPremium ?: false)
}
