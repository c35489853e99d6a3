/*
 * Dagger providers for the reminder list screen. The repository feeds both use cases, and the
 * presenter is built from the two use cases these methods return, so Dagger resolves the use cases
 * before the presenter.
 */
package app.reminder.di2

import app.meta.ReminderRepository
import app.experiments.DailyTasksAvailableUseCase
import app.reminder.interactor.LoadReminderTypesUseCase
import com.gartavio.womancalendar.reminder.list.mvp.ReminderListPresenter
import dagger.Module
import dagger.Provides
import reminder.ReminderListUseCase

/**
 * Providers for the reminder list screen. Each call builds a new instance, so nothing is shared between callers.
 */
@Module
class ReminderUseCaseModule {

    @Provides
    fun provideCheckRemindersUseCase(reminderRepository: ReminderRepository): LoadReminderTypesUseCase {
        return LoadReminderTypesUseCase(reminderRepository)
    }

    @Provides
    fun provideGetAllRemindersUseCase(
        reminderRepository: ReminderRepository,
        isDailyTasksAvailableUseCase: DailyTasksAvailableUseCase
    ): ReminderListUseCase {
        // Unlike the type loader above, the list use case also needs the daily-tasks availability
        // check.
        return ReminderListUseCase(reminderRepository, isDailyTasksAvailableUseCase)
    }

    @Provides
    fun provideReminderListPresenter(
        checkRemindersUseCase: LoadReminderTypesUseCase,
        getAllRemindersUseCase: ReminderListUseCase
    ): ReminderListPresenter {
        return ReminderListPresenter(checkRemindersUseCase, getAllRemindersUseCase)
    }
}
