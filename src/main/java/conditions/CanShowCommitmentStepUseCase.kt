package conditions

import usecase.UseCase

/**
 * Whether the onboarding shows the commitment step. No file holds this feature flag, so it answers not
 * available: false.
 */
class CanShowCommitmentStepUseCase : UseCase<Any?, Boolean>() {

    override fun run(param: Any?): Boolean = false
}
