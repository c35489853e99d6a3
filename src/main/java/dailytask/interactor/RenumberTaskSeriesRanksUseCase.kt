/*
 * Turns a list of series IDs into ranks through the ordering helper and writes them to the series
 * store in a single update.
 */
package dailytask.interactor

import dailytasks.model.TaskOrdering
import dailytasks.model.TaskSeriesDao
import usecase.SuspendUseCase

class RenumberTaskSeriesRanksUseCase(
    private val seriesRepository: TaskSeriesDao,
    private val rankHelper: TaskOrdering,
) : SuspendUseCase<List<Int>, Unit>() {

    /**
     * ReorderTasksUseCase passes this list as the full top-to-bottom order of series IDs.
     */
    override suspend fun buildUseCase(param: List<Int>) {
        // map series IDs to ranks using the rank helper
        val updatedRanks = rankHelper.assignRanks(param)

        seriesRepository.updateRanks(ranks = updatedRanks)
    }
}
