/*
 * A Dagger module that builds the period-end reminder settings presenter along with the use cases
 * it needs. Dagger fills each `@Provides` parameter from another binding. The get, save and delete
 * use cases and `ActivatePeriodEndReminderUseCase` come from methods here. `FindCycleUseCase`,
 * both `TrackEventUseCase` types, `ReminderRepository`, the key-value store and `ChangeListener`
 * must be bound elsewhere in the graph. No method carries a scope annotation, so each request
 * builds a fresh instance.
 */
package reminder.periodend.di

import app.common.KeyValueStore as Storage
import app.meta.ReminderRepository
import app.meta.ChangeListener as ReminderService
import com.gartavio.womancalendar.reminder.periodEnd.mvp.PeriodEndReminderSettingsPresenter
import analytics.TrackEventUseCase
import dagger.Module
import dagger.Provides
import app.reminder.interactor.ReminderByTypeUseCase as GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import reminder.usecase.ActivatePeriodEndReminderUseCase
import app.cycle4.FindCycleUseCase

@Module
class PeriodEndReminderModule {

    @Provides
    fun providePeriodEndReminderSettingsPresenter(
        findCycleUseCase: FindCycleUseCase,
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: GetReminderUseCase,
        saveReminderUseCase: SaveReminderUseCase,
        updateReminderDateUseCase: DeleteReminderUseCase,
        activatePeriodEndReminderUseCase: ActivatePeriodEndReminderUseCase
    ): PeriodEndReminderSettingsPresenter {
        // The arguments are passed by position, so their order must match the presenter
        // constructor's parameter order.
        return PeriodEndReminderSettingsPresenter(
            findCycleUseCase,
            trackEventUseCase,
            getReminderUseCase,
            saveReminderUseCase,
            updateReminderDateUseCase,
            activatePeriodEndReminderUseCase
        )
    }

    /**
     * `ReminderService` here is the alias under which `ChangeListener` is imported.
     */
    @Provides
    fun provideActivatePeriodEndReminderUseCase(
        reminderRepository: ReminderRepository,
        keyValueStorage: Storage,
        reminderService: ReminderService
    ): ActivatePeriodEndReminderUseCase {
        return ActivatePeriodEndReminderUseCase(reminderRepository, keyValueStorage, reminderService)
    }

    @Provides
    fun provideGetReminderUseCase(reminderRepository: ReminderRepository): GetReminderUseCase {
        return GetReminderUseCase(reminderRepository)
    }

    /**
     * This takes `app.content2.TrackEventUseCase`, a different type from the
     * `analytics.TrackEventUseCase` the presenter receives, so each needs its own binding.
     */
    @Provides
    fun provideSaveReminderUseCase(
        reminderRepository: ReminderRepository,
        trackEventUseCase: app.content2.TrackEventUseCase
    ): SaveReminderUseCase {
        return SaveReminderUseCase(reminderRepository, trackEventUseCase)
    }

    /**
     * The method name and the presenter's parameter say "update reminder date", but the type built
     * and returned is `DeleteReminderUseCase`.
     */
    @Provides
    fun provideUpdateReminderDateUseCase(reminderService: ReminderService): DeleteReminderUseCase {
        return DeleteReminderUseCase(reminderService)
    }
}
