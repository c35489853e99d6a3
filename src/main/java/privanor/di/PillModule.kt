/*
 * Holds no state: each method builds a new object from its arguments. The first three build the
 * pill reminder use cases, and the last builds a PillPresenter from those three plus event
 * tracking.
 */
package privanor.di

import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.content2.TrackEventUseCase
import app.reminder.interactor.DeleteReminderUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import com.gartavio.womancalendar.reminder.dradario.pills.mvp.PillPresenter

class PillModule {

    fun provideGetReminderUseCase(reminderRepository: ReminderRepository): ReminderByTypeUseCase {
        return ReminderByTypeUseCase(reminderRepository)
    }

    fun provideSaveReminderUseCase(
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase
    ): SaveReminderUseCase {
        return SaveReminderUseCase(
            reminderRepository, trackEventUseCase
        )
    }

    /**
     * Builds the DeleteReminderUseCase from the ChangeListener alone; no repository or tracking is
     * involved.
     */
    fun provideUpdateReminderDateUseCase(reminderService: ChangeListener): DeleteReminderUseCase {
        return DeleteReminderUseCase(reminderService)
    }

    fun providePillPresenter(
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: ReminderByTypeUseCase,
        saveReminderUseCase: SaveReminderUseCase,
        updateReminderDateUseCase: DeleteReminderUseCase

    ): PillPresenter {
        // The arguments keep the constructor's order: tracking first, then reading, saving and the
        // DeleteReminderUseCase.
        return PillPresenter(
            trackEventUseCase,
            getReminderUseCase,
            saveReminderUseCase,
            updateReminderDateUseCase
        )
    }
}
