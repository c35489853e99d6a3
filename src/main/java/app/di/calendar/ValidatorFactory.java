package app.di.calendar;

import app.cycle4.CycleStartUseCase;

import app.cycle3.CycleEntityRepository;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * This produces CycleStartUseCase from a CycleEntityRepository. StateMachineFactory consumes the
 * result.
 */
public final class ValidatorFactory implements d_2<CycleStartUseCase> {
    private final EditModeModule module;
    private final j_2<CycleEntityRepository> dataProvider;

    private ValidatorFactory(EditModeModule module, j_2<CycleEntityRepository> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static ValidatorFactory create(EditModeModule module, j_2<CycleEntityRepository> dataProvider) {
        return new ValidatorFactory(module, dataProvider);
    }

    public static CycleStartUseCase provideValidator(EditModeModule module, CycleEntityRepository data) {
        return i_2.f(module.providePrevCycleUseCase(data));
    }

    @Override
    public CycleStartUseCase get() {
        // The repository provider is queried on every call; this class keeps no result.
        return provideValidator(module, dataProvider.get());
    }
}
