/*
 * Builds the daily-task availability use case and the daily reminder sync. The sync takes the
 * availability use case as a constructor argument, so that object has to exist before the sync is
 * built.
 */
package dailytasks3

import analytics.TrackEventUseCase
import app.experiments.DailyTasksAvailableUseCase
import app.onboarding4.GetProfileUseCase
import app.meta.ReminderRepository
import app.meta.ChangeListener as ReminderService
import reminder2.DailyReminderSync
import storage.Storage

class DailyTasksModule {

    fun provideDailyTasksAvailability(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetProfileUseCase,
    ) = DailyTasksAvailableUseCase(keyValueStorage, trackEventUseCase, getProfileUseCase)

    /**
     * ReminderService here is app.meta.ChangeListener imported under an alias, not a separate
     * type.
     */
    fun provideReminderScheduler(
        reminderService: ReminderService,
        reminderRepository: ReminderRepository,
        isDailyTasksAvailableUseCase: DailyTasksAvailableUseCase,
    ) = DailyReminderSync(reminderService, reminderRepository, isDailyTasksAvailableUseCase)
}
