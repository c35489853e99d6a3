/*
 * Factory that builds a CreateScriptSessionUseCase from three dependencies, each reached through
 * its own provider: the locale use case, the message-node resolver use case and a ScriptResolver.
 * create keeps the providers, and get pulls one value from each and passes them to newInstance.
 * newInstance is the plain constructor call for callers with ready objects.
 */
package app.script.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import script.session.ScriptResolver;

public final class ReminderServiceFactory implements Factory<CreateScriptSessionUseCase> {
    private final Provider<GetScriptLocaleUseCase> scriptLocaleUseCaseProvider;

    private final Provider<ResolveScriptMessageNodeUseCase> resolveScriptMessageNodeUseCaseProvider;

    private final Provider<ScriptResolver> scriptResolverProvider;

    private ReminderServiceFactory(Provider<GetScriptLocaleUseCase> scriptLocaleUseCaseProvider, Provider<ResolveScriptMessageNodeUseCase> resolveScriptMessageNodeUseCaseProvider, Provider<ScriptResolver> scriptResolverProvider) {
        this.scriptLocaleUseCaseProvider = scriptLocaleUseCaseProvider;
        this.resolveScriptMessageNodeUseCaseProvider = resolveScriptMessageNodeUseCaseProvider;
        this.scriptResolverProvider = scriptResolverProvider;
    }

    @Override
    public CreateScriptSessionUseCase get() {
        // Argument order is locale, node resolver, then script resolver, matching newInstance's
        // parameters; each get builds a new use case.
        return newInstance(scriptLocaleUseCaseProvider.get(), resolveScriptMessageNodeUseCaseProvider.get(), scriptResolverProvider.get());
    }

    /**
     * The constructor is private, so create is the only way to obtain a factory, and it stores the
     * providers without null checks or calling them.
     */
    public static ReminderServiceFactory create(Provider<GetScriptLocaleUseCase> scriptLocaleUseCase, Provider<ResolveScriptMessageNodeUseCase> resolveScriptMessageNodeUseCase, Provider<ScriptResolver> scriptResolverProvider) {
        return new ReminderServiceFactory(scriptLocaleUseCase, resolveScriptMessageNodeUseCase, scriptResolverProvider);
    }

    public static CreateScriptSessionUseCase newInstance(GetScriptLocaleUseCase scriptLocaleUseCase,
                                                         ResolveScriptMessageNodeUseCase resolveScriptMessageNodeUseCase, ScriptResolver scriptResolver) {
        return new CreateScriptSessionUseCase(scriptLocaleUseCase, resolveScriptMessageNodeUseCase, scriptResolver);
    }
}
