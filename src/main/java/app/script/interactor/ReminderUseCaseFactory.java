/*
 * Factory that builds a ScriptFlowUseCase from a locale use case and a ScriptResolver, both taken
 * from providers when get is called.
 */
package app.script.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import script.session.ScriptResolver;

public final class ReminderUseCaseFactory implements Factory<ScriptFlowUseCase> {
    private final Provider<GetScriptLocaleUseCase> scriptLocaleUseCaseProvider;

    private final Provider<ScriptResolver> scriptResolverProvider;

    private ReminderUseCaseFactory(Provider<GetScriptLocaleUseCase> scriptLocaleUseCaseProvider, Provider<ScriptResolver> scriptResolverProvider) {
        this.scriptLocaleUseCaseProvider = scriptLocaleUseCaseProvider;
        this.scriptResolverProvider = scriptResolverProvider;
    }

    /**
     * Because the constructor is private, this is the only entry point; the providers are stored
     * without being called.
     */
    public static ReminderUseCaseFactory create(Provider<GetScriptLocaleUseCase> scriptLocaleUseCase, Provider<ScriptResolver> scriptResolverProvider) {
        return new ReminderUseCaseFactory(scriptLocaleUseCase, scriptResolverProvider);
    }

    @Override
    public ScriptFlowUseCase get() {
        // Each get queries both providers, locale first and then resolver, and returns a new
        // ScriptFlowUseCase.
        return newInstance(scriptLocaleUseCaseProvider.get(), scriptResolverProvider.get());
    }

    public static ScriptFlowUseCase newInstance(GetScriptLocaleUseCase scriptLocaleUseCase, ScriptResolver scriptResolver) {
        return new ScriptFlowUseCase(scriptLocaleUseCase, scriptResolver);
    }
}
