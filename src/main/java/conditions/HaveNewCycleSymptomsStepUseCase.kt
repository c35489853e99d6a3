package conditions

import usecase.UseCase

/**
 * Whether the onboarding shows the new cycle symptoms step. No file holds this feature flag, so it answers not
 * available: false.
 */
class HaveNewCycleSymptomsStepUseCase : UseCase<Any?, Boolean>() {

    override fun run(param: Any?): Boolean = false
}
