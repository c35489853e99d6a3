package app.di.repository;

import reminder.GetReminderUseCase2;
import reminder.data.ReminderRepository;

import yh0.d_2;
import yh0.i_2;

public final class StoreFactory implements d_2<GetReminderUseCase2> {
    /**
     * Static only. The ReminderRepository goes straight to provideGetReminderUseCase.
     */
    public static GetReminderUseCase2 provideStore(DataModule dataModule, ReminderRepository reminderSource) {
        return i_2.f(dataModule.provideGetReminderUseCase(reminderSource));
    }
}
