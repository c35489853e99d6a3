/*
 * Supplies CycleStartUseCase: get resolves a CycleEntityRepository and provideValidator passes it
 * to module.providePrevCycleUseCase.
 */
package app.di.calendar;

import app.cycle4.CycleStartUseCase;

import app.cycle3.CycleEntityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * This produces CycleStartUseCase from a CycleEntityRepository. StateMachineFactory consumes the
 * result.
 */
public final class ValidatorFactory implements Factory<CycleStartUseCase> {
    private final EditModeModule module;
    private final Provider<CycleEntityRepository> dataProvider;

    private ValidatorFactory(EditModeModule module, Provider<CycleEntityRepository> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static ValidatorFactory create(EditModeModule module, Provider<CycleEntityRepository> dataProvider) {
        return new ValidatorFactory(module, dataProvider);
    }

    /**
     * The module method's name speaks of a previous cycle, but the value it returns here must be a
     * CycleStartUseCase; a null result throws NullPointerException via checkNotNullFromProvides.
     */
    public static CycleStartUseCase provideValidator(EditModeModule module, CycleEntityRepository data) {
        return Preconditions.checkNotNullFromProvides(module.providePrevCycleUseCase(data));
    }

    /**
     * The repository provider is asked on every call.
     */
    @Override
    public CycleStartUseCase get() {
        return provideValidator(module, dataProvider.get());
    }
}
