package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import banner.cache.BannerCache;
import banner.interactor.CanShowBannerUseCase;
import banner.interactor.GetActualBannerUseCase;
import banner.interactor.GetNewBannerByPriorityUseCase;

/**
 * Builds GetActualBannerUseCase through UseCaseModule.provideBannerResolver. Every get() reads all
 * three providers and calls the module again, so nothing is cached here.
 */
public final class ProvideBannerResolverFactory implements d_2<GetActualBannerUseCase> {
    private final UseCaseModule component;

    private final j_2<GetNewBannerByPriorityUseCase> firstProvider;

    private final j_2<CanShowBannerUseCase> secondProvider;

    private final j_2<BannerCache> thirdProvider;

    private ProvideBannerResolverFactory(UseCaseModule component,
            j_2<GetNewBannerByPriorityUseCase> firstProvider,
            j_2<CanShowBannerUseCase> secondProvider,
            j_2<BannerCache> thirdProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ProvideBannerResolverFactory create(UseCaseModule component,
            j_2<GetNewBannerByPriorityUseCase> firstProvider,
            j_2<CanShowBannerUseCase> secondProvider,
            j_2<BannerCache> thirdProvider) {
        return new ProvideBannerResolverFactory(component, firstProvider, secondProvider, thirdProvider);
    }

    public static GetActualBannerUseCase provide(UseCaseModule component,
            GetNewBannerByPriorityUseCase getNewBannerByPriorityUseCase,
            CanShowBannerUseCase canShowBannerUseCase, BannerCache bannerCache) {
        // Arguments follow provideBannerResolver's order: GetNewBannerByPriorityUseCase,
        // CanShowBannerUseCase, then BannerCache. The result passes through i_2.f before it is
        // returned.
        return i_2.f(component.provideBannerResolver(getNewBannerByPriorityUseCase, canShowBannerUseCase, bannerCache));
    }

    @Override
    public GetActualBannerUseCase get() {
        return provide(component, firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
