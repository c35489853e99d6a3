package app.di.calendar;

import app.content2.TrackCycleDayUseCase;

import app.content2.TrackEventUseCase;

import app.cycle4.ChangeCyclesUseCase;

import app.cycle4.FindCycleUseCase;

import app.cycle4.GetNextCycleUseCase;

import app.cycle4.SyncCycleUpdatesUseCase;



import app.billing.StoryCache;

import app.cycle3.CycleEntityRepository;

import app.cycle3.PredictedCyclesService;

import app.library.ClearMenstrualFlowTagsUseCase;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * This produces ChangeCyclesUseCase from nine dependencies. Two of them are made by sibling
 * factories here: ClearMenstrualFlowTagsUseCase by ReminderUseCaseFactory, and
 * TrackCycleDayUseCase by ClockFactory. The field names do not describe the provided types; for example, settingsProvider
 * holds TrackEventUseCase.
 */
public final class CalendarUseCaseFactory implements d_2<ChangeCyclesUseCase> {
    private final EditModeModule module;
    private final j_2<CycleEntityRepository> dataProvider;
    private final j_2<TrackEventUseCase> settingsProvider;
    private final j_2<PredictedCyclesService> clockProvider;
    private final j_2<GetNextCycleUseCase> cacheProvider;
    private final j_2<FindCycleUseCase> eventsProvider;
    private final j_2<StoryCache> loggerProvider;
    private final j_2<TrackCycleDayUseCase> analyticsProvider;
    private final j_2<SyncCycleUpdatesUseCase> schedulerProvider;
    private final j_2<ClearMenstrualFlowTagsUseCase> notifierProvider;

    private CalendarUseCaseFactory(EditModeModule module, j_2<CycleEntityRepository> dataProvider, j_2<TrackEventUseCase> settingsProvider, j_2<PredictedCyclesService> clockProvider, j_2<GetNextCycleUseCase> cacheProvider, j_2<FindCycleUseCase> eventsProvider, j_2<StoryCache> loggerProvider, j_2<TrackCycleDayUseCase> analyticsProvider, j_2<SyncCycleUpdatesUseCase> schedulerProvider, j_2<ClearMenstrualFlowTagsUseCase> notifierProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
        this.cacheProvider = cacheProvider;
        this.eventsProvider = eventsProvider;
        this.loggerProvider = loggerProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulerProvider = schedulerProvider;
        this.notifierProvider = notifierProvider;
    }

    public static CalendarUseCaseFactory create(EditModeModule module, j_2<CycleEntityRepository> dataProvider, j_2<TrackEventUseCase> settingsProvider, j_2<PredictedCyclesService> clockProvider, j_2<GetNextCycleUseCase> cacheProvider, j_2<FindCycleUseCase> eventsProvider, j_2<StoryCache> loggerProvider, j_2<TrackCycleDayUseCase> analyticsProvider, j_2<SyncCycleUpdatesUseCase> schedulerProvider, j_2<ClearMenstrualFlowTagsUseCase> notifierProvider) {
        return new CalendarUseCaseFactory(module, dataProvider, settingsProvider, clockProvider, cacheProvider, eventsProvider, loggerProvider, analyticsProvider, schedulerProvider, notifierProvider);
    }

    /**
     * The parameters must stay in the order module.provideChangeCyclesUseCase expects. Every one
     * has a distinct type, so a reordering breaks the build instead of swapping values. Adding a
     * dependency means changing the fields, the constructor, create(), this method and get()
     * together.
     */
    public static ChangeCyclesUseCase provideCalendarUseCase(EditModeModule module, CycleEntityRepository data, TrackEventUseCase settings, PredictedCyclesService clock, GetNextCycleUseCase cache, FindCycleUseCase events, StoryCache logger, TrackCycleDayUseCase analytics, SyncCycleUpdatesUseCase scheduler, ClearMenstrualFlowTagsUseCase notifier) {
        return i_2.f(module.provideChangeCyclesUseCase(data, settings, clock, cache, events, logger, analytics, scheduler, notifier));
    }

    @Override
    public ChangeCyclesUseCase get() {
        // Each call resolves all nine providers, left to right, and asks the module for a new
        // result. The result is not stored here, so any caching depends on how the providers
        // themselves behave.
        return provideCalendarUseCase(module, dataProvider.get(), settingsProvider.get(), clockProvider.get(), cacheProvider.get(), eventsProvider.get(), loggerProvider.get(), analyticsProvider.get(), schedulerProvider.get(), notifierProvider.get());
    }
}
