/*
 * Dagger module that builds the period reminder settings presenter and the three reminder use
 * cases it needs, taking the repository, the ChangeListener (imported as ReminderService) and
 * TrackEventUseCase from elsewhere in the graph.
 */
package app.reminder.period

import app.content2.TrackEventUseCase
import app.reminder.interactor.ReminderByTypeUseCase as GetReminderUseCase
import app.meta.ReminderRepository
import app.meta.ChangeListener as ReminderService
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import com.gartavio.womancalendar.reminder.period.mvp.PeriodReminderSettingsPresenter
import dagger.Module
import dagger.Provides

@Module
class PeriodReminderModule {

    /**
     * The fourth parameter receives the DeleteReminderUseCase that
     * provideUpdateReminderDateUseCase below creates.
     */
    @Provides
    fun providePeriodReminderSettingsPresenter(
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: GetReminderUseCase,
        saveReminderUseCase: SaveReminderUseCase,
        updateReminderDateUseCase: DeleteReminderUseCase
    ): PeriodReminderSettingsPresenter {
        return PeriodReminderSettingsPresenter(
            trackEventUseCase,
            getReminderUseCase,
            saveReminderUseCase,
            updateReminderDateUseCase
        )
    }

    /**
     * None of these methods has a scope annotation, so Dagger runs them again for every injection
     * point, and each presenter gets fresh use case instances.
     */
    @Provides
    fun provideGetReminderUseCase(reminderRepository: ReminderRepository): GetReminderUseCase {
        return GetReminderUseCase(reminderRepository)
    }

    @Provides
    fun provideSaveReminderUseCase(
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase
    ): SaveReminderUseCase {
        return SaveReminderUseCase(reminderRepository, trackEventUseCase)
    }

    /**
     * The delete use case is built from the ChangeListener, not from ReminderRepository as the
     * other two are.
     */
    @Provides
    fun provideUpdateReminderDateUseCase(reminderService: ReminderService): DeleteReminderUseCase {
        return DeleteReminderUseCase(reminderService)
    }
}
