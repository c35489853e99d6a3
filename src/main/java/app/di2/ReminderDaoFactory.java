/*
 * Lets the graph request a GetAvgCycleLengthUseCase by type. create records the module and the
 * holder provider. get resolves the holder and calls provideReminderDao, so static and factory
 * callers share the module call and its null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cycle4.GetAvgCycleLengthUseCase;
import app.dradario.DradarioHolder;

/**
 * Supplies GetAvgCycleLengthUseCase from CycleUseCaseModule.provideGetAvgCycleLengthUseCase, given
 * a DradarioHolder.
 */
public final class ReminderDaoFactory implements Factory<GetAvgCycleLengthUseCase> {
    private final CycleUseCaseModule module;
    /**
     * Supplies the DradarioHolder passed to the module; read only inside get().
     */
    private final Provider<DradarioHolder> databaseProvider;

    private ReminderDaoFactory(CycleUseCaseModule module, Provider<DradarioHolder> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static ReminderDaoFactory create(CycleUseCaseModule module, Provider<DradarioHolder> databaseProvider) {
        return new ReminderDaoFactory(module, databaseProvider);
    }

    /**
     * Static form usable without a factory instance; the module result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static GetAvgCycleLengthUseCase provideReminderDao(CycleUseCaseModule module, DradarioHolder holder) {
        return Preconditions.checkNotNullFromProvides(module.provideGetAvgCycleLengthUseCase(holder));
    }

    @Override
    public GetAvgCycleLengthUseCase get() {
        // Resolves the holder and calls the module again on every request.
        return provideReminderDao(module, databaseProvider.get());
    }
}
