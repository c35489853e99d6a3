/*
 * Builds reminder use cases from the dependencies passed in and keeps no state, so every call
 * creates a new instance. The tracking provider forwards its three arguments positionally, in
 * parameter order.
 */
package app.reminder.di

import app.content2.TrackEventUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.UpdateReminderUseCase

class ReminderModule {

    fun provideGetReminderUseCase(reminderRepository: ReminderRepository): ReminderByTypeUseCase {
        return ReminderByTypeUseCase(reminderRepository)
    }

    fun provideReminderTrackingUseCase(
        reminderService: ChangeListener,
        trackEventUseCase: TrackEventUseCase,
        reminderRepository: ReminderRepository,
    ): UpdateReminderUseCase {
        return UpdateReminderUseCase(
            reminderService, trackEventUseCase, reminderRepository
        )
    }
}
