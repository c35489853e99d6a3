/*
 * Switches the PCOS reminder on or off from either a cycle-length or a regularity answer, then
 * saves it, reusing the stored type-22 reminder or starting from a new LabelParam.
 */
package app.reminder3

import app.meta.ReminderRepository
import app.meta.SettingsBase
import app.metaparams.LabelParam
import usecase.CoroutineUseCase
import javax.inject.Inject

class CreatePCOSReminderUseCase @Inject constructor(
        private val reminderRepository: ReminderRepository
) : CoroutineUseCase<CreatePCOSReminderUseCase.PcosReminderParams, Unit>() {

    override suspend fun buildUseCase(param: PcosReminderParams) {
        val reminder = getDefaultReminder()
        // Only one rule applies per call; e.g. CycleLength(36) activates, CycleLength(35)
        // deactivates, Regularity(false) deactivates. The reminder is saved in every case.
        reminder.isActive = (param is PcosReminderParams.CycleLength && param.avgLength > 35) ||
                (param is PcosReminderParams.Regularity && param.isIrregular)
        reminderRepository.saveReminder(reminder)
    }

    private suspend fun getDefaultReminder(): SettingsBase =
            reminderRepository.getReminderOfType(22)
                    ?: LabelParam()

    sealed interface PcosReminderParams {
        data class Regularity(val isIrregular: Boolean) : PcosReminderParams
        data class CycleLength(val avgLength: Int) : PcosReminderParams
    }
}
