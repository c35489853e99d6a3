/*
 * Static helper returning the module's SaveReminderUseCase for a ReminderRepository and a
 * TrackEventUseCase; a null from ReminderUseCaseModule is turned into a NullPointerException.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.content2.TrackEventUseCase;
import app.meta.ReminderRepository;
import app.reminder.interactor.SaveReminderUseCase;

public final class UseCaseProviderFactory {


    public static SaveReminderUseCase provide(ReminderUseCaseModule module, ReminderRepository reminderRepository, TrackEventUseCase trackEventUseCase) {
        return Preconditions.checkNotNullFromProvides(
                module.provideSaveReminderUseCase(reminderRepository, trackEventUseCase));
    }


}
