/*
 * Dagger-style factory that builds a ScriptNodeResolver from a ScriptParamUseCase taken from the
 * stored provider.
 */
package app.script.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PresenterFactory implements Factory<ScriptNodeResolver> {
    private final Provider<ScriptParamUseCase> module;

    private PresenterFactory(Provider<ScriptParamUseCase> module) {
        this.module = module;
    }

    @Override
    public ScriptNodeResolver get() {
        // The provider is queried on each get, so every call builds a new resolver, and resolvers
        // share a parameter only if the provider returns the same one.
        return newInstance(module.get());
    }

    public static PresenterFactory create(Provider<ScriptParamUseCase> module) {
        return new PresenterFactory(module);
    }

    public static ScriptNodeResolver newInstance(ScriptParamUseCase scriptParamUseCase) {
        return new ScriptNodeResolver(scriptParamUseCase);
    }
}
