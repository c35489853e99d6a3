/*
 * Supplies the GetActualBannerUseCase made by UseCaseModule.provideBannerResolver from a
 * GetNewBannerByPriorityUseCase, a CanShowBannerUseCase and a BannerCache. create stores the
 * module and three providers, and get() resolves each provider and passes the values through the
 * static provide. The factory keeps no built instance, so two get() calls make two module calls.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import banner.cache.BannerCache;
import banner.interactor.CanShowBannerUseCase;
import banner.interactor.GetActualBannerUseCase;
import banner.interactor.GetNewBannerByPriorityUseCase;

public final class ProvideBannerResolverFactory implements Factory<GetActualBannerUseCase> {
    private final UseCaseModule component;

    private final Provider<GetNewBannerByPriorityUseCase> firstProvider;

    /**
     * Any CanShowBannerUseCase provider fits here; several factories in this package produce that
     * type, and the provider passed to create decides which one arrives.
     */
    private final Provider<CanShowBannerUseCase> secondProvider;

    private final Provider<BannerCache> thirdProvider;

    private ProvideBannerResolverFactory(UseCaseModule component,
            Provider<GetNewBannerByPriorityUseCase> firstProvider,
            Provider<CanShowBannerUseCase> secondProvider,
            Provider<BannerCache> thirdProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ProvideBannerResolverFactory create(UseCaseModule component,
            Provider<GetNewBannerByPriorityUseCase> firstProvider,
            Provider<CanShowBannerUseCase> secondProvider,
            Provider<BannerCache> thirdProvider) {
        return new ProvideBannerResolverFactory(component, firstProvider, secondProvider, thirdProvider);
    }

    public static GetActualBannerUseCase provide(UseCaseModule component,
            GetNewBannerByPriorityUseCase getNewBannerByPriorityUseCase,
            CanShowBannerUseCase canShowBannerUseCase, BannerCache bannerCache) {
        // Arguments follow provideBannerResolver's order: GetNewBannerByPriorityUseCase,
        // CanShowBannerUseCase, then BannerCache. The result passes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(component.provideBannerResolver(getNewBannerByPriorityUseCase, canShowBannerUseCase, bannerCache));
    }

    @Override
    public GetActualBannerUseCase get() {
        // Provider order matches the constructor: priority use case, then CanShowBannerUseCase,
        // then cache. Each is resolved anew on every call.
        return provide(component, firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
