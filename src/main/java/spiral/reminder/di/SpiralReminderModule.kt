/*
 * Creates the reminder use cases and the SpiralReminderPresenter that consumes them. The
 * presenter's provider needs tracking, lookup, save and DeleteReminderUseCase instances, the last
 * built from a ChangeListener. Each provider constructs a fresh object on every call.
 */
package spiral.reminder.di

import app.content2.TrackEventUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.reminder.interactor.DeleteReminderUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import com.gartavio.womancalendar.reminder.dradario.spiral.mvp.SpiralReminderPresenter

class SpiralReminderModule {
    fun providePresenter(
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: ReminderByTypeUseCase,
        saveReminderUseCase: SaveReminderUseCase,
        updateReminderDateUseCase: DeleteReminderUseCase
    ): SpiralReminderPresenter =
        SpiralReminderPresenter(
            trackEventUseCase,
            getReminderUseCase,
            saveReminderUseCase,
            updateReminderDateUseCase
        )

    fun provideGetReminderUseCase(reminderRepository: ReminderRepository): ReminderByTypeUseCase =
        ReminderByTypeUseCase(reminderRepository)

    fun provideSaveReminderUseCase(
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase
    ): SaveReminderUseCase =
        SaveReminderUseCase(reminderRepository, trackEventUseCase)

    /**
     * Builds from the ChangeListener alone, without the repository, the DeleteReminderUseCase that
     * providePresenter receives as its updateReminderDateUseCase parameter.
     */
    fun provideUpdateReminderDateUseCase(reminderService: ChangeListener): DeleteReminderUseCase =
        DeleteReminderUseCase(reminderService)
}
