package reminder

import reminders.Reminder
import reminders.ReminderRepository
import usecase.SuspendUseCase

class GetReminderUseCase(
    private val reminderRepository: ReminderRepository,
) : SuspendUseCase<Int, Reminder>() {

    /**
     * param is the reminder id, passed straight to the repository.
     */
    override suspend fun buildUseCase(param: Int): Reminder {
        return reminderRepository.getReminder(param)
    }
}
