package app.script.interactor;

import ah0.d_2;
import ah0.j_2;

/**
 * Stores only the provider; module.get() runs on each get(), never at construction.
 */
public final class PresenterFactory implements d_2<ScriptNodeResolver> {
    private final j_2<ScriptParamUseCase> module;

    private PresenterFactory(j_2<ScriptParamUseCase> module) {
        this.module = module;
    }

    @Override
    public ScriptNodeResolver get() {
        // Each call builds a new ScriptNodeResolver.
        return newInstance(module.get());
    }

    public static PresenterFactory create(j_2<ScriptParamUseCase> module) {
        return new PresenterFactory(module);
    }

    /**
     * Lets callers build a resolver from a ready use case without a provider.
     */
    public static ScriptNodeResolver newInstance(ScriptParamUseCase scriptParamUseCase) {
        return new ScriptNodeResolver(scriptParamUseCase);
    }
}
