package app.script.interactor;

import ah0.d_2;
import ah0.j_2;

import script.session.ScriptResolver;

/**
 * Holds three providers and resolves none of them until get() is called.
 */
public final class ReminderServiceFactory implements d_2<CreateScriptSessionUseCase> {
    private final j_2<GetScriptLocaleUseCase> scriptLocaleUseCaseProvider;

    private final j_2<ResolveScriptMessageNodeUseCase> resolveScriptMessageNodeUseCaseProvider;

    private final j_2<ScriptResolver> scriptResolverProvider;

    private ReminderServiceFactory(j_2<GetScriptLocaleUseCase> scriptLocaleUseCaseProvider, j_2<ResolveScriptMessageNodeUseCase> resolveScriptMessageNodeUseCaseProvider, j_2<ScriptResolver> scriptResolverProvider) {
        this.scriptLocaleUseCaseProvider = scriptLocaleUseCaseProvider;
        this.resolveScriptMessageNodeUseCaseProvider = resolveScriptMessageNodeUseCaseProvider;
        this.scriptResolverProvider = scriptResolverProvider;
    }

    @Override
    public CreateScriptSessionUseCase get() {
        // All three providers are queried on every get(), in the order the constructor expects. A
        // new CreateScriptSessionUseCase is built each time.
        return newInstance(scriptLocaleUseCaseProvider.get(), resolveScriptMessageNodeUseCaseProvider.get(), scriptResolverProvider.get());
    }

    /**
     * Only wraps the providers. Their argument types differ, so passing them in the wrong order
     * fails to compile.
     */
    public static ReminderServiceFactory create(j_2<GetScriptLocaleUseCase> scriptLocaleUseCase, j_2<ResolveScriptMessageNodeUseCase> resolveScriptMessageNodeUseCase, j_2<ScriptResolver> scriptResolverProvider) {
        return new ReminderServiceFactory(scriptLocaleUseCase, resolveScriptMessageNodeUseCase, scriptResolverProvider);
    }

    /**
     * Builds directly from resolved dependencies, bypassing the providers.
     */
    public static CreateScriptSessionUseCase newInstance(GetScriptLocaleUseCase scriptLocaleUseCase,
                                                         ResolveScriptMessageNodeUseCase resolveScriptMessageNodeUseCase, ScriptResolver scriptResolver) {
        return new CreateScriptSessionUseCase(scriptLocaleUseCase, resolveScriptMessageNodeUseCase, scriptResolver);
    }
}
