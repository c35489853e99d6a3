/*
 * Dagger factory that yields a MarkQuestionSymptomsShownUseCase. get pulls a KeyValueStore from
 * the provider and passes it, with the module, to provideRepository, which calls
 * provideMarkQuestionSymptomsShownUseCase.
 */
package questionfactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.KeyValueStore;

import questions.symptoms.MarkQuestionSymptomsShownUseCase;

public final class NoteAnalysisRepositoryFactory implements Factory<MarkQuestionSymptomsShownUseCase> {
    private final QuestionFactoryModule module;
    private final Provider<KeyValueStore> repositoryProvider;

    private NoteAnalysisRepositoryFactory(QuestionFactoryModule module, Provider<KeyValueStore> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static NoteAnalysisRepositoryFactory create(QuestionFactoryModule module, Provider<KeyValueStore> repositoryProvider) {
        return new NoteAnalysisRepositoryFactory(module, repositoryProvider);
    }

    public static MarkQuestionSymptomsShownUseCase provideRepository(QuestionFactoryModule instance, KeyValueStore repository) {
        // checkNotNullFromProvides throws when the module method returns null, so get never
        // returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideMarkQuestionSymptomsShownUseCase(repository));
    }

    @Override
    public MarkQuestionSymptomsShownUseCase get() {
        // No result is cached; each get builds a new use case through the module.
        return provideRepository(module, repositoryProvider.get());
    }
}
