package app.promo.di;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.profile.interactor.GetUserUseCase;

import banner.interactor.CanShowBannerUseCase;

/**
 * Produces the CanShowBannerUseCase that ComponentFactories places under the RESTRICTED placement,
 * via provideProfileBannerUseCase.
 */
public final class ProviderFactory implements d_2<CanShowBannerUseCase> {
    private final j_2<GetUserUseCase> userProvider;

    private final PromoBannerModule promoBannerModule;

    private ProviderFactory(PromoBannerModule promoBannerModule, j_2<GetUserUseCase> userProvider) {
        this.promoBannerModule = promoBannerModule;
        this.userProvider = userProvider;
    }

    public static ProviderFactory create(PromoBannerModule promoBannerModule, j_2<GetUserUseCase> userProvider) {
        return new ProviderFactory(promoBannerModule, userProvider);
    }

    public static CanShowBannerUseCase provide(PromoBannerModule promoBannerModule, GetUserUseCase user) {
        return i_2.f(promoBannerModule.provideProfileBannerUseCase(user));
    }

    @Override
    public CanShowBannerUseCase get() {
        // Resolves the user use case and calls the module on every get(). No result is kept.
        return provide(this.promoBannerModule, this.userProvider.get());
    }
}
