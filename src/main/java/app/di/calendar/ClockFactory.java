package app.di.calendar;

import analytics.CycleDayTrackingUseCase;

import analytics.TrackEventUseCase;

import app.cycle4.FindDayOfCycleUseCase;

import app.cycle3.CycleEntityRepository;

import onboarding7.ProfileRepository;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * This produces CycleDayTrackingUseCase for CalendarUseCaseFactory. It combines cycle data, event
 * tracking, day-of-cycle lookup and the profile.
 */
public final class ClockFactory implements d_2<CycleDayTrackingUseCase> {
    private final EditModeModule module;
    private final j_2<CycleEntityRepository> dataProvider;
    private final j_2<TrackEventUseCase> settingsProvider;
    private final j_2<FindDayOfCycleUseCase> useCaseProvider;
    private final j_2<ProfileRepository> userProvider;

    private ClockFactory(EditModeModule module, j_2<CycleEntityRepository> dataProvider, j_2<TrackEventUseCase> settingsProvider, j_2<FindDayOfCycleUseCase> useCaseProvider, j_2<ProfileRepository> userProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
        this.useCaseProvider = useCaseProvider;
        this.userProvider = userProvider;
    }

    public static ClockFactory create(EditModeModule module, j_2<CycleEntityRepository> dataProvider, j_2<TrackEventUseCase> settingsProvider, j_2<FindDayOfCycleUseCase> useCaseProvider, j_2<ProfileRepository> userProvider) {
        return new ClockFactory(module, dataProvider, settingsProvider, useCaseProvider, userProvider);
    }

    /**
     * The order must match module.provideTrackCycleInfoUseCase: CycleEntityRepository,
     * TrackEventUseCase, FindDayOfCycleUseCase, ProfileRepository. The names data and settings do
     * not describe those types.
     */
    public static CycleDayTrackingUseCase provideClock(EditModeModule module, CycleEntityRepository data, TrackEventUseCase settings, FindDayOfCycleUseCase useCase, ProfileRepository user) {
        return i_2.f(module.provideTrackCycleInfoUseCase(data, settings, useCase, user));
    }

    @Override
    public CycleDayTrackingUseCase get() {
        // All four providers are resolved anew on each call.
        return provideClock(module, dataProvider.get(), settingsProvider.get(), useCaseProvider.get(), userProvider.get());
    }
}
