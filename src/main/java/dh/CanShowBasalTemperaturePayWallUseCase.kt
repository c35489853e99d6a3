package dh

import app.onboarding4.GetProfileUseCase
import storage.SyncUseCase
import javax.inject.Inject

/**
 * True when adding a basal temperature must go through the paywall: the profile is not premium. A
 * missing profile counts as not premium.
 */
class CanShowBasalTemperaturePayWallUseCase @Inject constructor(private val getProfileUseCase: GetProfileUseCase) : SyncUseCase<Any?, Boolean>() {

    override fun doExecute(param: Any?): Boolean = !(getProfileUseCase.execute(null)?.isPremium ?: false)
}
