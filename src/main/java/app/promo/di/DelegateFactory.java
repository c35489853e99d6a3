/*
 * Supplies a GetEvveToUseCase on every get() by asking its provider for a fresh
 * GetPromoBannersUseCase, with no caching. The static provide performs the same step for callers
 * that already hold the use case.
 */
package app.promo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.promo.GetPromoBannersUseCase;

import banner.interactor.GetEvveToUseCase;

/**
 * Turns a GetPromoBannersUseCase into a GetEvveToUseCase through
 * PromoBannerModule.providePromoBannersUseCase.
 */
public final class DelegateFactory implements Factory<GetEvveToUseCase> {
    private final Provider<GetPromoBannersUseCase> promoBannersProvider;

    private final PromoBannerModule promoBannerModule;

    private DelegateFactory(PromoBannerModule promoBannerModule, Provider<GetPromoBannersUseCase> promoBannersProvider) {
        this.promoBannerModule = promoBannerModule;
        this.promoBannersProvider = promoBannersProvider;
    }

    /**
     * Only stores its arguments; neither is used until get().
     */
    public static DelegateFactory create(PromoBannerModule promoBannerModule, Provider<GetPromoBannersUseCase> promoBannersProvider) {
        return new DelegateFactory(promoBannerModule, promoBannersProvider);
    }

    public static GetEvveToUseCase provide(PromoBannerModule promoBannerModule, GetPromoBannersUseCase promoBanners) {
        // A null result from the module method throws NullPointerException, so this never returns
        // null.
        return Preconditions.checkNotNullFromProvides(promoBannerModule.providePromoBannersUseCase(promoBanners));
    }

    @Override
    public GetEvveToUseCase get() {
        return provide(this.promoBannerModule, this.promoBannersProvider.get());
    }
}
