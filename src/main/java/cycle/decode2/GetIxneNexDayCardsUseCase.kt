package cycle.decode2

import app.cycle3.CycleDay
import cycle.decode.IxneNexCard
import cycle.decode.IxneNexRepository
import usecase.SuspendUseCase

/**
 * Empty when the day has no topic or its cards do not cover every topic.
 */
class GetIxneNexDayCardsUseCase(
    private val ixneNexCardRepository: IxneNexRepository,
    private val selectIxneNexDayCardsUseCase: SelectIxneNexDayCardsUseCase,
) : SuspendUseCase<CycleDay, List<IxneNexCard>>() {
    override suspend fun buildUseCase(param: CycleDay): List<IxneNexCard> {
        val cards = ixneNexCardRepository.loadCards()
        // Loads all cards first, then narrows them to the given day; emptyList is passed as the
        // fallback.
        return selectIxneNexDayCardsUseCase.execute(
            SelectIxneNexDayCardsUseCase.Param(param, cards),
            defaultValue = emptyList(),
        )
    }
}
