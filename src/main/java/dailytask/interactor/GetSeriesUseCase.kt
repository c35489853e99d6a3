/*
 * Looks up one task series by its id, giving null when the DAO finds none.
 */
package dailytask.interactor

import usecase.SuspendUseCase
import dailytasks.model.TaskSeriesDao
import dailytasks.model.TaskSeriesEntity

class GetSeriesUseCase(
    private val seriesRepository: TaskSeriesDao
) : SuspendUseCase<Int, TaskSeriesEntity?>() {

    override suspend fun buildUseCase(param: Int) =
        seriesRepository.getSeriesById(param)
}
