package questionfactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.KeyValueStore;

import questions.symptoms.MarkSyteRenShownUseCase;

/**
 * Supplies MarkSyteRenShownUseCase built by QuestionFactoryModule from a KeyValueStore;
 * keeps no instance, so each get() builds again.
 */
public final class NoteAnalysisRepositoryFactory implements Factory<MarkSyteRenShownUseCase> {
    private final QuestionFactoryModule module;
    private final Provider<KeyValueStore> repositoryProvider;

    private NoteAnalysisRepositoryFactory(QuestionFactoryModule module, Provider<KeyValueStore> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static NoteAnalysisRepositoryFactory create(QuestionFactoryModule module, Provider<KeyValueStore> repositoryProvider) {
        return new NoteAnalysisRepositoryFactory(module, repositoryProvider);
    }

    /**
     * Static, so it can be used without a factory instance once the store is resolved.
     */
    public static MarkSyteRenShownUseCase provideRepository(QuestionFactoryModule instance, KeyValueStore repository) {
        return Preconditions.checkNotNullFromProvides(instance.provideMarkSyteRenShownUseCase(repository));
    }

    @Override
    public MarkSyteRenShownUseCase get() {
        return provideRepository(module, repositoryProvider.get());
    }
}
