package app.promo.di;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.promo.GetPromoBannersUseCase;

import banner.interactor.GetEvveToUseCase;

/**
 * Turns a GetPromoBannersUseCase into a GetEvveToUseCase through
 * PromoBannerModule.providePromoBannersUseCase.
 */
public final class DelegateFactory implements d_2<GetEvveToUseCase> {
    private final j_2<GetPromoBannersUseCase> promoBannersProvider;

    private final PromoBannerModule promoBannerModule;

    private DelegateFactory(PromoBannerModule promoBannerModule, j_2<GetPromoBannersUseCase> promoBannersProvider) {
        this.promoBannerModule = promoBannerModule;
        this.promoBannersProvider = promoBannersProvider;
    }

    public static DelegateFactory create(PromoBannerModule promoBannerModule, j_2<GetPromoBannersUseCase> promoBannersProvider) {
        return new DelegateFactory(promoBannerModule, promoBannersProvider);
    }

    /**
     * Static form that get() uses. Callers that already hold the use case can call it without a
     * provider.
     */
    public static GetEvveToUseCase provide(PromoBannerModule promoBannerModule, GetPromoBannersUseCase promoBanners) {
        return i_2.f(promoBannerModule.providePromoBannersUseCase(promoBanners));
    }

    @Override
    public GetEvveToUseCase get() {
        // The promo banners provider is resolved and the module is called on each get(). Nothing
        // is cached here.
        return provide(this.promoBannerModule, this.promoBannersProvider.get());
    }
}
