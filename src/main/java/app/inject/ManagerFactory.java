/*
 * Builds a GetCycleLengthUpdateUseCase for Dagger from four dependencies. CycleStartUseCase is the
 * type that GatewayFactory produces. FindCycleUseCase is also an input to InteractorFactory. The
 * result is the type EditModePresenterFactory takes through dataProvider. create stores the
 * providers, and each get() resolves them in argument order before calling the module's
 * provideCycleLengthUpdateUseCase.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cycle4.CycleStartUseCase;
import app.cycle4.FindCycleUseCase;
import app.cycle4.GetAvgCycleLengthUseCase;
import app.cycle4.GetCycleLengthUpdateUseCase;
import app.cycle4.GetCycleLengthUseCase;

public final class ManagerFactory implements Factory<GetCycleLengthUpdateUseCase> {
    private final EditModeModule module;

    /**
     * Field names do not match their contents, so read each provider's type. Here localProvider
     * supplies FindCycleUseCase and remoteProvider supplies CycleStartUseCase.
     */
    private final Provider<FindCycleUseCase> localProvider;

    private final Provider<CycleStartUseCase> remoteProvider;

    private final Provider<GetCycleLengthUseCase> mapperProvider;

    private final Provider<GetAvgCycleLengthUseCase> policyProvider;

    /**
     * The four parameter types are distinct, so the compiler rejects any positional mismatch
     * between get() and provideInstance.
     */
    private ManagerFactory(EditModeModule module,
                           Provider<FindCycleUseCase> localProvider,
                           Provider<CycleStartUseCase> remoteProvider,
                           Provider<GetCycleLengthUseCase> mapperProvider,
                           Provider<GetAvgCycleLengthUseCase> policyProvider) {
        this.module = module;
        this.localProvider = localProvider;
        this.remoteProvider = remoteProvider;
        this.mapperProvider = mapperProvider;
        this.policyProvider = policyProvider;
    }

    public static ManagerFactory create(EditModeModule module,
                                        Provider<FindCycleUseCase> localProvider,
                                        Provider<CycleStartUseCase> remoteProvider,
                                        Provider<GetCycleLengthUseCase> mapperProvider,
                                        Provider<GetAvgCycleLengthUseCase> policyProvider) {
        return new ManagerFactory(module, localProvider, remoteProvider, mapperProvider, policyProvider);
    }

    public static GetCycleLengthUpdateUseCase provideInstance(EditModeModule module,
                                                              FindCycleUseCase findCycleUseCase,
                                                              CycleStartUseCase getPrevCycleUseCase,
                                                              GetCycleLengthUseCase cycleMapper,
                                                              GetAvgCycleLengthUseCase cycleLengthPolicy) {
        // checkNotNullFromProvides turns a null from the module into an exception at this point.
        return Preconditions.checkNotNullFromProvides(module.provideCycleLengthUpdateUseCase(findCycleUseCase, getPrevCycleUseCase, cycleMapper, cycleLengthPolicy));
    }

    @Override
    public GetCycleLengthUpdateUseCase get() {
        // The factory keeps no instance, so each call reaches the module again with freshly read
        // provider values.
        return provideInstance(module, localProvider.get(), remoteProvider.get(), mapperProvider.get(), policyProvider.get());
    }
}
