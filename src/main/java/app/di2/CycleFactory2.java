/*
 * Supplies a GetNextCycleUseCase by giving a CycleEntityRepository and a PredictedCyclesService to
 * CycleUseCaseModule.provideGetNextCycleUseCase. create captures the module and the two providers;
 * get resolves them and routes through the static provideCycle, where the null check happens.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;
import app.cycle4.GetNextCycleUseCase;

public final class CycleFactory2 implements Factory<GetNextCycleUseCase> {
    private final CycleUseCaseModule module;
    /**
     * Supplies the first argument, the CycleEntityRepository.
     */
    private final Provider<CycleEntityRepository> settingsProvider;
    /**
     * Supplies the second argument, the PredictedCyclesService.
     */
    private final Provider<PredictedCyclesService> repositoryProvider;

    private CycleFactory2(CycleUseCaseModule module, Provider<CycleEntityRepository> settingsProvider, Provider<PredictedCyclesService> repositoryProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static CycleFactory2 create(CycleUseCaseModule module, Provider<CycleEntityRepository> settingsProvider, Provider<PredictedCyclesService> repositoryProvider) {
        return new CycleFactory2(module, settingsProvider, repositoryProvider);
    }

    /**
     * Static form usable without a factory instance; the module result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static GetNextCycleUseCase provideCycle(CycleUseCaseModule module, CycleEntityRepository repository, PredictedCyclesService service) {
        return Preconditions.checkNotNullFromProvides(module.provideGetNextCycleUseCase(repository, service));
    }

    @Override
    public GetNextCycleUseCase get() {
        // Resolves the repository before the service on each call, then calls the module; nothing
        // is cached in this class.
        return provideCycle(module, settingsProvider.get(), repositoryProvider.get());
    }

}
