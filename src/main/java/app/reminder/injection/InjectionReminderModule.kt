package app.reminder.injection

import analytics.TrackEventUseCase
import app.reminder.data.ReminderRepository
import app.reminder.data.ReminderService
import reminder.GetReminderUseCase2
import app.reminder.interactor.SaveReminderUseCase
import reminder.UpdateReminderDateUseCase
import com.gartavio.womancalendar.reminder.dradario.injection.mvp.InjectionReminderPresenter

/**
 * Every provider builds a new instance per call; this module caches nothing.
 */
class InjectionReminderModule {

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
     * Arguments are passed positionally, so their order must match InjectionReminderPresenter's
     * constructor parameters.
     */
    fun providePresenter(
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: GetReminderUseCase2,
        saveReminderUseCase: SaveReminderUseCase,
        updateReminderDateUseCase: UpdateReminderDateUseCase,
    ) = InjectionReminderPresenter(
        trackEventUseCase, getReminderUseCase, saveReminderUseCase, updateReminderDateUseCase
    )
}
