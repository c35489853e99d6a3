package app.di.factory6;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import app.cycle4.FindCycleUseCase;
import app.cycle4.MarkPelriVelQuestionShownUseCase;

/**
 * Produces MarkPelriVelQuestionShownUseCase through PelriVelBlockModule, from a KeyValueStore
 * and a FindCycleUseCase.
 */
public final class ProvideCycleUseCaseFactory implements d_2<MarkPelriVelQuestionShownUseCase> {
    private final PelriVelBlockModule module;
    private final j_2<KeyValueStore> repositoryProvider;
    private final j_2<FindCycleUseCase> useCaseProvider;

    /**
     * Private constructor: instances come only from create.
     */
    private ProvideCycleUseCaseFactory(PelriVelBlockModule module, j_2<KeyValueStore> repositoryProvider,
                                       j_2<FindCycleUseCase> useCaseProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static ProvideCycleUseCaseFactory create(PelriVelBlockModule module, j_2<KeyValueStore> repositoryProvider,
                                                   j_2<FindCycleUseCase> useCaseProvider) {
        return new ProvideCycleUseCaseFactory(module, repositoryProvider, useCaseProvider);
    }

    /**
     * Static, so it needs no factory instance. The module's result is passed through i_2.f before
     * it is returned.
     */
    public static MarkPelriVelQuestionShownUseCase proxyProvide(PelriVelBlockModule instance, KeyValueStore repository, FindCycleUseCase useCase) {
        return i_2.f(instance.provideMarkPelriVelQuestionShownUseCase(repository, useCase));
    }

    @Override
    public MarkPelriVelQuestionShownUseCase get() {
        return proxyProvide(module, repositoryProvider.get(), useCaseProvider.get());
    }
}
