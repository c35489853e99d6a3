package usecase

import app.onboarding4.GetProfileUseCase
import storage.SyncUseCase

/**
 * True while the profile is in economy mode, so the features it turned off can be returned.
 */
class CanReturnFeaturesUseCase(private val getProfileUseCase: GetProfileUseCase) : SyncUseCase<Any?, Boolean>() {

    override fun doExecute(param: Any?): Boolean = getProfileUseCase.execute(null)?.isEconomyMode ?: false
}
