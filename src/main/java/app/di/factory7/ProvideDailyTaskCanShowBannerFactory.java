package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.conception3.DailyTaskForConceptionEligibilityUseCase;
import banner.interactor.CanShowBannerUseCase;

/**
 * CanShowBannerUseCase backed by DailyTaskForConceptionEligibilityUseCase. Every get() resolves
 * that use case and calls provideDailyTaskCanShowBanner again, so no instance is held here.
 */
public final class ProvideDailyTaskCanShowBannerFactory implements d_2<CanShowBannerUseCase> {
    private final UseCaseModule component;

    private final j_2<DailyTaskForConceptionEligibilityUseCase> firstProvider;

    private ProvideDailyTaskCanShowBannerFactory(UseCaseModule component,
            j_2<DailyTaskForConceptionEligibilityUseCase> firstProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
    }

    public static ProvideDailyTaskCanShowBannerFactory create(UseCaseModule component,
            j_2<DailyTaskForConceptionEligibilityUseCase> firstProvider) {
        return new ProvideDailyTaskCanShowBannerFactory(component, firstProvider);
    }

    public static CanShowBannerUseCase provide(UseCaseModule component,
            DailyTaskForConceptionEligibilityUseCase dailyTaskForConceptionEligibilityUseCase) {
        return i_2.f(component.provideDailyTaskCanShowBanner(dailyTaskForConceptionEligibilityUseCase));
    }

    @Override
    public CanShowBannerUseCase get() {
        return provide(component, firstProvider.get());
    }
}
