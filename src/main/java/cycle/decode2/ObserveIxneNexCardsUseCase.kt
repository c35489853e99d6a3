package cycle.decode2

import cycle.decode.IxneNexCard
import cycle.decode.IxneNexRepository
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase
import javax.inject.Inject

class ObserveIxneNexCardsUseCase @Inject constructor(
    private val ixneNexCardRepository: IxneNexRepository,
) : FlowUseCase<Unit, List<IxneNexCard>>() {
    /**
     * Passes the repository flow through unchanged; cards are not filtered by day.
     */
    override fun createFlow(param: Unit): Flow<List<IxneNexCard>> =
        ixneNexCardRepository.observeCards()
}
