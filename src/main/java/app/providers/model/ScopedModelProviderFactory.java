/*
 * Static helper that builds a ReminderRescheduleUseCase via
 * ReminderModule.provideReminderSyncUseCase from a ChangeListener, a TrackEventUseCase and a
 * ReminderRepository, throwing if the module returns null instead of an instance.
 */
package app.providers.model;

import dagger.internal.Preconditions;
import app.content2.TrackEventUseCase;
import app.meta.ChangeListener;
import app.meta.ReminderRepository;
import reminder.usecase.ReminderRescheduleUseCase;

public final class ScopedModelProviderFactory {
    public static ReminderRescheduleUseCase provide(ReminderModule reminderModule, ChangeListener changeListener, TrackEventUseCase trackEventUseCase, ReminderRepository reminderRepository) {
        return Preconditions.checkNotNullFromProvides(reminderModule.provideReminderSyncUseCase(changeListener, trackEventUseCase, reminderRepository));
    }
}
