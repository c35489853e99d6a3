/*
 * Fetches one reminder by handing the integer parameter straight to the repository's
 * getReminderOfType, which may return null.
 */
package app.reminder.interactor

import app.meta.ReminderRepository
import app.meta.SettingsBase
import usecase.CoroutineUseCase

class ReminderByIdUseCase(private val reminderRepository: ReminderRepository) : CoroutineUseCase<Int, SettingsBase?>() {
    override suspend fun execute(param: Int): SettingsBase? {
        return reminderRepository.getReminderOfType(param)
    }

}
