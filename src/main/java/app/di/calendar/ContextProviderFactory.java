package app.di.calendar;

import app.analytics2.TagRepository;

import notes.GetSymptomNotesCountForDayUseCase;

import app.notifications.TextNoteRepository;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * This produces GetSymptomNotesCountForDayUseCase from a TagRepository and a TextNoteRepository.
 * ItemRepositoryFactory uses the result.
 */
public final class ContextProviderFactory implements d_2<GetSymptomNotesCountForDayUseCase> {
    private final EditModeModule module;
    private final j_2<TagRepository> trackerProvider;
    private final j_2<TextNoteRepository> resolverProvider;

    private ContextProviderFactory(EditModeModule module, j_2<TagRepository> trackerProvider, j_2<TextNoteRepository> resolverProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
        this.resolverProvider = resolverProvider;
    }

    public static ContextProviderFactory create(EditModeModule module, j_2<TagRepository> trackerProvider, j_2<TextNoteRepository> resolverProvider) {
        return new ContextProviderFactory(module, trackerProvider, resolverProvider);
    }

    public static GetSymptomNotesCountForDayUseCase provideContextProvider(EditModeModule module, TagRepository tracker, TextNoteRepository resolver) {
        // The TagRepository comes before the TextNoteRepository to match
        // module.provideSymptomNotesCountUseCase. The names tracker and resolver do not describe
        // those types.
        return i_2.f(module.provideSymptomNotesCountUseCase(tracker, resolver));
    }

    @Override
    public GetSymptomNotesCountForDayUseCase get() {
        return provideContextProvider(module, trackerProvider.get(), resolverProvider.get());
    }
}
