package app.di.calendar;

import app.content2.TrackCycleDayUseCase;

import app.content2.TrackEventUseCase;

import app.cycle4.FindDayOfCycleUseCase;

import app.cycle3.CycleEntityRepository;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * This produces TrackCycleDayUseCase for CalendarUseCaseFactory. It combines cycle data, event
 * tracking and day-of-cycle lookup.
 */
public final class ClockFactory implements Factory<TrackCycleDayUseCase> {
    private final EditModeModule module;
    private final Provider<CycleEntityRepository> dataProvider;
    private final Provider<TrackEventUseCase> settingsProvider;
    private final Provider<FindDayOfCycleUseCase> useCaseProvider;

    private ClockFactory(EditModeModule module, Provider<CycleEntityRepository> dataProvider, Provider<TrackEventUseCase> settingsProvider, Provider<FindDayOfCycleUseCase> useCaseProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static ClockFactory create(EditModeModule module, Provider<CycleEntityRepository> dataProvider, Provider<TrackEventUseCase> settingsProvider, Provider<FindDayOfCycleUseCase> useCaseProvider) {
        return new ClockFactory(module, dataProvider, settingsProvider, useCaseProvider);
    }

    /**
     * The order must match module.provideTrackCycleInfoUseCase: CycleEntityRepository,
     * TrackEventUseCase, FindDayOfCycleUseCase. The names data and settings do
     * not describe those types.
     */
    public static TrackCycleDayUseCase provideClock(EditModeModule module, CycleEntityRepository data, TrackEventUseCase settings, FindDayOfCycleUseCase useCase) {
        return Preconditions.checkNotNullFromProvides(module.provideTrackCycleInfoUseCase(data, settings, useCase));
    }

    @Override
    public TrackCycleDayUseCase get() {
        // All three providers are resolved anew on each call.
        return provideClock(module, dataProvider.get(), settingsProvider.get(), useCaseProvider.get());
    }
}
