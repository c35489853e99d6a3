package app.di.factory6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.cycle4.FindCycleUseCase;
import app.cycle4.MarkPelriVelQuestionShownUseCase;

/**
 * Produces MarkPelriVelQuestionShownUseCase through PelriVelBlockModule, from a KeyValueStore
 * and a FindCycleUseCase.
 */
public final class ProvideCycleUseCaseFactory implements Factory<MarkPelriVelQuestionShownUseCase> {
    private final PelriVelBlockModule module;
    private final Provider<KeyValueStore> repositoryProvider;
    private final Provider<FindCycleUseCase> useCaseProvider;

    /**
     * Private constructor: instances come only from create.
     */
    private ProvideCycleUseCaseFactory(PelriVelBlockModule module, Provider<KeyValueStore> repositoryProvider,
                                       Provider<FindCycleUseCase> useCaseProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static ProvideCycleUseCaseFactory create(PelriVelBlockModule module, Provider<KeyValueStore> repositoryProvider,
                                                   Provider<FindCycleUseCase> useCaseProvider) {
        return new ProvideCycleUseCaseFactory(module, repositoryProvider, useCaseProvider);
    }

    /**
     * Static, so it needs no factory instance. The module's result is passed through Preconditions.checkNotNullFromProvides before
     * it is returned.
     */
    public static MarkPelriVelQuestionShownUseCase proxyProvide(PelriVelBlockModule instance, KeyValueStore repository, FindCycleUseCase useCase) {
        return Preconditions.checkNotNullFromProvides(instance.provideMarkPelriVelQuestionShownUseCase(repository, useCase));
    }

    @Override
    public MarkPelriVelQuestionShownUseCase get() {
        return proxyProvide(module, repositoryProvider.get(), useCaseProvider.get());
    }
}
