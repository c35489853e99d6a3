/*
 * Factory methods that build reminder and predicted-cycle objects from the dependencies passed in.
 * Each call constructs a new instance, with no caching or state shared between calls.
 */
package reminders

import app.cycle3.PredictedCyclesService
import app.cycle4.UpdatePredictedCyclesUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import reminder.schedule.ReminderScheduler

class ReminderModule {

    fun provideReminderUseCase(
        reminderRepository: ReminderRepository
    ): ReminderByTypeUseCase {
        return ReminderByTypeUseCase(reminderRepository)
    }

    fun provideReminderSyncUseCase(
        reminderService: ChangeListener,
        reminderRepository: ReminderRepository,
        getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase
    ): ReminderScheduler {
        // Arguments are passed by position, so the order (listener, repository, days-since use
        // case) must match the ReminderScheduler constructor.
        return ReminderScheduler(
            reminderService,
            reminderRepository,
            getDaysSinceOnBoardingCompletedUseCase
        )
    }

    fun providePredictedCyclesUseCase(predictedCyclesService: PredictedCyclesService): UpdatePredictedCyclesUseCase {
        return UpdatePredictedCyclesUseCase(predictedCyclesService)
    }

}
