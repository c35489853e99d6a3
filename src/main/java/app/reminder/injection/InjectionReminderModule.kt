/*
 * Builds the injection reminder presenter and the reminder use cases it needs. The three use-case
 * factories return exactly the types that providePresenter takes, so their results can be passed
 * into it. TrackEventUseCase goes to both the save use case and the presenter.
 */
package app.reminder.injection

import app.content2.TrackEventUseCase
import app.meta.ReminderRepository
import app.meta.ChangeListener as ReminderService
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import com.gartavio.womancalendar.reminder.dradario.injection.mvp.InjectionReminderPresenter

class InjectionReminderModule {

    fun provideGetReminderUseCase(
        reminderRepository: ReminderRepository,
    ) = ReminderByTypeUseCase(reminderRepository)

    /**
     * Produces a DeleteReminderUseCase built on the ReminderService.
     */
    fun provideUpdateReminderDateUseCase(
        reminderService: ReminderService,
    ) = DeleteReminderUseCase(reminderService)

    fun provideSaveReminderUseCase(
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase,
    ) = SaveReminderUseCase(reminderRepository, trackEventUseCase)

    /**
     * Arguments are passed through in constructor order.
     */
    fun providePresenter(
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: ReminderByTypeUseCase,
        saveReminderUseCase: SaveReminderUseCase,
        updateReminderDateUseCase: DeleteReminderUseCase,
    ) = InjectionReminderPresenter(
        trackEventUseCase, getReminderUseCase, saveReminderUseCase, updateReminderDateUseCase
    )
}
