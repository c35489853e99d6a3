/*
 * Dagger factory for PillPresenter, which PillModule builds from four use cases. Each get() asks
 * all four providers again, in the order track event, reminder by type, save, delete. It hands
 * them to providePresenter, which forwards them in that order to providePillPresenter and rejects
 * a null result through Preconditions.checkNotNullFromProvides. The constructor is private, so
 * instances come from create, whose parameters follow the constructor's order.
 */
package privanor.di;

import app.content2.TrackEventUseCase;
import app.reminder.interactor.DeleteReminderUseCase;
import app.reminder.interactor.ReminderByTypeUseCase;
import app.reminder.interactor.SaveReminderUseCase;

import com.gartavio.womancalendar.reminder.dradario.pills.mvp.PillPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterFactory implements Factory<PillPresenter> {
    private final PillModule module;

    private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

    private final Provider<ReminderByTypeUseCase> reminderByTypeUseCaseProvider;

    /**
     * Filled from the constructor parameter calendarUseCaseProvider; the types match and only the
     * names differ.
     */
    private final Provider<SaveReminderUseCase> saveReminderUseCaseProvider;

    private final Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider;


    private PresenterFactory(PillModule module,
            Provider<TrackEventUseCase> trackEventUseCaseProvider,
            Provider<ReminderByTypeUseCase> reminderByTypeUseCaseProvider,
            Provider<SaveReminderUseCase> calendarUseCaseProvider,
            Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider) {
        this.module = module;
        this.trackEventUseCaseProvider = trackEventUseCaseProvider;
        this.reminderByTypeUseCaseProvider = reminderByTypeUseCaseProvider;
        this.saveReminderUseCaseProvider = calendarUseCaseProvider;
        this.deleteReminderUseCaseProvider = deleteReminderUseCaseProvider;
    }

    @Override
    public PillPresenter get() {
        // The providers are asked here rather than in the constructor, so each presenter gets
        // whatever its providers supply at the moment of this call.
        return providePresenter(module, trackEventUseCaseProvider.get(),
                reminderByTypeUseCaseProvider.get(), saveReminderUseCaseProvider.get(),
                deleteReminderUseCaseProvider.get());
    }

    public static PresenterFactory create(PillModule module,
            Provider<TrackEventUseCase> trackEventUseCaseProvider,
            Provider<ReminderByTypeUseCase> getReminderUseCaseProvider,
            Provider<SaveReminderUseCase> saveReminderUseCaseProvider,
            Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider) {
        return new PresenterFactory(module, trackEventUseCaseProvider, getReminderUseCaseProvider,
                saveReminderUseCaseProvider, deleteReminderUseCaseProvider);
    }

    /**
     * Each use case has its own type, so the compiler catches a swapped argument anywhere along
     * this call chain.
     */
    public static PillPresenter providePresenter(PillModule module,
            TrackEventUseCase trackEventUseCase,
            ReminderByTypeUseCase getReminderUseCase,
            SaveReminderUseCase saveReminderUseCase,
            DeleteReminderUseCase deleteReminderUseCase) {
        return Preconditions.checkNotNullFromProvides(
                module.providePillPresenter(trackEventUseCase, getReminderUseCase,
                        saveReminderUseCase, deleteReminderUseCase));
    }
}
