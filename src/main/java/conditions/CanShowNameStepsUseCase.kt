package conditions

import usecase.UseCase

/**
 * Whether the onboarding shows the name steps. No file holds this feature flag, so it answers not
 * available: false.
 */
class CanShowNameStepsUseCase : UseCase<Any?, Boolean>() {

    override fun run(param: Any?): Boolean = false
}
