package questionfactory;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.common.KeyValueStore;

import questions.symptoms.MarkSyteRenShownUseCase;

/**
 * Supplies MarkSyteRenShownUseCase built by QuestionFactoryModule from a KeyValueStore;
 * keeps no instance, so each get() builds again.
 */
public final class NoteAnalysisRepositoryFactory implements d_2<MarkSyteRenShownUseCase> {
    private final QuestionFactoryModule module;
    private final j_2<KeyValueStore> repositoryProvider;

    private NoteAnalysisRepositoryFactory(QuestionFactoryModule module, j_2<KeyValueStore> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static NoteAnalysisRepositoryFactory create(QuestionFactoryModule module, j_2<KeyValueStore> repositoryProvider) {
        return new NoteAnalysisRepositoryFactory(module, repositoryProvider);
    }

    /**
     * Static, so it can be used without a factory instance once the store is resolved.
     */
    public static MarkSyteRenShownUseCase provideRepository(QuestionFactoryModule instance, KeyValueStore repository) {
        return i_2.f(instance.provideMarkSyteRenShownUseCase(repository));
    }

    @Override
    public MarkSyteRenShownUseCase get() {
        return provideRepository(module, repositoryProvider.get());
    }
}
