/*
 * Supplies GetCycleLengthUpdateUseCase: get resolves four providers in field order, and
 * provideStateMachine hands the values to module.provideCycleLengthUpdateUseCase, throwing
 * NullPointerException if it returns null. Its CycleStartUseCase input is the type
 * ValidatorFactory produces, and EditModePresenterFactory takes the result.
 */
package app.di.calendar;

import app.cycle4.FindCycleUseCase;

import app.cycle4.GetCycleLengthUpdateUseCase;

import app.cycle4.GetAvgCycleLengthUseCase;

import app.cycle4.GetCycleLengthUseCase;

import app.cycle4.CycleStartUseCase;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * This produces GetCycleLengthUpdateUseCase for EditModePresenterFactory. CycleStartUseCase
 * comes from ValidatorFactory.
 */
public final class StateMachineFactory implements Factory<GetCycleLengthUpdateUseCase> {
    private final EditModeModule module;
    /**
     * Field names are labels: settingsProvider yields FindCycleUseCase, clockProvider
     * CycleStartUseCase, eventsProvider GetCycleLengthUseCase and mapperProvider
     * GetAvgCycleLengthUseCase.
     */
    private final Provider<FindCycleUseCase> settingsProvider;
    private final Provider<CycleStartUseCase> clockProvider;
    private final Provider<GetCycleLengthUseCase> eventsProvider;
    private final Provider<GetAvgCycleLengthUseCase> mapperProvider;

    /**
     * Private and only stores references; no provider is resolved until get.
     */
    private StateMachineFactory(EditModeModule module, Provider<FindCycleUseCase> settingsProvider, Provider<CycleStartUseCase> clockProvider, Provider<GetCycleLengthUseCase> eventsProvider, Provider<GetAvgCycleLengthUseCase> mapperProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
        this.eventsProvider = eventsProvider;
        this.mapperProvider = mapperProvider;
    }

    /**
     * Arguments are stored unchecked; a null provider surfaces only when get calls it, as a
     * NullPointerException.
     */
    public static StateMachineFactory create(EditModeModule module, Provider<FindCycleUseCase> settingsProvider, Provider<CycleStartUseCase> clockProvider, Provider<GetCycleLengthUseCase> eventsProvider, Provider<GetAvgCycleLengthUseCase> mapperProvider) {
        return new StateMachineFactory(module, settingsProvider, clockProvider, eventsProvider, mapperProvider);
    }

    /**
     * GetCycleLengthUseCase and GetAvgCycleLengthUseCase are separate types. The third and fourth
     * arguments must keep this order, as module.provideCycleLengthUpdateUseCase expects. The
     * parameter names settings, clock, events and mapper say nothing about their types.
     */
    public static GetCycleLengthUpdateUseCase provideStateMachine(EditModeModule module, FindCycleUseCase settings, CycleStartUseCase clock, GetCycleLengthUseCase events, GetAvgCycleLengthUseCase mapper) {
        return Preconditions.checkNotNullFromProvides(module.provideCycleLengthUpdateUseCase(settings, clock, events, mapper));
    }

    /**
     * Each call asks all four providers again, left to right, and builds through the module anew;
     * this class keeps no result.
     */
    @Override
    public GetCycleLengthUpdateUseCase get() {
        return provideStateMachine(module, settingsProvider.get(), clockProvider.get(), eventsProvider.get(), mapperProvider.get());
    }
}
