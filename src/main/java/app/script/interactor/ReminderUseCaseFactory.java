package app.script.interactor;

import ah0.d_2;
import ah0.j_2;

import script.session.ScriptResolver;

/**
 * Holds the locale and resolver providers; neither is queried before get().
 */
public final class ReminderUseCaseFactory implements d_2<ScriptFlowUseCase> {
    private final j_2<GetScriptLocaleUseCase> scriptLocaleUseCaseProvider;

    private final j_2<ScriptResolver> scriptResolverProvider;

    private ReminderUseCaseFactory(j_2<GetScriptLocaleUseCase> scriptLocaleUseCaseProvider, j_2<ScriptResolver> scriptResolverProvider) {
        this.scriptLocaleUseCaseProvider = scriptLocaleUseCaseProvider;
        this.scriptResolverProvider = scriptResolverProvider;
    }

    public static ReminderUseCaseFactory create(j_2<GetScriptLocaleUseCase> scriptLocaleUseCase, j_2<ScriptResolver> scriptResolverProvider) {
        return new ReminderUseCaseFactory(scriptLocaleUseCase, scriptResolverProvider);
    }

    @Override
    public ScriptFlowUseCase get() {
        // Both providers are queried on every call, and a new ScriptFlowUseCase results each time.
        return newInstance(scriptLocaleUseCaseProvider.get(), scriptResolverProvider.get());
    }

    /**
     * Builds directly from resolved dependencies without providers.
     */
    public static ScriptFlowUseCase newInstance(GetScriptLocaleUseCase scriptLocaleUseCase, ScriptResolver scriptResolver) {
        return new ScriptFlowUseCase(scriptLocaleUseCase, scriptResolver);
    }
}
