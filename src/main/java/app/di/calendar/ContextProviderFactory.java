/*
 * Supplies GetSymptomNotesCountForDayUseCase on request: get resolves a TagRepository and a
 * TextNoteRepository and passes them through the static provideContextProvider to the module,
 * whose result must not be null.
 */
package app.di.calendar;

import app.analytics2.TagRepository;

import notes.GetSymptomNotesCountForDayUseCase;

import app.notifications.TextNoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * This produces GetSymptomNotesCountForDayUseCase from a TagRepository and a TextNoteRepository.
 * ItemRepositoryFactory uses the result.
 */
public final class ContextProviderFactory implements Factory<GetSymptomNotesCountForDayUseCase> {
    private final EditModeModule module;
    /**
     * trackerProvider yields the TagRepository and resolverProvider the TextNoteRepository.
     */
    private final Provider<TagRepository> trackerProvider;
    private final Provider<TextNoteRepository> resolverProvider;

    /**
     * Private; create is the only way to get an instance, and it stores the providers without
     * resolving them.
     */
    private ContextProviderFactory(EditModeModule module, Provider<TagRepository> trackerProvider, Provider<TextNoteRepository> resolverProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
        this.resolverProvider = resolverProvider;
    }

    public static ContextProviderFactory create(EditModeModule module, Provider<TagRepository> trackerProvider, Provider<TextNoteRepository> resolverProvider) {
        return new ContextProviderFactory(module, trackerProvider, resolverProvider);
    }

    public static GetSymptomNotesCountForDayUseCase provideContextProvider(EditModeModule module, TagRepository tracker, TextNoteRepository resolver) {
        // The TagRepository comes before the TextNoteRepository to match
        // module.provideSymptomNotesCountUseCase. The names tracker and resolver do not describe
        // those types.
        return Preconditions.checkNotNullFromProvides(module.provideSymptomNotesCountUseCase(tracker, resolver));
    }

    /**
     * Both providers are asked again on every call, and a null from the module becomes a
     * NullPointerException from checkNotNullFromProvides.
     */
    @Override
    public GetSymptomNotesCountForDayUseCase get() {
        return provideContextProvider(module, trackerProvider.get(), resolverProvider.get());
    }
}
