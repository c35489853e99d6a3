/*
 * Reports whether the first active version-2 reminder uses the "OC" dradarioMethod. If there is no
 * such reminder, or its method differs, the result is false.
 */
package app.reminder2

import app.meta.ReminderRepository
import dradario.BaseReminder
import usecase.CoroutineUseCase

class IsOCReminderActiveUseCase(
    private val reminderRepository: ReminderRepository
) : CoroutineUseCase<Void?, Boolean>() {

    override suspend fun execute(param: Void?): Boolean {
        val activeReminder = reminderRepository.getActiveReminders().firstOrNull {
            it.version == 2
        } as BaseReminder?

        return activeReminder?.dradarioMethod == "OC"
    }
}
