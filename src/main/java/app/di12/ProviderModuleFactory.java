/*
 * Provides a GetEvveToUseCase by passing a GetPromoBannersUseCase, resolved from its provider on
 * each get(), into the module's provideBannerRepository. The static provide() can be called
 * without a provider and rejects a null result with a NullPointerException. No instance is cached,
 * so repeated get() calls ask the module again each time.
 */
package app.di12;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.promo.GetPromoBannersUseCase;
import banner.interactor.GetEvveToUseCase;

public final class ProviderModuleFactory implements Factory<GetEvveToUseCase> {

    private final PromoBannerModule component;
    private final Provider<GetPromoBannersUseCase> dataProvider;

    private ProviderModuleFactory(PromoBannerModule promoBannerModule,
                                  Provider<GetPromoBannersUseCase> getPromoBannersUseCaseProvider) {
        this.component = promoBannerModule;
        this.dataProvider = getPromoBannersUseCaseProvider;
    }

    public static ProviderModuleFactory create(PromoBannerModule promoBannerModule,
                                               Provider<GetPromoBannersUseCase> getPromoBannersUseCaseProvider) {
        return new ProviderModuleFactory(promoBannerModule, getPromoBannersUseCaseProvider);
    }

    public static GetEvveToUseCase provide(PromoBannerModule promoBannerModule,
                                                GetPromoBannersUseCase getPromoBannersUseCase) {
        return Preconditions.checkNotNullFromProvides(promoBannerModule.provideBannerRepository(getPromoBannersUseCase));
    }

    @Override
    public GetEvveToUseCase get() {
        return provide(component, dataProvider.get());
    }
}
