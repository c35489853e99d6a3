/*
 * Dagger factory that assembles a ViewModelFactory from five use-case providers. create stores the
 * providers, and get pulls one value from each and passes them to newHoliday, which calls the
 * ViewModelFactory constructor. newHoliday can also be called directly with ready instances.
 */
package app.holiday.di;

import dagger.internal.Factory;
import dagger.internal.Provider;

import banner.interactor.GetActualBannerUseCase;
import banner.interactor.SaveBannerVisibilityUseCase;
import banner.interactor.SubscribeToSlotInvalidateUseCase;
import cycle.usecase.CycleTypeUseCase;
import session.usecase.SessionFetchAction;

/**
 * Builds a new ViewModelFactory on every get(), because each provider is asked for its value
 * again on each call.
 */
public final class HolidayFactory implements Factory<ViewModelFactory> {
    /**
     * Field names do not match their types: range supplies SessionFetchAction, rule
     * CycleTypeUseCase, event GetActualBannerUseCase, time SaveBannerVisibilityUseCase and zone
     * SubscribeToSlotInvalidateUseCase.
     */
    private final Provider<SessionFetchAction> rangeProvider;
    private final Provider<CycleTypeUseCase> ruleProvider;
    private final Provider<GetActualBannerUseCase> eventProvider;
    private final Provider<SaveBannerVisibilityUseCase> timeProvider;
    private final Provider<SubscribeToSlotInvalidateUseCase> zoneProvider;

    private HolidayFactory(Provider<SessionFetchAction> rangeProvider, Provider<CycleTypeUseCase> ruleProvider, Provider<GetActualBannerUseCase> eventProvider, Provider<SaveBannerVisibilityUseCase> timeProvider, Provider<SubscribeToSlotInvalidateUseCase> zoneProvider) {
        this.rangeProvider = rangeProvider;
        this.ruleProvider = ruleProvider;
        this.eventProvider = eventProvider;
        this.timeProvider = timeProvider;
        this.zoneProvider = zoneProvider;
    }

    /**
     * Providers are stored, not called, so nothing is built until get runs.
     */
    public static HolidayFactory create(Provider<SessionFetchAction> rangeProvider, Provider<CycleTypeUseCase> ruleProvider, Provider<GetActualBannerUseCase> eventProvider, Provider<SaveBannerVisibilityUseCase> timeProvider, Provider<SubscribeToSlotInvalidateUseCase> zoneProvider) {
        return new HolidayFactory(rangeProvider, ruleProvider, eventProvider, timeProvider, zoneProvider);
    }

    public static ViewModelFactory newHoliday(SessionFetchAction sessionFetchAction, CycleTypeUseCase cycleTypeUseCase, GetActualBannerUseCase getActualBannerUseCase, SaveBannerVisibilityUseCase saveBannerVisibilityUseCase, SubscribeToSlotInvalidateUseCase subscribeToSlotInvalidateUseCase) {
        return new ViewModelFactory(sessionFetchAction, cycleTypeUseCase, getActualBannerUseCase, saveBannerVisibilityUseCase, subscribeToSlotInvalidateUseCase);
    }

    @Override public ViewModelFactory get() {
        // Arguments are positional and follow the constructor's order; each provider is read once
        // per get, in field order.
        return newHoliday(rangeProvider.get(), ruleProvider.get(), eventProvider.get(), timeProvider.get(), zoneProvider.get());
    }
}
