/*
 * Factory that wraps a ScriptNodeResolver from its provider in a new
 * ResolveScriptMessageNodeUseCase on each get.
 */
package app.script.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReminderRepositoryFactory implements Factory<ResolveScriptMessageNodeUseCase> {
    private final Provider<ScriptNodeResolver> provider;

    private ReminderRepositoryFactory(Provider<ScriptNodeResolver> provider) {
        this.provider = provider;
    }


    public static ReminderRepositoryFactory create(Provider<ScriptNodeResolver> provider) {
        return new ReminderRepositoryFactory(provider);
    }

    @Override
    public ResolveScriptMessageNodeUseCase get() {
        // The provider is called once per get; newInstance lets callers skip providers when they
        // already hold a resolver.
        return newInstance(provider.get());
    }

    public static ResolveScriptMessageNodeUseCase newInstance(ScriptNodeResolver scriptNodeResolver) {
        return new ResolveScriptMessageNodeUseCase(scriptNodeResolver);
    }
}
