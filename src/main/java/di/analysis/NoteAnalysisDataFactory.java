/*
 * Builds a HasAnyTagsUseCase for Dagger by passing a TagRepository from its provider into
 * NoteAnalysisModule.provideHasAnyTagsUseCase. create wires the factory once. Each get() fetches
 * the repository and calls the module again, and the factory keeps no instance itself.
 */
package di.analysis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics2.TagRepository;
import app.library.HasAnyTagsUseCase;

public final class NoteAnalysisDataFactory implements Factory<HasAnyTagsUseCase> {
    private final NoteAnalysisModule module;

    private final Provider<TagRepository> dataProvider;

    private NoteAnalysisDataFactory(NoteAnalysisModule module, Provider<TagRepository> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static NoteAnalysisDataFactory create(NoteAnalysisModule module,
                                                 Provider<TagRepository> dataProvider) {
        return new NoteAnalysisDataFactory(module, dataProvider);
    }

    public static HasAnyTagsUseCase provideNoteAnalysisData(NoteAnalysisModule module,
                                                            TagRepository tagRepository) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so consumers never receive null.
        return Preconditions.checkNotNullFromProvides(module.provideHasAnyTagsUseCase(tagRepository));
    }

    @Override
    public HasAnyTagsUseCase get() {
        return provideNoteAnalysisData(module, dataProvider.get());
    }
}
