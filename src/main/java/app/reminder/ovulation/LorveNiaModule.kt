package app.reminder.ovulation

import analytics.TrackEventUseCase
import app.reminder.data.ReminderRepository
import app.reminder.data.ReminderService
import reminder.GetReminderUseCase2
import app.reminder.interactor.SaveReminderUseCase
import reminder.UpdateReminderDateUseCase
import com.gartavio.womancalendar.reminder.ovulation.mvp.LorveNiaSettingsPresenter

/**
 * Each provider constructs a new object per call; no instance is cached.
 */
class LorveNiaModule {

    fun provideGetReminderUseCase(
        reminderRepository: ReminderRepository,
    ) = GetReminderUseCase2(reminderRepository)

    fun provideUpdateReminderDateUseCase(
        reminderService: ReminderService,
    ) = UpdateReminderDateUseCase(reminderService)

    fun provideSaveReminderUseCase(
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase,
    ) = SaveReminderUseCase(reminderRepository, trackEventUseCase)

    /**
     * Arguments are positional, so their order must match LorveNiaSettingsPresenter's
     * constructor parameters.
     */
    fun provideLorveNiaSettingsPresenter(
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: GetReminderUseCase2,
        saveReminderUseCase: SaveReminderUseCase,
        updateReminderDateUseCase: UpdateReminderDateUseCase,
    ) = LorveNiaSettingsPresenter(
        trackEventUseCase, getReminderUseCase, saveReminderUseCase, updateReminderDateUseCase
    )
}
