package app.inject;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.cycle4.CycleStartUseCase;
import app.cycle4.FindCycleUseCase;
import app.cycle4.GetAvgCycleLengthUseCase;
import app.cycle4.GetCycleLengthUpdateUseCase;
import app.cycle4.GetCycleLengthUseCase;

/**
 * Produces GetCycleLengthUpdateUseCase, which EditModePresenterFactory takes as its second
 * dependency. The type parameter of each field, not its name, tells what it supplies.
 */
public final class ManagerFactory implements d_2<GetCycleLengthUpdateUseCase> {
    private final EditModeModule module;

    private final j_2<FindCycleUseCase> localProvider;

    private final j_2<CycleStartUseCase> remoteProvider;

    private final j_2<GetCycleLengthUseCase> mapperProvider;

    private final j_2<GetAvgCycleLengthUseCase> policyProvider;

    private ManagerFactory(EditModeModule module,
                           j_2<FindCycleUseCase> localProvider,
                           j_2<CycleStartUseCase> remoteProvider,
                           j_2<GetCycleLengthUseCase> mapperProvider,
                           j_2<GetAvgCycleLengthUseCase> policyProvider) {
        this.module = module;
        this.localProvider = localProvider;
        this.remoteProvider = remoteProvider;
        this.mapperProvider = mapperProvider;
        this.policyProvider = policyProvider;
    }

    public static ManagerFactory create(EditModeModule module,
                                        j_2<FindCycleUseCase> localProvider,
                                        j_2<CycleStartUseCase> remoteProvider,
                                        j_2<GetCycleLengthUseCase> mapperProvider,
                                        j_2<GetAvgCycleLengthUseCase> policyProvider) {
        return new ManagerFactory(module, localProvider, remoteProvider, mapperProvider, policyProvider);
    }

    /**
     * The CycleStartUseCase parameter is named getPrevCycleUseCase; GatewayFactory builds that
     * type through provideGetPrevCycleUseCase. Arguments go to provideCycleLengthUpdateUseCase in
     * the order received.
     */
    public static GetCycleLengthUpdateUseCase provideInstance(EditModeModule module,
                                                              FindCycleUseCase findCycleUseCase,
                                                              CycleStartUseCase getPrevCycleUseCase,
                                                              GetCycleLengthUseCase cycleMapper,
                                                              GetAvgCycleLengthUseCase cycleLengthPolicy) {
        return i_2.f(module.provideCycleLengthUpdateUseCase(findCycleUseCase, getPrevCycleUseCase, cycleMapper, cycleLengthPolicy));
    }

    @Override
    public GetCycleLengthUpdateUseCase get() {
        // Four get() calls are made on every invocation, and no result is cached.
        return provideInstance(module, localProvider.get(), remoteProvider.get(), mapperProvider.get(), policyProvider.get());
    }
}
