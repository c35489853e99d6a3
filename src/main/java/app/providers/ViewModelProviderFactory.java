/*
 * Static helper that assembles an UpdateOvulationDateUseCase from eight collaborators through
 * ReminderUseCaseModule.provideReminderInteractor. Three of its inputs are the types produced by
 * helpers in this package: ReminderByTypeUseCase by RepositoryProviderFactory, SaveReminderUseCase
 * by UseCaseProviderFactory, and IsNotificationsEnabledUseCase by ServiceProviderFactory. Those
 * values must be in hand before this call.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.content2.TrackEventUseCase;
import app.cycle4.FindCycleUseCase;
import app.cycle4.GetCycleInfoUseCase;
import app.cycle4.GetNextCycleUseCase;
import app.meta.ChangeListener;
import app.permission2.IsNotificationsEnabledUseCase;
import app.reminder.interactor.ReminderByTypeUseCase;
import app.reminder.interactor.SaveReminderUseCase;
import app.reminder.interactor.UpdateOvulationDateUseCase;

public final class ViewModelProviderFactory {

    public static UpdateOvulationDateUseCase provide(ReminderUseCaseModule module,
                                                     ChangeListener changeListener,
                                                     ReminderByTypeUseCase reminderByTypeUseCase,
                                                     SaveReminderUseCase saveReminderUseCase,
                                                     TrackEventUseCase trackEventUseCase,
                                                     GetNextCycleUseCase getNextCycleUseCase,
                                                     FindCycleUseCase findCycleUseCase,
                                                     GetCycleInfoUseCase getCycleInfoUseCase,
                                                     IsNotificationsEnabledUseCase isNotificationsEnabledUseCase) {
        // Arguments go to the module in declaration order. All eight have distinct types, so a
        // mismatched order would not compile. A null result raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                module.provideReminderInteractor(changeListener, reminderByTypeUseCase, saveReminderUseCase, trackEventUseCase, getNextCycleUseCase, findCycleUseCase, getCycleInfoUseCase, isNotificationsEnabledUseCase));
    }
}
