/*
 * Builds the SpiralReminderPresenter and the three reminder use cases it needs. GetReminderUseCase
 * and ReminderService are import aliases for ReminderByTypeUseCase and ChangeListener.
 */
package app.spiral.di

import app.content2.TrackEventUseCase
import app.meta.ReminderRepository
import app.meta.ChangeListener as ReminderService
import com.gartavio.womancalendar.reminder.dradario.spiral.mvp.SpiralReminderPresenter
import app.reminder.interactor.ReminderByTypeUseCase as GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase

/**
 * Each provider returns a new instance for each call. The presenter's three use-case inputs come
 * from the providers below it.
 */
class SpiralReminderModule {

    /**
     * The presenter receives its arguments by position. The DeleteReminderUseCase, passed under
     * the name updateReminderDateUseCase, must stay last.
     */
    fun providePresenter(
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: GetReminderUseCase,
        saveReminderUseCase: SaveReminderUseCase,
        updateReminderDateUseCase: DeleteReminderUseCase
    ): SpiralReminderPresenter = SpiralReminderPresenter(
        trackEventUseCase,
        getReminderUseCase,
        saveReminderUseCase,
        updateReminderDateUseCase
    )

    /**
     * Constructs a ReminderByTypeUseCase through its alias, using the repository from app.meta.
     */
    fun provideGetReminderUseCase(
        reminderRepository: ReminderRepository
    ) = GetReminderUseCase(reminderRepository)

    /**
     * The TrackEventUseCase here comes from app.content2, not analytics.
     */
    fun provideSaveReminderUseCase(
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase
    ) = SaveReminderUseCase(reminderRepository, trackEventUseCase)

    /**
     * Wraps a ChangeListener, imported here as ReminderService, in a DeleteReminderUseCase.
     */
    fun provideUpdateReminderDateUseCase(
        reminderService: ReminderService
    ) = DeleteReminderUseCase(reminderService)
}
