/*
 * Supplies a CanShowBannerUseCase from UseCaseModule.provideHolidayCanShowBanner. Its second
 * input, EvbeLiaAvailable, is the type ProvideCanShowEvbeLiaFactory produces; the first is a
 * GetEvbeLiaUseCase from its own provider. The static provide returns the module result once
 * checkNotNullFromProvides accepts it.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.offer.GetEvbeLiaUseCase;
import app.offer.EvbeLiaAvailable;
import banner.interactor.CanShowBannerUseCase;

/**
 * CanShowBannerUseCase built from GetEvbeLiaUseCase and EvbeLiaAvailable, in the order
 * of provideHolidayCanShowBanner's parameters. Each get() resolves both and calls the module
 * again.
 */
public final class ProvideHolidayCanShowBannerFactory implements Factory<CanShowBannerUseCase> {
    private final UseCaseModule component;

    /**
     * Provider of the GetEvbeLiaUseCase; which implementation arrives depends on what is passed to
     * create.
     */
    private final Provider<GetEvbeLiaUseCase> firstProvider;

    private final Provider<EvbeLiaAvailable> secondProvider;

    private ProvideHolidayCanShowBannerFactory(UseCaseModule component,
            Provider<GetEvbeLiaUseCase> firstProvider,
            Provider<EvbeLiaAvailable> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * The private constructor leaves this as the only way in. The GetEvbeLiaUseCase provider must
     * come before the EvbeLiaAvailable one.
     */
    public static ProvideHolidayCanShowBannerFactory create(UseCaseModule component,
            Provider<GetEvbeLiaUseCase> firstProvider,
            Provider<EvbeLiaAvailable> secondProvider) {
        return new ProvideHolidayCanShowBannerFactory(component, firstProvider, secondProvider);
    }

    /**
     * A null from the module surfaces as a NullPointerException rather than a null return.
     */
    public static CanShowBannerUseCase provide(UseCaseModule component,
            GetEvbeLiaUseCase getEvbeLiaUseCase,
            EvbeLiaAvailable evbeLiaAvailable) {
        return Preconditions.checkNotNullFromProvides(component.provideHolidayCanShowBanner(getEvbeLiaUseCase, evbeLiaAvailable));
    }

    @Override
    public CanShowBannerUseCase get() {
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}
