/*
 * Dagger module that supplies the ring reminder presenter with four use cases: event tracking,
 * reminder lookup by type, save and delete. Lookup and save are built on ReminderRepository, save
 * also takes TrackEventUseCase, and delete wraps a ChangeListener. Unlike the multitime module, it
 * wires in no notification-permission check.
 */
package reminder.ring.di

import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.content2.TrackEventUseCase
import app.reminder.interactor.DeleteReminderUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import com.gartavio.womancalendar.reminder.dradario.ring.mvp.RingReminderPresenter
import dagger.Module
import dagger.Provides

@Module
class RingReminderModule {

    @Provides
    fun provideRingReminderPresenter(
        trackEventUseCase: TrackEventUseCase,
        getReminderUseCase: ReminderByTypeUseCase,
        saveReminderUseCase: SaveReminderUseCase,
        updateReminderDateUseCase: DeleteReminderUseCase,
    ): RingReminderPresenter {
        // These four arguments are positional and must match the presenter constructor's order.
        return RingReminderPresenter(
            trackEventUseCase,
            getReminderUseCase,
            saveReminderUseCase,
            updateReminderDateUseCase
        )
    }

    @Provides
    fun provideGetReminderUseCase(
        reminderRepository: ReminderRepository
    ): ReminderByTypeUseCase {
        return ReminderByTypeUseCase(reminderRepository)
    }

    @Provides
    fun provideSaveReminderUseCase(
        reminderRepository: ReminderRepository,
        trackEventUseCase: TrackEventUseCase
    ): SaveReminderUseCase {
        return SaveReminderUseCase(reminderRepository, trackEventUseCase)
    }

    /**
     * The DeleteReminderUseCase built here reaches the presenter through its
     * updateReminderDateUseCase parameter.
     */
    @Provides
    fun provideUpdateReminderDateUseCase(reminderService: ChangeListener): DeleteReminderUseCase {
        return DeleteReminderUseCase(reminderService)
    }
}
