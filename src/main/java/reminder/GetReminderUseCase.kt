/*
 * Fetches one reminder by its Int type from the repository and passes on the nullable result
 * unchanged.
 */
package reminder

import app.meta.ReminderRepository
import app.meta.SettingsBase as Reminder
import usecase.SuspendUseCase

class GetReminderUseCase(
    private val reminderRepository: ReminderRepository,
) : SuspendUseCase<Int, Reminder?>() {

    override suspend fun buildUseCase(param: Int): Reminder? {
        return reminderRepository.getReminderOfType(param)
    }
}
