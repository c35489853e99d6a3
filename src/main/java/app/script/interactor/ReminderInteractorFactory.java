/*
 * Factory that assembles a SubmitScriptInputUseCase from two providers, one for the message-node
 * resolver use case and one for the memory updater. create stores the providers; each get call
 * queries both and passes the results to newInstance. newInstance also serves callers that already
 * hold both objects.
 */
package app.script.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReminderInteractorFactory implements Factory<SubmitScriptInputUseCase> {
    private final Provider<ResolveScriptMessageNodeUseCase> resolveScriptMessageNodeUseCaseProvider;

    private final Provider<MemoryUpdater> memoryUpdaterProvider;

    private ReminderInteractorFactory(Provider<ResolveScriptMessageNodeUseCase> resolveScriptMessageNodeUseCaseProvider, Provider<MemoryUpdater> memoryUpdaterSingletonProvider) {
        this.resolveScriptMessageNodeUseCaseProvider = resolveScriptMessageNodeUseCaseProvider;
        // The parameter name says singleton, but the field holds whatever provider is passed, so
        // whether the updater is shared depends on that provider.
        this.memoryUpdaterProvider = memoryUpdaterSingletonProvider;
    }

    public static ReminderInteractorFactory create(Provider<ResolveScriptMessageNodeUseCase> resolveScriptMessageNodeUseCase,
                                                   Provider<MemoryUpdater> memoryUpdaterSingletonProvider) {
        return new ReminderInteractorFactory(resolveScriptMessageNodeUseCase, memoryUpdaterSingletonProvider);
    }

    @Override
    public SubmitScriptInputUseCase get() {
        // Providers are queried in field order, resolver first and then memory updater, and each
        // call builds a fresh use case.
        return newInstance(resolveScriptMessageNodeUseCaseProvider.get(), memoryUpdaterProvider.get());
    }

    public static SubmitScriptInputUseCase newInstance(ResolveScriptMessageNodeUseCase resolveScriptMessageNodeUseCase, MemoryUpdater memoryUpdater) {
        return new SubmitScriptInputUseCase(resolveScriptMessageNodeUseCase, memoryUpdater);
    }
}
