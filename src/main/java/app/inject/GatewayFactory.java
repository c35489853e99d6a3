package app.inject;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.cycle3.CycleEntityRepository;
import app.cycle4.CycleStartUseCase;

/**
 * Produces CycleStartUseCase from a CycleEntityRepository alone. ManagerFactory takes it as its
 * second dependency.
 */
public final class GatewayFactory implements d_2<CycleStartUseCase> {
    private final EditModeModule module;

    private final j_2<CycleEntityRepository> clientProvider;

    private GatewayFactory(EditModeModule module, j_2<CycleEntityRepository> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static GatewayFactory create(EditModeModule module,
                                        j_2<CycleEntityRepository> clientProvider) {
        return new GatewayFactory(module, clientProvider);
    }

    public static CycleStartUseCase provideInstance(EditModeModule module,
                                                    CycleEntityRepository cycleRepository) {
        // The module method is named provideGetPrevCycleUseCase, but its result is typed
        // CycleStartUseCase.
        return i_2.f(module.provideGetPrevCycleUseCase(cycleRepository));
    }

    @Override
    public CycleStartUseCase get() {
        return provideInstance(module, clientProvider.get());
    }
}
