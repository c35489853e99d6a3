/*
 * Supplies the ovulation reminder settings presenter and the reminder use cases it needs to
 * Dagger. Each provider builds a new instance from repository or listener dependencies, because
 * none of the methods carries a scope annotation.
 */
package app.lorvenia

import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.content2.TrackEventUseCase
import app.reminder.interactor.DeleteReminderUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import com.gartavio.womancalendar.reminder.ovulation.mvp.OvulationReminderSettingsPresenter
import dagger.Module
import dagger.Provides

@Module
class OvulationReminderModule {

    @Provides
    fun provideGetReminderUseCase(reminderRepository: ReminderRepository): ReminderByTypeUseCase {
        return ReminderByTypeUseCase(reminderRepository)
    }

    /**
     * The analytics parameter type is analytics.TrackEventUseCase, not the imported app.content2
     * TrackEventUseCase that the save use case receives. The DeleteReminderUseCase arrives under
     * the name updateReminderDateUseCase.
     */
    @Provides
    fun providePresenter(
        trackEventUseCase: analytics.TrackEventUseCase,
        getReminderUseCase: ReminderByTypeUseCase,
        saveReminderUseCase: SaveReminderUseCase,
        updateReminderDateUseCase: DeleteReminderUseCase
    ): OvulationReminderSettingsPresenter {
        return OvulationReminderSettingsPresenter(
            trackEventUseCase,
            getReminderUseCase,
            saveReminderUseCase,
            updateReminderDateUseCase
        )
    }

    @Provides
    fun provideSaveReminderUseCase(
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase
    ): SaveReminderUseCase {
        return SaveReminderUseCase(reminderRepository, trackEventUseCase)
    }

    @Provides
    fun provideUpdateReminderDateUseCase(reminderService: ChangeListener): DeleteReminderUseCase {
        return DeleteReminderUseCase(reminderService)
    }
}
