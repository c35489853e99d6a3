package app.di.calendar;

import app.cycle.interactor.GetPrevCycleUseCase;

import cycle.CycleRepository;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * This produces GetPrevCycleUseCase from a CycleRepository. StateMachineFactory consumes the
 * result.
 */
public final class ValidatorFactory implements d_2<GetPrevCycleUseCase> {
    private final EditModeModule module;
    private final j_2<CycleRepository> dataProvider;

    private ValidatorFactory(EditModeModule module, j_2<CycleRepository> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static ValidatorFactory create(EditModeModule module, j_2<CycleRepository> dataProvider) {
        return new ValidatorFactory(module, dataProvider);
    }

    public static GetPrevCycleUseCase provideValidator(EditModeModule module, CycleRepository data) {
        return i_2.f(module.providePrevCycleUseCase(data));
    }

    @Override
    public GetPrevCycleUseCase get() {
        // The repository provider is queried on every call; this class keeps no result.
        return provideValidator(module, dataProvider.get());
    }
}
