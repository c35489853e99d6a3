/*
 * Builds a ChangeCyclesUseCase for Dagger from nine dependencies, which makes it the widest input
 * set among these factories. Two of them come from sibling factories: TrackCycleDayUseCase from
 * UseCaseFactory and ClearMenstrualFlowTagsUseCase from RepositoryFactory. CycleEntityRepository
 * and TrackEventUseCase are also inputs to UseCaseFactory, so the use case receives them both
 * directly and inside TrackCycleDayUseCase. Whether those are the same instances depends on the
 * providers supplied. The result is the type EditModePresenterFactory takes through
 * storageProvider.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.billing.StoryCache;
import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;
import app.cycle4.ChangeCyclesUseCase;
import app.cycle4.FindCycleUseCase;
import app.cycle4.GetNextCycleUseCase;
import app.cycle4.SyncCycleUpdatesUseCase;
import app.content2.TrackCycleDayUseCase;
import app.content2.TrackEventUseCase;
import app.library.ClearMenstrualFlowTagsUseCase;

public final class InteractorFactory implements Factory<ChangeCyclesUseCase> {
    private final EditModeModule module;

    /**
     * Field names do not follow the types they carry. Pair each field with its provideInstance
     * parameter by type; CycleEntityRepository, for example, arrives as gateway.
     */
    private final Provider<CycleEntityRepository> clientProvider;

    private final Provider<TrackEventUseCase> apiProvider;

    private final Provider<PredictedCyclesService> cacheProvider;

    private final Provider<GetNextCycleUseCase> mapperProvider;

    private final Provider<FindCycleUseCase> resolverProvider;

    /**
     * StoryCache arrives as the sixth argument, gateway2, which is separate from the
     * CycleEntityRepository passed first.
     */
    private final Provider<StoryCache> schedulerProvider;

    private final Provider<TrackCycleDayUseCase> useCaseProvider;

    private final Provider<SyncCycleUpdatesUseCase> configProvider;

    private final Provider<ClearMenstrualFlowTagsUseCase> loggerProvider;

    /**
     * All nine dependency types differ, so a reordering that misses one of the three parameter
     * lists breaks compilation instead of silently misrouting a value.
     */
    private InteractorFactory(EditModeModule module,
                              Provider<CycleEntityRepository> clientProvider,
                              Provider<TrackEventUseCase> apiProvider,
                              Provider<PredictedCyclesService> cacheProvider,
                              Provider<GetNextCycleUseCase> mapperProvider,
                              Provider<FindCycleUseCase> resolverProvider,
                              Provider<StoryCache> schedulerProvider,
                              Provider<TrackCycleDayUseCase> useCaseProvider,
                              Provider<SyncCycleUpdatesUseCase> configProvider,
                              Provider<ClearMenstrualFlowTagsUseCase> loggerProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.mapperProvider = mapperProvider;
        this.resolverProvider = resolverProvider;
        this.schedulerProvider = schedulerProvider;
        this.useCaseProvider = useCaseProvider;
        this.configProvider = configProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * create only records the providers. No dependency is built until get() runs.
     */
    public static InteractorFactory create(EditModeModule module,
                                           Provider<CycleEntityRepository> clientProvider,
                                           Provider<TrackEventUseCase> apiProvider,
                                           Provider<PredictedCyclesService> cacheProvider,
                                           Provider<GetNextCycleUseCase> mapperProvider,
                                           Provider<FindCycleUseCase> resolverProvider,
                                           Provider<StoryCache> schedulerProvider,
                                           Provider<TrackCycleDayUseCase> useCaseProvider,
                                           Provider<SyncCycleUpdatesUseCase> configProvider,
                                           Provider<ClearMenstrualFlowTagsUseCase> loggerProvider) {
        return new InteractorFactory(module, clientProvider, apiProvider, cacheProvider, mapperProvider, resolverProvider, schedulerProvider, useCaseProvider, configProvider, loggerProvider);
    }

    /**
     * Being static, this can be called with ready values, bypassing all nine providers, for
     * example in a test.
     */
    public static ChangeCyclesUseCase provideInstance(EditModeModule module,
                                                      CycleEntityRepository gateway,
                                                      TrackEventUseCase trackEventUseCase,
                                                      PredictedCyclesService cachePredictedCyclesUseCase,
                                                      GetNextCycleUseCase getNextCycleUseCase,
                                                      FindCycleUseCase findCycleUseCase,
                                                      StoryCache gateway2,
                                                      TrackCycleDayUseCase manager,
                                                      SyncCycleUpdatesUseCase scheduleCycleUpdateUseCase,
                                                      ClearMenstrualFlowTagsUseCase clearMenstrualFlowTagsUseCase) {
        // Arguments reach provideChangeCyclesUseCase in the order received. The module's result
        // passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(module.provideChangeCyclesUseCase(gateway, trackEventUseCase, cachePredictedCyclesUseCase, getNextCycleUseCase, findCycleUseCase, gateway2, manager, scheduleCycleUpdateUseCase, clearMenstrualFlowTagsUseCase));
    }

    @Override
    public ChangeCyclesUseCase get() {
        // Every call reads all nine providers, left to right, and builds through the module again.
        // A provider that fails here aborts the call before the module is reached.
        return provideInstance(module, clientProvider.get(), apiProvider.get(), cacheProvider.get(), mapperProvider.get(), resolverProvider.get(), schedulerProvider.get(), useCaseProvider.get(), configProvider.get(), loggerProvider.get());
    }
}
