/*
 * Loads every stored decode card from the repository. It then passes those cards and the given
 * cycle day to the selection use case, which picks that day's cards.
 */
package cycle.decode2

import app.cycle3.CycleDay
import cycle.decode.CycleDecodeCard
import cycle.decode.CycleDecodeRepository
import usecase.SuspendUseCase

class GetCycleDecodeDayCardsUseCase(
    private val cycleDecodeCardRepository: CycleDecodeRepository,
    private val selectCycleDecodeDayCardsUseCase: SelectCycleDecodeDayCardsUseCase,
) : SuspendUseCase<CycleDay, List<CycleDecodeCard>>() {
    override suspend fun buildUseCase(param: CycleDay): List<CycleDecodeCard> {
        val cards = cycleDecodeCardRepository.loadCards()
        // An empty list is passed in as the default result.
        return selectCycleDecodeDayCardsUseCase.execute(
            SelectCycleDecodeDayCardsUseCase.Param(param, cards),
            defaultValue = emptyList(),
        )
    }
}
