/*
 * Dagger module that wires reminder and cycle use cases into a chain. ReminderRepository and
 * ChangeListener feed both ActivatePeriodEndReminderUseCase and PrevCycleReminderUpdater. Those
 * two, together with FindCycleUseCase, are combined into UpdateRemindersAfterCycleChangedUseCase.
 * The CycleStartUseCase built here from the cycle repository is the cycle input
 * PrevCycleReminderUpdater receives. No provider is scoped, so every injection builds fresh
 * instances down the chain.
 */
package reminders.di

import analytics.SetParamsTask
import app.billing.StoryRepository
import app.common.KeyValueStore
import app.cycle3.CycleEntityRepository
import app.cycle4.CycleStartUseCase
import app.cycle4.FindCycleUseCase
import app.cycle4.GetNextCycleUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.params3.UpdateCycleProductParamUseCase
import app.reminder.interactor.UpdateRemindersAfterCycleChangedUseCase
import app.story.UpdateStoryUseCase
import dagger.Module
import dagger.Provides
import reminder.usecase.ActivatePeriodEndReminderUseCase
import reminder2.PrevCycleReminderUpdater

@Module
class RemindersCycleModule {
    /**
     * Among the use cases built in this module, only this one receives the key-value store.
     */
    @Provides
    fun provideActivateReminderUseCase(
        reminderRepository: ReminderRepository,
        keyValueStorage: KeyValueStore,
        reminderService: ChangeListener,
    ): ActivatePeriodEndReminderUseCase {
        return ActivatePeriodEndReminderUseCase(
            reminderRepository,
            keyValueStorage,
            reminderService,
        )
    }

    /**
     * This binding feeds provideUpdateCycleReportStateUseCase, which receives it as
     * getPrevCycleUseCase.
     */
    @Provides
    fun provideGetCycleUseCase(cycleRepository: CycleEntityRepository): CycleStartUseCase {
        return CycleStartUseCase(cycleRepository)
    }

    /**
     * UpdateStoryUseCase is bound here, but no provider in this module consumes it.
     */
    @Provides
    fun provideGetStoryUseCase(storyRepository: StoryRepository): UpdateStoryUseCase {
        return UpdateStoryUseCase(storyRepository)
    }

    /**
     * Depends only on bindings supplied from outside this module.
     */
    @Provides
    fun provideCycleStateUseCase(
        findCycleUseCase: FindCycleUseCase,
        getNextCycleUseCase: GetNextCycleUseCase,
        updateParamsUseCase: SetParamsTask,
    ): UpdateCycleProductParamUseCase {
        return UpdateCycleProductParamUseCase(
            findCycleUseCase,
            getNextCycleUseCase,
            updateParamsUseCase,
        )
    }

    @Provides
    fun provideUpdateCycleReportStateUseCase(
        getPrevCycleUseCase: CycleStartUseCase,
        reminderRepository: ReminderRepository,
        reminderService: ChangeListener,
    ): PrevCycleReminderUpdater {
        return PrevCycleReminderUpdater(getPrevCycleUseCase, reminderRepository, reminderService)
    }

    /**
     * Top of the chain: each request builds a new PrevCycleReminderUpdater and
     * ActivatePeriodEndReminderUseCase, and with them a new CycleStartUseCase. The shared
     * ChangeListener is passed both here and into both of those inner use cases.
     */
    @Provides
    fun provideCycleReportUseCase(
        reminderService: ChangeListener,
        findCycleUseCase: FindCycleUseCase,
        updateCycleReportStateUseCase: PrevCycleReminderUpdater,
        activatePeriodEndReminderUseCase: ActivatePeriodEndReminderUseCase,
    ): UpdateRemindersAfterCycleChangedUseCase {
        return UpdateRemindersAfterCycleChangedUseCase(
            reminderService,
            findCycleUseCase,
            updateCycleReportStateUseCase,
            activatePeriodEndReminderUseCase,
        )
    }
}
