/*
 * Supplies a CanShowBannerUseCase from UseCaseModule.provideDailyTaskCanShowBanner. Its only input
 * is the DailyTaskForConceptionEligibilityUseCase that
 * ProvideDailyTaskForConceptionEligibilityFactory produces. get() resolves that input and passes
 * it, with the module, through the static provide.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.conception3.DailyTaskForConceptionEligibilityUseCase;
import banner.interactor.CanShowBannerUseCase;

public final class ProvideDailyTaskCanShowBannerFactory implements Factory<CanShowBannerUseCase> {
    private final UseCaseModule component;

    private final Provider<DailyTaskForConceptionEligibilityUseCase> firstProvider;

    private ProvideDailyTaskCanShowBannerFactory(UseCaseModule component,
            Provider<DailyTaskForConceptionEligibilityUseCase> firstProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
    }

    public static ProvideDailyTaskCanShowBannerFactory create(UseCaseModule component,
            Provider<DailyTaskForConceptionEligibilityUseCase> firstProvider) {
        return new ProvideDailyTaskCanShowBannerFactory(component, firstProvider);
    }

    /**
     * Throws NullPointerException if the module returns null; otherwise returns the module's
     * object unchanged.
     */
    public static CanShowBannerUseCase provide(UseCaseModule component,
            DailyTaskForConceptionEligibilityUseCase dailyTaskForConceptionEligibilityUseCase) {
        return Preconditions.checkNotNullFromProvides(component.provideDailyTaskCanShowBanner(dailyTaskForConceptionEligibilityUseCase));
    }

    @Override
    public CanShowBannerUseCase get() {
        // One provider call and one module call per invocation; no instance is held.
        return provide(component, firstProvider.get());
    }
}
