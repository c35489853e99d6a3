package app.di.calendar;

import app.tags.question.CanShowSyteRenAfterEditPeriodUseCase;

import session.usecase.SessionFetchAction;

import notes.GetSymptomNotesCountForDayUseCase;

import storage.Storage;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * This produces CanShowSyteRenAfterEditPeriodUseCase. Its input
 * GetSymptomNotesCountForDayUseCase is the type ContextProviderFactory supplies.
 */
public final class ItemRepositoryFactory implements d_2<CanShowSyteRenAfterEditPeriodUseCase> {
    private final EditModeModule module;
    private final j_2<Storage> settingsProvider;
    private final j_2<GetSymptomNotesCountForDayUseCase> contextProvider;
    private final j_2<SessionFetchAction> clockProvider;

    private ItemRepositoryFactory(EditModeModule module, j_2<Storage> settingsProvider, j_2<GetSymptomNotesCountForDayUseCase> contextProvider, j_2<SessionFetchAction> clockProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
    }

    public static ItemRepositoryFactory create(EditModeModule module, j_2<Storage> settingsProvider, j_2<GetSymptomNotesCountForDayUseCase> contextProvider, j_2<SessionFetchAction> clockProvider) {
        return new ItemRepositoryFactory(module, settingsProvider, contextProvider, clockProvider);
    }

    /**
     * The order Storage, notes-count use case, SessionFetchAction must match
     * module.provideCanShowSyteRenUseCase. The names settings, context and clock are only
     * labels.
     */
    public static CanShowSyteRenAfterEditPeriodUseCase provideItemRepository(EditModeModule module, Storage settings, GetSymptomNotesCountForDayUseCase context, SessionFetchAction clock) {
        return i_2.f(module.provideCanShowSyteRenUseCase(settings, context, clock));
    }

    @Override
    public CanShowSyteRenAfterEditPeriodUseCase get() {
        // All three providers are queried again on every call.
        return provideItemRepository(module, settingsProvider.get(), contextProvider.get(), clockProvider.get());
    }
}
