/*
 * Builds reminder use cases with plain factory methods, and each call returns a new instance. The
 * repository feeds the get and save use cases. Those two, together with the change listener and
 * event tracker, are combined into a ReminderUpdateUseCase.
 */
package app.reminder.di3

import app.content2.TrackEventUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder2.ReminderUpdateUseCase

class ReminderUseCaseModule {

    fun provideGetReminderUseCase(reminderRepository: ReminderRepository) =
        ReminderByTypeUseCase(reminderRepository)

    fun provideSaveReminderUseCase(
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase
    ) = SaveReminderUseCase(reminderRepository, trackEventUseCase)

    /**
     * Returns a ReminderUpdateUseCase and passes every argument by name, so this parameter order
     * need not match the constructor's.
     */
    fun provideReminderPresenter(
        reminderService: ChangeListener,
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: ReminderByTypeUseCase,
        saveReminderUseCase: SaveReminderUseCase
    ): ReminderUpdateUseCase =
        ReminderUpdateUseCase(
            reminderService = reminderService,
            trackEventUseCase = trackEventUseCase,
            getReminderUseCase = getReminderUseCase,
            saveReminderUseCase = saveReminderUseCase
        )
}
