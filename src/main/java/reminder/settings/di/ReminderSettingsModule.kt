/*
 * Dagger module that provides reminder lookup by type and a ReminderScheduleUseCase for reminder
 * settings. Both read the same ReminderRepository binding, and the schedule use case also takes a
 * ChangeListener and GetUserUseCase.
 */
package reminder.settings.di

import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.profile.interactor.GetUserUseCase
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder3.ReminderScheduleUseCase
import dagger.Module
import dagger.Provides

@Module
class ReminderSettingsModule {

    @Provides
    fun provideGetReminderUseCase(reminderRepository: ReminderRepository): ReminderByTypeUseCase {
        return ReminderByTypeUseCase(reminderRepository)
    }

    @Provides
    fun provideReminderSyncUseCase(
        reminderService: ChangeListener,
        getProfileUseCase: GetUserUseCase,
        reminderRepository: ReminderRepository
    ): ReminderScheduleUseCase {
        // Constructor arguments are positional: the listener, then the user lookup, then the
        // repository.
        return ReminderScheduleUseCase(reminderService, getProfileUseCase, reminderRepository)
    }
}
