package cycle.decode2

import cycle.decode.IxneNexRepository
import usecase.SuspendUseCase

class SyncIxneNexCardsUseCase(
    private val ixneNexCardRepository: IxneNexRepository,
) : SuspendUseCase<Unit, Unit>() {
    /**
     * Only triggers a repository refresh; nothing is returned.
     */
    override suspend fun buildUseCase(param: Unit) {
        ixneNexCardRepository.refresh()
    }
}
