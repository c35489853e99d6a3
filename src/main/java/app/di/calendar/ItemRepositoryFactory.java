/*
 * Supplies CanShowQuestionSymptomsAfterEditPeriodUseCase: get resolves a Storage, a
 * GetSymptomNotesCountForDayUseCase and a SessionFetchAction, and provideItemRepository passes
 * them to the module, throwing NullPointerException on a null result. The notes-count type is what
 * ContextProviderFactory produces, and Storage and SessionFetchAction also feed RepositoryFactory.
 */
package app.di.calendar;

import app.tags.question.CanShowQuestionSymptomsAfterEditPeriodUseCase;

import session.usecase.SessionFetchAction;

import notes.GetSymptomNotesCountForDayUseCase;

import storage.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ItemRepositoryFactory implements Factory<CanShowQuestionSymptomsAfterEditPeriodUseCase> {
    private final EditModeModule module;
    private final Provider<Storage> settingsProvider;
    private final Provider<GetSymptomNotesCountForDayUseCase> contextProvider;
    private final Provider<SessionFetchAction> clockProvider;

    /**
     * Private; create is the sole entry, and nothing is resolved at construction time.
     */
    private ItemRepositoryFactory(EditModeModule module, Provider<Storage> settingsProvider, Provider<GetSymptomNotesCountForDayUseCase> contextProvider, Provider<SessionFetchAction> clockProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
    }

    public static ItemRepositoryFactory create(EditModeModule module, Provider<Storage> settingsProvider, Provider<GetSymptomNotesCountForDayUseCase> contextProvider, Provider<SessionFetchAction> clockProvider) {
        return new ItemRepositoryFactory(module, settingsProvider, contextProvider, clockProvider);
    }

    /**
     * The order Storage, notes-count use case, SessionFetchAction must match
     * module.provideCanShowQuestionSymptomsUseCase. The names settings, context and clock are only
     * labels.
     */
    public static CanShowQuestionSymptomsAfterEditPeriodUseCase provideItemRepository(EditModeModule module, Storage settings, GetSymptomNotesCountForDayUseCase context, SessionFetchAction clock) {
        return Preconditions.checkNotNullFromProvides(module.provideCanShowQuestionSymptomsUseCase(settings, context, clock));
    }

    /**
     * All three providers are asked on every call, Storage first, so each call may yield a new use
     * case unless the providers or the module reuse objects.
     */
    @Override
    public CanShowQuestionSymptomsAfterEditPeriodUseCase get() {
        return provideItemRepository(module, settingsProvider.get(), contextProvider.get(), clockProvider.get());
    }
}
