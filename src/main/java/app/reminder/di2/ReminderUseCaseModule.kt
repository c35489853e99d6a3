package app.reminder.di2

import app.meta.ReminderRepository
import app.reminder.interactor.LoadReminderTypesUseCase
import app.reminder.interactor.ReminderListUseCase
import com.gartavio.womancalendar.reminder.list.mvp.ReminderListPresenter

/**
 * Plain factory methods. Each call builds a new instance, so nothing is shared between callers.
 */
class ReminderUseCaseModule {

    fun provideCheckRemindersUseCase(reminderRepository: ReminderRepository): LoadReminderTypesUseCase {
        return LoadReminderTypesUseCase(reminderRepository)
    }

    fun provideGetAllRemindersUseCase(reminderRepository: ReminderRepository): ReminderListUseCase {
        return ReminderListUseCase(reminderRepository)
    }

    /**
     * Takes the use cases as built by the two providers above.
     */
    fun provideReminderListPresenter(
        checkRemindersUseCase: LoadReminderTypesUseCase,
        getAllRemindersUseCase: ReminderListUseCase
    ): ReminderListPresenter {
        return ReminderListPresenter(checkRemindersUseCase, getAllRemindersUseCase)
    }
}
