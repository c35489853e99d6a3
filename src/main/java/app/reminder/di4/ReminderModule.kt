/*
 * Dagger module that builds a ReminderScheduler from a ChangeListener, TrackEventUseCase and
 * ReminderRepository taken from the graph. The method has no scope annotation, so each injection
 * gets a new instance.
 */
package app.reminder.di4

import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.content2.TrackEventUseCase
import dagger.Module
import dagger.Provides
import reminder2.ReminderScheduler

@Module
class ReminderModule {
    @Provides
    fun provideReminderUseCase(
        reminderService: ChangeListener,
        trackEventUseCase: TrackEventUseCase,
        reminderRepository: ReminderRepository
    ): ReminderScheduler {
        return ReminderScheduler(
            reminderService, trackEventUseCase,
            reminderRepository
        )
    }
}
