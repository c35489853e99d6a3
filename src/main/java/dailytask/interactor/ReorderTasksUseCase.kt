/*
 * Moves one task series to sit next to a neighbor, then renumbers every series' rank to match. It
 * reads the current order, lets the ordering helper compute the new one and hands it to the
 * renumbering use case, all under one lock.
 */
package dailytask.interactor

import dailytasks.model.TaskOrdering
import dailytasks.model.TaskSeriesDao
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import usecase.SuspendUseCase

class ReorderTasksUseCase(
    private val seriesRepository: TaskSeriesDao,
    private val rankHelper: TaskOrdering,
    private val renumberTaskSeriesRanksUseCase: RenumberTaskSeriesRanksUseCase,
) : SuspendUseCase<ReorderTasksUseCase.Param, Unit>() {

    /**
     * The lock is held per instance and spans the whole read, compute and write. Two concurrent
     * moves therefore cannot start from the same stale order.
     */
    private val mutex = Mutex()

    override suspend fun buildUseCase(param: Param) {
        mutex.withLock {
            // With neither neighbor given there is no target position, so the call does nothing.
            if (param.afterSeriesId == null && param.beforeSeriesId == null) return
            val currentOrder = seriesRepository.getAllSeries().map { it.id }
            // An ID missing from the stored order is ignored rather than handed to the helper.
            if (param.movedSeriesId !in currentOrder) return
            // beforeSeriesId is used only when afterSeriesId is null. When both are given,
            // afterSeriesId wins, and the else branch always has a non-null afterSeriesId.
            val newOrder = if (param.afterSeriesId == null && param.beforeSeriesId != null) {
                rankHelper.moveBefore(
                    orderTopToBottom = currentOrder,
                    movedId = param.movedSeriesId,
                    beforeId = param.beforeSeriesId,
                )
            } else {
                rankHelper.moveAfter(
                    orderTopToBottom = currentOrder,
                    movedId = param.movedSeriesId,
                    afterId = param.afterSeriesId,
                )
            }
            // A failed renumbering is rethrown to the caller, and withLock still releases the
            // lock.
            renumberTaskSeriesRanksUseCase.execute(param = newOrder).getOrThrow()
        }
    }

    data class Param(
        val movedSeriesId: Int,
        val afterSeriesId: Int?,
        val beforeSeriesId: Int?,
    )
}
