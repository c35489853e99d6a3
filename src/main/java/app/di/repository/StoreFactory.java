package app.di.repository;

import app.reminder.interactor.ReminderByTypeUseCase;
import reminder.data.ReminderRepository;

import yh0.d_2;
import yh0.i_2;

public final class StoreFactory implements d_2<ReminderByTypeUseCase> {
    /**
     * Static only. The ReminderRepository goes straight to provideGetReminderUseCase.
     */
    public static ReminderByTypeUseCase provideStore(DataModule dataModule, ReminderRepository reminderSource) {
        return i_2.f(dataModule.provideGetReminderUseCase(reminderSource));
    }
}
