package app.script.interactor;

import ah0.d_2;
import ah0.j_2;

/**
 * Wraps one ScriptNodeResolver provider that is queried lazily.
 */
public final class ReminderRepositoryFactory implements d_2<ResolveScriptMessageNodeUseCase> {
    private final j_2<ScriptNodeResolver> provider;

    private ReminderRepositoryFactory(j_2<ScriptNodeResolver> provider) {
        this.provider = provider;
    }


    public static ReminderRepositoryFactory create(j_2<ScriptNodeResolver> provider) {
        return new ReminderRepositoryFactory(provider);
    }

    @Override
    public ResolveScriptMessageNodeUseCase get() {
        // Each call fetches a resolver and builds a new use case around it.
        return newInstance(provider.get());
    }

    public static ResolveScriptMessageNodeUseCase newInstance(ScriptNodeResolver scriptNodeResolver) {
        return new ResolveScriptMessageNodeUseCase(scriptNodeResolver);
    }
}
