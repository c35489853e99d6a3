package conditions

import usecase.UseCase

/**
 * Whether the onboarding shows the abdominal pain step. No file holds this feature flag, so it answers not
 * available: false.
 */
class CanShowAbdominalPainStepUseCase : UseCase<Any?, Boolean>() {

    override fun run(param: Any?): Boolean = false
}
