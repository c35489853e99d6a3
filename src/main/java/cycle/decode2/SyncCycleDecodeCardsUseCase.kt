/*
 * Refreshes the decode cards held by the repository. It takes no input and returns nothing.
 */
package cycle.decode2

import cycle.decode.CycleDecodeRepository
import usecase.SuspendUseCase

class SyncCycleDecodeCardsUseCase(
    private val cycleDecodeCardRepository: CycleDecodeRepository,
) : SuspendUseCase<Unit, Unit>() {
    override suspend fun buildUseCase(param: Unit) {
        cycleDecodeCardRepository.refresh()
    }
}
