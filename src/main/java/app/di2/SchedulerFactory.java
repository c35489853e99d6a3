/*
 * Supplies a GetCycleLengthUseCase by combining a GetNextCycleUseCase and a
 * GetAvgCycleLengthUseCase through CycleUseCaseModule.provideGetCycleLengthUseCase. create keeps
 * the module and both providers; get resolves them and goes through the static provideScheduler,
 * where the null check happens.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cycle4.GetAvgCycleLengthUseCase;
import app.cycle4.GetCycleLengthUseCase;
import app.cycle4.GetNextCycleUseCase;

public final class SchedulerFactory implements Factory<GetCycleLengthUseCase> {
    private final CycleUseCaseModule module;
    /**
     * First module argument: the GetNextCycleUseCase, the type CycleFactory2 produces.
     */
    private final Provider<GetNextCycleUseCase> firstProvider;
    /**
     * Second module argument: the GetAvgCycleLengthUseCase, the type ReminderDaoFactory produces.
     */
    private final Provider<GetAvgCycleLengthUseCase> secondProvider;

    private SchedulerFactory(CycleUseCaseModule module, Provider<GetNextCycleUseCase> firstProvider, Provider<GetAvgCycleLengthUseCase> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static SchedulerFactory create(CycleUseCaseModule module, Provider<GetNextCycleUseCase> firstProvider, Provider<GetAvgCycleLengthUseCase> secondProvider) {
        return new SchedulerFactory(module, firstProvider, secondProvider);
    }

    /**
     * Static form usable without a factory instance; the module result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static GetCycleLengthUseCase provideScheduler(CycleUseCaseModule module, GetNextCycleUseCase getNextCycleUseCase, GetAvgCycleLengthUseCase getAvgCycleLengthUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideGetCycleLengthUseCase(getNextCycleUseCase, getAvgCycleLengthUseCase));
    }

    @Override
    public GetCycleLengthUseCase get() {
        // Resolves the next-cycle use case before the average one on each call, with no caching.
        return provideScheduler(module, firstProvider.get(), secondProvider.get());
    }
}
