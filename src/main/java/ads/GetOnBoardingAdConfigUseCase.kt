package ads

import offer.FlowState
import usecase.CoroutineUseCase

/**
 * Loads the offer of the planning pregnancy onboarding. No file holds whether the offer is enabled,
 * which symptoms it lists or where they come from, so it loads as the initial state: not enabled,
 * no symptoms.
 */
class GetOnBoardingAdConfigUseCase : CoroutineUseCase<Unit, FlowState>() {

    override suspend fun execute(param: Unit): FlowState = FlowState.initial()
}
