/*
 * Reads the daily-tasks start date from key-value storage and returns null when that key holds no
 * value.
 */
package dailytask.interactor

import storage.Storage
import usecase.SuspendUseCase
import org.threeten.bp.LocalDate

class GetDailyTasksStartDateUseCase(private val keyValueStorage: Storage) : SuspendUseCase<Unit, LocalDate?>() {

    override suspend fun buildUseCase(param: Unit): LocalDate? {
        return keyValueStorage.getValue("daily_tasks_start_date")?.toLocalDate()
    }

}
