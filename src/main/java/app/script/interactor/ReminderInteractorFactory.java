package app.script.interactor;

import ah0.d_2;
import ah0.j_2;

/**
 * Holds providers for the node use case and the MemoryUpdater. Both are queried on every get().
 */
public final class ReminderInteractorFactory implements d_2<SubmitScriptInputUseCase> {
    private final j_2<ResolveScriptMessageNodeUseCase> resolveScriptMessageNodeUseCaseProvider;

    private final j_2<MemoryUpdater> memoryUpdaterProvider;

    private ReminderInteractorFactory(j_2<ResolveScriptMessageNodeUseCase> resolveScriptMessageNodeUseCaseProvider, j_2<MemoryUpdater> memoryUpdaterSingletonProvider) {
        this.resolveScriptMessageNodeUseCaseProvider = resolveScriptMessageNodeUseCaseProvider;
        // Whether the MemoryUpdater is shared depends on the provider passed in. ModuleFactory
        // creates a new one per get().
        this.memoryUpdaterProvider = memoryUpdaterSingletonProvider;
    }

    public static ReminderInteractorFactory create(j_2<ResolveScriptMessageNodeUseCase> resolveScriptMessageNodeUseCase,
                                                   j_2<MemoryUpdater> memoryUpdaterSingletonProvider) {
        return new ReminderInteractorFactory(resolveScriptMessageNodeUseCase, memoryUpdaterSingletonProvider);
    }

    @Override
    public SubmitScriptInputUseCase get() {
        return newInstance(resolveScriptMessageNodeUseCaseProvider.get(), memoryUpdaterProvider.get());
    }

    public static SubmitScriptInputUseCase newInstance(ResolveScriptMessageNodeUseCase resolveScriptMessageNodeUseCase, MemoryUpdater memoryUpdater) {
        // Argument order follows the SubmitScriptInputUseCase constructor.
        return new SubmitScriptInputUseCase(resolveScriptMessageNodeUseCase, memoryUpdater);
    }
}
