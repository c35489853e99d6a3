/*
 * Supplies a CanShowBannerUseCase that PromoBannerModule.provideProfileBannerUseCase builds from a
 * GetUserUseCase, which is fetched from its provider on every get(). Nothing is cached, and a null
 * result from the module throws NullPointerException.
 */
package app.promo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.profile.interactor.GetUserUseCase;

import banner.interactor.CanShowBannerUseCase;

public final class ProviderFactory implements Factory<CanShowBannerUseCase> {
    private final Provider<GetUserUseCase> userProvider;

    private final PromoBannerModule promoBannerModule;

    private ProviderFactory(PromoBannerModule promoBannerModule, Provider<GetUserUseCase> userProvider) {
        this.promoBannerModule = promoBannerModule;
        this.userProvider = userProvider;
    }

    public static ProviderFactory create(PromoBannerModule promoBannerModule, Provider<GetUserUseCase> userProvider) {
        return new ProviderFactory(promoBannerModule, userProvider);
    }

    /**
     * Static form of get() for callers that already hold a GetUserUseCase; ComponentImpl registers
     * this factory under RESTRICTED in its placement map.
     */
    public static CanShowBannerUseCase provide(PromoBannerModule promoBannerModule, GetUserUseCase user) {
        return Preconditions.checkNotNullFromProvides(promoBannerModule.provideProfileBannerUseCase(user));
    }

    @Override
    public CanShowBannerUseCase get() {
        return provide(this.promoBannerModule, this.userProvider.get());
    }
}
