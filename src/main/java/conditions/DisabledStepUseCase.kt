package conditions

import usecase.UseCase

/**
 * Whether the onboarding shows an optional step whose feature flag no file holds: it answers not
 * available, false.
 */
class DisabledStepUseCase : UseCase<Any?, Boolean>() {

    override fun run(param: Any?): Boolean = false
}

/** The abdominal pain step. */
typealias CanShowAbdominalPainStepUseCase = DisabledStepUseCase

/** The commitment step. */
typealias CanShowCommitmentStepUseCase = DisabledStepUseCase

/** The name steps. */
typealias CanShowNameStepsUseCase = DisabledStepUseCase

/** The new cycle symptoms step. */
typealias HaveNewCycleSymptomsStepUseCase = DisabledStepUseCase
