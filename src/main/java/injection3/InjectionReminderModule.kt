/*
 * Provider functions that wire an InjectionReminderPresenter. Two repository-backed use cases
 * (lookup by type and save) and a DeleteReminderUseCase built over a ChangeListener feed the
 * presenter. The TrackEventUseCase goes both to the presenter and to the save use case.
 */
package injection3

import app.content2.TrackEventUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.reminder.interactor.DeleteReminderUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import com.gartavio.womancalendar.reminder.dradario.injection.mvp.InjectionReminderPresenter

class InjectionReminderModule {
    fun providePresenter(
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: ReminderByTypeUseCase,
        saveReminderUseCase: SaveReminderUseCase,
        updateReminderDateUseCase: DeleteReminderUseCase
    ): InjectionReminderPresenter {
        // Arguments go in declared order; the fourth is the DeleteReminderUseCase that
        // provideUpdateReminderDateUseCase returns.
        return InjectionReminderPresenter(
            trackEventUseCase,
            getReminderUseCase,
            saveReminderUseCase,
            updateReminderDateUseCase
        )
    }

    fun provideUpdateReminderDateUseCase(reminderService: ChangeListener): DeleteReminderUseCase {
        return DeleteReminderUseCase(reminderService)
    }

    fun provideGetReminderUseCase(reminderRepository: ReminderRepository): ReminderByTypeUseCase {
        return ReminderByTypeUseCase(reminderRepository)
    }

    /**
     * Receives the same tracker type the presenter needs, so one instance can serve both.
     */
    fun provideSaveReminderUseCase(
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase
    ): SaveReminderUseCase {
        return SaveReminderUseCase(reminderRepository, trackEventUseCase)
    }
}
