package adconfig

import symptomsflow.FlowState
import usecase.SuspendUseCase

/**
 * Loads the symptom offer of the experimental track-cycle onboarding. No file holds which symptoms
 * the offer has or where they come from, so the offer loads as the initial one: symptom steps off,
 * no symptoms.
 */
class GetOnBoardingAdConfigUseCase : SuspendUseCase<Unit, FlowState>() {

    override suspend fun buildUseCase(param: Unit): FlowState = FlowState.initial()
}
