/*
 * Builds a CycleStartUseCase for Dagger by passing the CycleEntityRepository from its provider to
 * the module's provideGetPrevCycleUseCase on each get().
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cycle3.CycleEntityRepository;
import app.cycle4.CycleStartUseCase;

public final class GatewayFactory implements Factory<CycleStartUseCase> {
    private final EditModeModule module;

    private final Provider<CycleEntityRepository> clientProvider;

    private GatewayFactory(EditModeModule module, Provider<CycleEntityRepository> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static GatewayFactory create(EditModeModule module,
                                        Provider<CycleEntityRepository> clientProvider) {
        return new GatewayFactory(module, clientProvider);
    }

    public static CycleStartUseCase provideInstance(EditModeModule module,
                                                    CycleEntityRepository cycleRepository) {
        // If the module returns null, this throws instead of returning it.
        return Preconditions.checkNotNullFromProvides(module.provideGetPrevCycleUseCase(cycleRepository));
    }

    @Override
    public CycleStartUseCase get() {
        // No result is cached. The CycleStartUseCase built here is the type that ManagerFactory
        // takes through remoteProvider.
        return provideInstance(module, clientProvider.get());
    }
}
