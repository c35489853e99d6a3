/*
 * Dagger module that builds four use cases from dependencies the graph already holds; each
 * @Provides method passes its parameters straight into a constructor. The ScheduledCardTask made
 * here is itself a parameter of the EvbeLiaReminderUseCase provider, so both objects receive a
 * ChangeListener from the graph. No method carries a scope annotation, so Dagger calls a provider
 * again for each injection that needs its type.
 */
package app.di

import app.content2.TrackCycleDayUseCase
import app.content2.TrackEventUseCase
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import app.cycle4.FindCycleUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.reminder.interactor.EvbeLiaReminderUseCase
import dagger.Module
import dagger.Provides
import promo.reminder.ScheduledCardTask

@Module
public class UseCaseModule {

    @Provides
    public fun providePredictedCycles(
        cycleRepository: CycleEntityRepository,
        predictedCyclesService: PredictedCyclesService
    ): FindCycleUseCase {
        return FindCycleUseCase(cycleRepository, predictedCyclesService)
    }

    @Provides
    public fun provideRestoreEvbeLiaReminderUseCase(reminderService: ChangeListener): ScheduledCardTask {
        return ScheduledCardTask(reminderService)
    }

    @Provides
    public fun provideEvbeLiaReminderService(
        restoreEvbeLiaReminderUseCase: ScheduledCardTask,
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase,
        reminderService: ChangeListener
    ): EvbeLiaReminderUseCase {
        return EvbeLiaReminderUseCase(
            restoreEvbeLiaReminderUseCase,
            reminderRepository,
            trackEventUseCase,
            reminderService
        )
    }

    /**
     * FindDayOfCycleUseCase and TrackEventUseCase must be bound elsewhere in the graph, because
     * this module provides neither.
     */
    @Provides
    public fun provideDayOfCycleTrackingUseCase(
        cycleRepository: CycleEntityRepository,
        trackEventUseCase: TrackEventUseCase,
        findDayOfCycleUseCase: FindDayOfCycleUseCase
    ): TrackCycleDayUseCase {
        return TrackCycleDayUseCase(
            cycleRepository,
            trackEventUseCase,
            findDayOfCycleUseCase
        )
    }
}
