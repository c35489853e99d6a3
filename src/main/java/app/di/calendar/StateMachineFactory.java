package app.di.calendar;

import app.cycle4.FindCycleUseCase;

import app.cycle4.GetCycleLengthUpdateUseCase;

import app.cycle4.GetAvgCycleLengthUseCase;

import app.cycle4.GetCycleLengthUseCase;

import app.cycle4.CycleStartUseCase;


import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * This produces GetCycleLengthUpdateUseCase for EditModePresenterFactory. CycleStartUseCase
 * comes from ValidatorFactory.
 */
public final class StateMachineFactory implements d_2<GetCycleLengthUpdateUseCase> {
    private final EditModeModule module;
    private final j_2<FindCycleUseCase> settingsProvider;
    private final j_2<CycleStartUseCase> clockProvider;
    private final j_2<GetCycleLengthUseCase> eventsProvider;
    private final j_2<GetAvgCycleLengthUseCase> mapperProvider;

    private StateMachineFactory(EditModeModule module, j_2<FindCycleUseCase> settingsProvider, j_2<CycleStartUseCase> clockProvider, j_2<GetCycleLengthUseCase> eventsProvider, j_2<GetAvgCycleLengthUseCase> mapperProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
        this.eventsProvider = eventsProvider;
        this.mapperProvider = mapperProvider;
    }

    public static StateMachineFactory create(EditModeModule module, j_2<FindCycleUseCase> settingsProvider, j_2<CycleStartUseCase> clockProvider, j_2<GetCycleLengthUseCase> eventsProvider, j_2<GetAvgCycleLengthUseCase> mapperProvider) {
        return new StateMachineFactory(module, settingsProvider, clockProvider, eventsProvider, mapperProvider);
    }

    /**
     * GetCycleLengthUseCase and GetAvgCycleLengthUseCase are separate types. The third and fourth
     * arguments must keep this order, as module.provideCycleLengthUpdateUseCase expects. The
     * parameter names settings, clock, events and mapper say nothing about their types.
     */
    public static GetCycleLengthUpdateUseCase provideStateMachine(EditModeModule module, FindCycleUseCase settings, CycleStartUseCase clock, GetCycleLengthUseCase events, GetAvgCycleLengthUseCase mapper) {
        return i_2.f(module.provideCycleLengthUpdateUseCase(settings, clock, events, mapper));
    }

    @Override
    public GetCycleLengthUpdateUseCase get() {
        // All four providers are resolved anew on each call.
        return provideStateMachine(module, settingsProvider.get(), clockProvider.get(), eventsProvider.get(), mapperProvider.get());
    }
}
