/*
 * Exposes the repository's card stream as a flow use case. The Unit parameter carries nothing, and
 * each emitted list passes through unchanged.
 */
package cycle.decode2

import cycle.decode.CycleDecodeCard
import cycle.decode.CycleDecodeRepository
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase
import javax.inject.Inject

class ObserveCycleDecodeCardsUseCase @Inject constructor(
    private val cycleDecodeCardRepository: CycleDecodeRepository,
) : FlowUseCase<Unit, List<CycleDecodeCard>>() {
    override fun createFlow(param: Unit): Flow<List<CycleDecodeCard>> =
        cycleDecodeCardRepository.observeCards()
}
