package app.reminder3

import app.common.CompletableUseCase
import app.meta.ReminderRepository
import app.meta.ReminderService
import app.meta.clampToWindow
import app.meta.spreadRandomly
import app.metaparams.LabelParam
import app.profile.interactor.GetUserUseCase
import org.threeten.bp.LocalDateTime
import ph0.b_2
import ph0.i_2

class ReminderScheduleUseCase(
        private val reminderService: ReminderService,
        private val getProfileUseCase: GetUserUseCase,
        private val reminderRepository: ReminderRepository
) : CompletableUseCase<LocalDateTime>() {

    /**
     * With no profile, or a profile without a timestamp, the reminder is not touched and b_2.k()
     * is returned directly.
     */
    override fun buildUseCase(now: LocalDateTime?): b_2 =
            getProfileUseCase.execute(null)?.timestamp?.let { profileCreatedAt ->
                getReminderSingle()
                        .h(reminderService::update)
                        .t { reminder ->
                            // A past reminder is moved to an hour after the profile time and
                            // deactivated if that time has passed as well
                            if (!reminder.createdAt.isAfter(now.orNow)) {
                                // A past reminder moves to one hour after profile creation, e.g.
                                // profile at 09:00 gives 10:00. If that is also not after now, it
                                // is deactivated and skips spreading and clamping.
                                reminder.createdAt = profileCreatedAt.plusHours(1)
                                if (!reminder.createdAt.isAfter(now.orNow)) {
                                    reminder.isActive = false
                                    return@t reminder
                                }
                                // clampToWindow runs after spreadRandomly, so its adjustment is
                                // the one that stays.
                                reminder.spreadRandomly()
                                reminder.clampToWindow()
                            }
                            // Future and moved reminders are both switched on, even if they were
                            // off before.
                            reminder.isActive = true
                            reminder
                        }
                        .h(reminderRepository::remove)
                        .k { it.isActive }
                        .k { it.createdAt.isAfter(now.orNow) }
                        .h(reminderService::activateReminder)
                        .r()
                        .z { b_2.k() }
            } ?: b_2.k()

    private fun getReminderSingle(): i_2<LabelParam> =
            reminderRepository
                    .get(22)
                    .b(LabelParam::class.java)

    /**
     * A null now falls back to the clock, read again at each use, so the checks may compare
     * against slightly different instants.
     */
    private val LocalDateTime?.orNow get() = this ?: LocalDateTime.now()
}
