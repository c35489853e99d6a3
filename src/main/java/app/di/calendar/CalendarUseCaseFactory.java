/*
 * Builds a ChangeCyclesUseCase on demand. create stores the module and nine providers; get pulls
 * one value from each provider and passes them to the static provideCalendarUseCase, which calls
 * module.provideChangeCyclesUseCase and rejects a null result. Callers that already hold all nine
 * values can call the static method directly and skip the providers. The TrackEventUseCase here is
 * the app.content2 type, which differs from the analytics type that EditModePresenterFactory
 * takes.
 */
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

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * This produces ChangeCyclesUseCase from nine dependencies. Two of them are made by sibling
 * factories here: ClearMenstrualFlowTagsUseCase by ReminderUseCaseFactory, and
 * TrackCycleDayUseCase by ClockFactory. The field names do not describe the provided types; for example, settingsProvider
 * holds TrackEventUseCase.
 */
public final class CalendarUseCaseFactory implements Factory<ChangeCyclesUseCase> {
    /**
     * Held for the object's whole life and used only inside get; every provider field is final as
     * well, so the wiring cannot change after create.
     */
    private final EditModeModule module;
    private final Provider<CycleEntityRepository> dataProvider;
    private final Provider<TrackEventUseCase> settingsProvider;
    private final Provider<PredictedCyclesService> clockProvider;
    private final Provider<GetNextCycleUseCase> cacheProvider;
    private final Provider<FindCycleUseCase> eventsProvider;
    private final Provider<StoryCache> loggerProvider;
    private final Provider<TrackCycleDayUseCase> analyticsProvider;
    private final Provider<SyncCycleUpdatesUseCase> schedulerProvider;
    private final Provider<ClearMenstrualFlowTagsUseCase> notifierProvider;

    /**
     * Private, so create is the only way in. It only stores references and resolves no provider,
     * so creating the factory does no work until get is called.
     */
    private CalendarUseCaseFactory(EditModeModule module, Provider<CycleEntityRepository> dataProvider, Provider<TrackEventUseCase> settingsProvider, Provider<PredictedCyclesService> clockProvider, Provider<GetNextCycleUseCase> cacheProvider, Provider<FindCycleUseCase> eventsProvider, Provider<StoryCache> loggerProvider, Provider<TrackCycleDayUseCase> analyticsProvider, Provider<SyncCycleUpdatesUseCase> schedulerProvider, Provider<ClearMenstrualFlowTagsUseCase> notifierProvider) {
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

    /**
     * No argument is checked here; a null provider shows up only later, as a NullPointerException
     * when get calls it.
     */
    public static CalendarUseCaseFactory create(EditModeModule module, Provider<CycleEntityRepository> dataProvider, Provider<TrackEventUseCase> settingsProvider, Provider<PredictedCyclesService> clockProvider, Provider<GetNextCycleUseCase> cacheProvider, Provider<FindCycleUseCase> eventsProvider, Provider<StoryCache> loggerProvider, Provider<TrackCycleDayUseCase> analyticsProvider, Provider<SyncCycleUpdatesUseCase> schedulerProvider, Provider<ClearMenstrualFlowTagsUseCase> notifierProvider) {
        return new CalendarUseCaseFactory(module, dataProvider, settingsProvider, clockProvider, cacheProvider, eventsProvider, loggerProvider, analyticsProvider, schedulerProvider, notifierProvider);
    }

    /**
     * Static and free of factory state, and the arguments reach the module in the order listed
     * here. Preconditions.checkNotNullFromProvides throws a NullPointerException if the module
     * returns null, so a consumer never receives null from this path.
     */
    public static ChangeCyclesUseCase provideCalendarUseCase(EditModeModule module, CycleEntityRepository data, TrackEventUseCase settings, PredictedCyclesService clock, GetNextCycleUseCase cache, FindCycleUseCase events, StoryCache logger, TrackCycleDayUseCase analytics, SyncCycleUpdatesUseCase scheduler, ClearMenstrualFlowTagsUseCase notifier) {
        return Preconditions.checkNotNullFromProvides(module.provideChangeCyclesUseCase(data, settings, clock, cache, events, logger, analytics, scheduler, notifier));
    }

    @Override
    public ChangeCyclesUseCase get() {
        // Each call resolves all nine providers, left to right, and asks the module for a new
        // result. The result is not stored here, so any caching depends on how the providers
        // themselves behave.
        return provideCalendarUseCase(module, dataProvider.get(), settingsProvider.get(), clockProvider.get(), cacheProvider.get(), eventsProvider.get(), loggerProvider.get(), analyticsProvider.get(), schedulerProvider.get(), notifierProvider.get());
    }
}
