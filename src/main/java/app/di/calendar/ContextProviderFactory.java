package app.di.calendar;

import app.tag.TagRepository;

import notes.GetSymptomNotesCountForDayUseCase;

import app.notes2.NoteDao;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * This produces GetSymptomNotesCountForDayUseCase from a TagRepository and a NoteDao.
 * ItemRepositoryFactory uses the result.
 */
public final class ContextProviderFactory implements d_2<GetSymptomNotesCountForDayUseCase> {
    private final EditModeModule module;
    private final j_2<TagRepository> trackerProvider;
    private final j_2<NoteDao> resolverProvider;

    private ContextProviderFactory(EditModeModule module, j_2<TagRepository> trackerProvider, j_2<NoteDao> resolverProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
        this.resolverProvider = resolverProvider;
    }

    public static ContextProviderFactory create(EditModeModule module, j_2<TagRepository> trackerProvider, j_2<NoteDao> resolverProvider) {
        return new ContextProviderFactory(module, trackerProvider, resolverProvider);
    }

    public static GetSymptomNotesCountForDayUseCase provideContextProvider(EditModeModule module, TagRepository tracker, NoteDao resolver) {
        // The TagRepository comes before the NoteDao to match
        // module.provideSymptomNotesCountUseCase. The names tracker and resolver do not describe
        // those types.
        return i_2.f(module.provideSymptomNotesCountUseCase(tracker, resolver));
    }

    @Override
    public GetSymptomNotesCountForDayUseCase get() {
        return provideContextProvider(module, trackerProvider.get(), resolverProvider.get());
    }
}
