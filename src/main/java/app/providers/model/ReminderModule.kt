/*
 * Factory methods that build reminder use cases from the dependencies passed in. Each call creates
 * a new instance, so the caller decides whether instances are shared.
 */
package app.providers.model

import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.reminder.interactor.ReminderByTypeUseCase
import app.content2.TrackEventUseCase
import reminder.usecase.ReminderRescheduleUseCase

class ReminderModule {
    fun provideReminderInteractor(reminderRepository: ReminderRepository): ReminderByTypeUseCase {
        return ReminderByTypeUseCase(reminderRepository)
    }

    fun provideReminderSyncUseCase(
        reminderService: ChangeListener,
        trackEventUseCase: TrackEventUseCase,
        reminderRepository: ReminderRepository
    ): ReminderRescheduleUseCase {
        // The arguments are passed in constructor order: service, event tracker, repository.
        return ReminderRescheduleUseCase(
            reminderService, trackEventUseCase, reminderRepository
        )
    }
}
