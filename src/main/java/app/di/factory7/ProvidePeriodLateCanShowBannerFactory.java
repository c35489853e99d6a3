/*
 * Wraps the period-late question check as a CanShowBannerUseCase through
 * UseCaseModule.providePeriodLateCanShowBanner. Control runs from get to the provider, then to the
 * static provide, then to the module, and a null result from the module is rejected.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle4.CanShowPeriodLateQuestionUseCase;
import banner.interactor.CanShowBannerUseCase;

/**
 * CanShowBannerUseCase backed by CanShowPeriodLateQuestionUseCase. Each get() resolves that use
 * case and calls providePeriodLateCanShowBanner again, keeping nothing between calls.
 */
public final class ProvidePeriodLateCanShowBannerFactory implements Factory<CanShowBannerUseCase> {
    /**
     * The same module instance serves every get().
     */
    private final UseCaseModule component;

    private final Provider<CanShowPeriodLateQuestionUseCase> firstProvider;

    private ProvidePeriodLateCanShowBannerFactory(UseCaseModule component,
            Provider<CanShowPeriodLateQuestionUseCase> firstProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
    }

    /**
     * Stores the module and the provider without calling either.
     */
    public static ProvidePeriodLateCanShowBannerFactory create(UseCaseModule component,
            Provider<CanShowPeriodLateQuestionUseCase> firstProvider) {
        return new ProvidePeriodLateCanShowBannerFactory(component, firstProvider);
    }

    /**
     * A static entry point for callers that already hold the use case. A null from the module
     * throws NullPointerException.
     */
    public static CanShowBannerUseCase provide(UseCaseModule component,
            CanShowPeriodLateQuestionUseCase canShowPeriodLateQuestionUseCase) {
        return Preconditions.checkNotNullFromProvides(component.providePeriodLateCanShowBanner(canShowPeriodLateQuestionUseCase));
    }

    @Override
    public CanShowBannerUseCase get() {
        return provide(component, firstProvider.get());
    }
}
