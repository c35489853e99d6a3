package di.analysis;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.analytics2.TagRepository;
import app.library.HasAnyTagsUseCase;

/**
 * Supplies the HasAnyTagsUseCase built by NoteAnalysisModule from a TagRepository.
 */
public final class NoteAnalysisDataFactory implements d_2<HasAnyTagsUseCase> {
    private final NoteAnalysisModule module;

    private final j_2<TagRepository> dataProvider;

    private NoteAnalysisDataFactory(NoteAnalysisModule module, j_2<TagRepository> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static NoteAnalysisDataFactory create(NoteAnalysisModule module,
                                                 j_2<TagRepository> dataProvider) {
        return new NoteAnalysisDataFactory(module, dataProvider);
    }

    public static HasAnyTagsUseCase provideNoteAnalysisData(NoteAnalysisModule module,
                                                            TagRepository tagRepository) {
        return i_2.f(module.provideHasAnyTagsUseCase(tagRepository));
    }

    @Override
    public HasAnyTagsUseCase get() {
        return provideNoteAnalysisData(module, dataProvider.get());
    }
}
