/*
 * Supplies a ParamRepository built by ParamsModule.provideParamsService from a Context and an
 * ApiService. create records the module and both providers. get resolves them and routes through
 * the static provideWorker, so both paths share the module call and null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import app.data.api.ApiService;
import app.paramtree.ParamRepository;

public final class WorkerFactory implements Factory<ParamRepository> {
    private final ParamsModule module;
    /**
     * First module argument: the Context.
     */
    private final Provider<Context> contextProvider;
    /**
     * Second module argument: the ApiService.
     */
    private final Provider<ApiService> helperProvider;

    private WorkerFactory(ParamsModule module, Provider<Context> contextProvider, Provider<ApiService> helperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;
    }

    public static WorkerFactory create(ParamsModule module, Provider<Context> contextProvider, Provider<ApiService> helperProvider) {
        return new WorkerFactory(module, contextProvider, helperProvider);
    }

    /**
     * Static form for callers that already hold both inputs; the module result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ParamRepository provideWorker(ParamsModule module, Context context, ApiService apiService) {
        return Preconditions.checkNotNullFromProvides(module.provideParamsService(context, apiService));
    }

    @Override
    public ParamRepository get() {
        // Resolves the Context before the ApiService on each call and builds anew; nothing is
        // cached.
        return provideWorker(module, contextProvider.get(), helperProvider.get());
    }
}
