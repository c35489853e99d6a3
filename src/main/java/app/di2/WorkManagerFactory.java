/*
 * Supplies a SetParamsTask from ParamsModule.provideParamsRepository, given a ParamRepository. get
 * resolves the provider and calls the static provideWorkManager, which applies the null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import analytics.SetParamsTask;
import app.paramtree.ParamRepository;

public final class WorkManagerFactory implements Factory<SetParamsTask> {
    private final ParamsModule module;
    /**
     * Supplies the ParamRepository, the type WorkerFactory produces; read only inside get().
     */
    private final Provider<ParamRepository> workerProvider;

    /**
     * Private; create is the only entry point.
     */
    private WorkManagerFactory(ParamsModule module, Provider<ParamRepository> workerProvider) {
        this.module = module;
        this.workerProvider = workerProvider;
    }

    public static WorkManagerFactory create(ParamsModule module, Provider<ParamRepository> workerProvider) {
        return new WorkManagerFactory(module, workerProvider);
    }

    /**
     * Static form usable without a factory instance; the result goes through Preconditions.checkNotNullFromProvides.
     */
    public static SetParamsTask provideWorkManager(ParamsModule module, ParamRepository paramRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideParamsRepository(paramRepository));
    }

    @Override
    public SetParamsTask get() {
        // Resolves and calls the module anew on each request.
        return provideWorkManager(module, workerProvider.get());
    }

}
