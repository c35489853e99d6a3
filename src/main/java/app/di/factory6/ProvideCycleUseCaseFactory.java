/*
 * Dagger factory for MarkPeriodLateQuestionShownUseCase, which PeriodLateBlockModule builds from a
 * KeyValueStore and a FindCycleUseCase. It stores the module and two providers, and neither
 * dependency is fetched until get() is called. get() resolves both and forwards them to the static
 * proxyProvide.
 */
package app.di.factory6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.cycle4.FindCycleUseCase;
import app.cycle4.MarkPeriodLateQuestionShownUseCase;

public final class ProvideCycleUseCaseFactory implements Factory<MarkPeriodLateQuestionShownUseCase> {
    private final PeriodLateBlockModule module;
    private final Provider<KeyValueStore> repositoryProvider;
    private final Provider<FindCycleUseCase> useCaseProvider;

    private ProvideCycleUseCaseFactory(PeriodLateBlockModule module, Provider<KeyValueStore> repositoryProvider,
                                       Provider<FindCycleUseCase> useCaseProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static ProvideCycleUseCaseFactory create(PeriodLateBlockModule module, Provider<KeyValueStore> repositoryProvider,
                                                   Provider<FindCycleUseCase> useCaseProvider) {
        return new ProvideCycleUseCaseFactory(module, repositoryProvider, useCaseProvider);
    }

    /**
     * Static, so it needs no factory instance. The module's result is passed through Preconditions.checkNotNullFromProvides before
     * it is returned.
     */
    public static MarkPeriodLateQuestionShownUseCase proxyProvide(PeriodLateBlockModule instance, KeyValueStore repository, FindCycleUseCase useCase) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException
        // rather than letting null reach the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideMarkPeriodLateQuestionShownUseCase(repository, useCase));
    }

    @Override
    public MarkPeriodLateQuestionShownUseCase get() {
        // The store is fetched before the use case, in argument order, and each get() asks both
        // providers again.
        return proxyProvide(module, repositoryProvider.get(), useCaseProvider.get());
    }
}
