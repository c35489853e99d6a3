/*
 * Given a cycle, fetches the stored type-6 reminder and the cycle CycleStartUseCase returns for
 * it; if they differ and the reminder time has passed, the reminder moves to tomorrow, takes that
 * cycle's id, goes to removeReminder and is announced through onIndexChanged(6).
 */
package reminder2

import app.cycle3.Cycle
import app.cycle4.CycleStartUseCase
import app.meta.ReminderRepository
import app.meta.ChangeListener as ReminderService
import app.metaparams.LastCycleParam
import usecase.CoroutineUseCase
import org.threeten.bp.LocalDateTime

open class PrevCycleReminderUpdater(
    private val getPrevCycleUseCase: CycleStartUseCase,
    private val reminderRepository: ReminderRepository,
    private val reminderService: ReminderService,
) : CoroutineUseCase<Cycle, Unit>() {

    override suspend fun execute(param: Cycle) {
        // Ends without changes when type 6 has no reminder or the one stored is not a
        // LastCycleParam.
        val cycleAnalytic = reminderRepository.getReminderOfType(6) as? LastCycleParam
            ?: return

        // A null cycle, including the null default, also ends the run.
        val cycle = getPrevCycleUseCase.executeOrDefault(param, null) ?: return

        // Reactivates the reminder for the next day when the previous cycle differs from the stored one
        // and the reminder time has already passed
        if (cycle.id != cycleAnalytic.lastCycleId && cycleAnalytic.createdAt.isBefore(LocalDateTime.now())) {
            cycleAnalytic.apply {
                createdAt = LocalDateTime.now().plusDays(1)
                lastCycleId = cycle.id
                isActive = true
            }
            reminderRepository.removeReminder(cycleAnalytic)
            reminderService.onIndexChanged(6)
        }
    }
}
