/*
 * Saves the edited series first, then copies its name, icon and color onto each instance the
 * instance DAO returns for that series and the given today date, saving each one back.
 */
package dailytask.interactor

import usecase.SuspendUseCase
import dailytasks.model.TaskInstanceDao
import dailytasks.model.TaskSeriesDao
import dailytasks.model.TaskSeriesEntity
import org.threeten.bp.LocalDate

// updates name, icon, color across future instances
class EditTaskSeriesInfoUseCase(
    private val seriesRepository: TaskSeriesDao,
    private val instanceRepository: TaskInstanceDao
) : SuspendUseCase<EditTaskSeriesInfoUseCase.Param, Unit?>() {

    data class Param(
        val series: TaskSeriesEntity,
        val today: LocalDate
    )

    override suspend fun buildUseCase(param: Param): Unit? {
        val series = param.series
        seriesRepository.saveSeries(series)

        /**
         * If this lookup returns nothing, only the series itself is updated.
         */
        val futureInstances = instanceRepository.getSeriesInstances(series.id, param.today)
        for (instance in futureInstances) {
            val updatedInstance = instance.copy(
                name = series.name,
                iconKey = series.iconKey,
                colorKey = series.colorKey
            )
            // Each instance is written with its own save call, so an instance that was already
            // fetched still gets the new name, icon and color.
            instanceRepository.saveInstance(updatedInstance)
        }
        return null
    }
}
