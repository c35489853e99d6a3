/*
 * Builds reminder and cycle use cases from the dependencies passed in. It keeps no state, so each
 * call returns a new instance. The ReminderByTypeUseCase from provideGetReminderUseCase is one of
 * the inputs that provideReminderInteractor needs, so callers can build it there and pass it
 * along.
 */
package a80

import app.content2.TrackEventUseCase
import app.cycle3.PredictedCyclesService
import app.cycle4.FindCycleUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetNextCycleUseCase
import app.cycle4.UpdatePredictedCyclesUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.reminder.delay.UpdateDelayDateUseCase
import app.reminder.interactor.ReminderByTypeUseCase

class ReminderUseCaseModule {

    fun provideGetReminderUseCase(reminderRepository: ReminderRepository): ReminderByTypeUseCase {
        return ReminderByTypeUseCase(reminderRepository)
    }

    fun provideReminderInteractor(
        reminderService: ChangeListener,
        findCycleUseCase: FindCycleUseCase,
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: ReminderByTypeUseCase,
        reminderRepository: ReminderRepository,
        getCycleInfoUseCase: GetCycleInfoUseCase,
        getNextCycleUseCase: GetNextCycleUseCase,
        findDayOfCycleUseCase: FindDayOfCycleUseCase,
    ): UpdateDelayDateUseCase {
        // Arguments are forwarded positionally in parameter order, so they must keep matching the
        // constructor's order if either one changes.
        return UpdateDelayDateUseCase(
            reminderService, findCycleUseCase, trackEventUseCase, getReminderUseCase, reminderRepository,
            getCycleInfoUseCase, getNextCycleUseCase, findDayOfCycleUseCase
        )
    }

    fun provideFindPredictedCyclesUseCase(predictedCyclesService: PredictedCyclesService): UpdatePredictedCyclesUseCase {
        return UpdatePredictedCyclesUseCase(predictedCyclesService)
    }
}
