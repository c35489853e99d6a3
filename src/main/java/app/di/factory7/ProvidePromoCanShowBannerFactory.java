/*
 * Supplies a CanShowBannerUseCase from UseCaseModule.providePromoCanShowBanner, which takes a map
 * of CanShowBannerUseCase keyed by PaywallPlacement plus a BannerVisibilityCheck. get() resolves
 * the map and the check from their providers and forwards them, with the module, through the
 * static provide.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics.placement.PaywallPlacement;
import banner.check.BannerVisibilityCheck;
import banner.interactor.CanShowBannerUseCase;

import java.util.Map;

public final class ProvidePromoCanShowBannerFactory implements Factory<CanShowBannerUseCase> {
    private final UseCaseModule component;

    /**
     * Provides the whole map at once; its values are other CanShowBannerUseCase instances, so the
     * module receives those alongside the check.
     */
    private final Provider<Map<PaywallPlacement, CanShowBannerUseCase>> firstProvider;

    private final Provider<BannerVisibilityCheck> secondProvider;

    private ProvidePromoCanShowBannerFactory(UseCaseModule component,
            Provider<Map<PaywallPlacement, CanShowBannerUseCase>> firstProvider,
            Provider<BannerVisibilityCheck> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvidePromoCanShowBannerFactory create(UseCaseModule component,
            Provider<Map<PaywallPlacement, CanShowBannerUseCase>> firstProvider,
            Provider<BannerVisibilityCheck> secondProvider) {
        return new ProvidePromoCanShowBannerFactory(component, firstProvider, secondProvider);
    }

    /**
     * An empty map is passed through unchanged, and any handling of it is the module's. A null
     * result throws NullPointerException.
     */
    public static CanShowBannerUseCase provide(UseCaseModule component,
            Map<PaywallPlacement, CanShowBannerUseCase> map,
            BannerVisibilityCheck bannerVisibilityCheck) {
        return Preconditions.checkNotNullFromProvides(component.providePromoCanShowBanner(map, bannerVisibilityCheck));
    }

    @Override
    public CanShowBannerUseCase get() {
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}
