package app.di.calendar;

import app.cycle4.FindCycleUseCase;

import app.cycle4.GetCycleLengthUpdateUseCase;

import app.cycle.interactor.GetCycleLengthUseCase;

import app.cycle.interactor.GetCycleLengthUseCase2;

import app.cycle4.CycleStartUseCase;

import onboarding7.ProfileRepository;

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
    private final j_2<GetCycleLengthUseCase2> eventsProvider;
    private final j_2<GetCycleLengthUseCase> mapperProvider;
    private final j_2<ProfileRepository> userProvider;

    private StateMachineFactory(EditModeModule module, j_2<FindCycleUseCase> settingsProvider, j_2<CycleStartUseCase> clockProvider, j_2<GetCycleLengthUseCase2> eventsProvider, j_2<GetCycleLengthUseCase> mapperProvider, j_2<ProfileRepository> userProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
        this.eventsProvider = eventsProvider;
        this.mapperProvider = mapperProvider;
        this.userProvider = userProvider;
    }

    public static StateMachineFactory create(EditModeModule module, j_2<FindCycleUseCase> settingsProvider, j_2<CycleStartUseCase> clockProvider, j_2<GetCycleLengthUseCase2> eventsProvider, j_2<GetCycleLengthUseCase> mapperProvider, j_2<ProfileRepository> userProvider) {
        return new StateMachineFactory(module, settingsProvider, clockProvider, eventsProvider, mapperProvider, userProvider);
    }

    /**
     * GetCycleLengthUseCase2 and GetCycleLengthUseCase are separate types. The third and fourth
     * arguments must keep this order, as module.provideCycleLengthUpdateUseCase expects. The
     * parameter names settings, clock, events, mapper and user say nothing about their types.
     */
    public static GetCycleLengthUpdateUseCase provideStateMachine(EditModeModule module, FindCycleUseCase settings, CycleStartUseCase clock, GetCycleLengthUseCase2 events, GetCycleLengthUseCase mapper, ProfileRepository user) {
        return i_2.f(module.provideCycleLengthUpdateUseCase(settings, clock, events, mapper, user));
    }

    @Override
    public GetCycleLengthUpdateUseCase get() {
        // All five providers are resolved anew on each call.
        return provideStateMachine(module, settingsProvider.get(), clockProvider.get(), eventsProvider.get(), mapperProvider.get(), userProvider.get());
    }
}
