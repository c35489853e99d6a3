package app.di.calendar;

import app.content2.TrackCycleDayUseCase;

import app.content2.TrackEventUseCase;

import app.cycle4.FindDayOfCycleUseCase;

import app.cycle3.CycleEntityRepository;


import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * This produces TrackCycleDayUseCase for CalendarUseCaseFactory. It combines cycle data, event
 * tracking and day-of-cycle lookup.
 */
public final class ClockFactory implements d_2<TrackCycleDayUseCase> {
    private final EditModeModule module;
    private final j_2<CycleEntityRepository> dataProvider;
    private final j_2<TrackEventUseCase> settingsProvider;
    private final j_2<FindDayOfCycleUseCase> useCaseProvider;

    private ClockFactory(EditModeModule module, j_2<CycleEntityRepository> dataProvider, j_2<TrackEventUseCase> settingsProvider, j_2<FindDayOfCycleUseCase> useCaseProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static ClockFactory create(EditModeModule module, j_2<CycleEntityRepository> dataProvider, j_2<TrackEventUseCase> settingsProvider, j_2<FindDayOfCycleUseCase> useCaseProvider) {
        return new ClockFactory(module, dataProvider, settingsProvider, useCaseProvider);
    }

    /**
     * The order must match module.provideTrackCycleInfoUseCase: CycleEntityRepository,
     * TrackEventUseCase, FindDayOfCycleUseCase. The names data and settings do
     * not describe those types.
     */
    public static TrackCycleDayUseCase provideClock(EditModeModule module, CycleEntityRepository data, TrackEventUseCase settings, FindDayOfCycleUseCase useCase) {
        return i_2.f(module.provideTrackCycleInfoUseCase(data, settings, useCase));
    }

    @Override
    public TrackCycleDayUseCase get() {
        // All three providers are resolved anew on each call.
        return provideClock(module, dataProvider.get(), settingsProvider.get(), useCaseProvider.get());
    }
}
