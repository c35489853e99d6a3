package app.di.factory7;

import banner.interactor.CanShowBannerUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import questions.symptoms.CanShowSyteRenUseCase;

/**
 * Wraps CanShowSyteRenUseCase, the type ProvideCycleFactory builds, into a
 * CanShowBannerUseCase via provideSyteRenCanShowBanner.
 */
public final class ProvideTagsFactory implements Factory<CanShowBannerUseCase> {
    private final UseCaseModule module;

    private final Provider<CanShowSyteRenUseCase> provider;

    private ProvideTagsFactory(UseCaseModule module,
            Provider<CanShowSyteRenUseCase> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideTagsFactory create(UseCaseModule module,
            Provider<CanShowSyteRenUseCase> provider) {
        return new ProvideTagsFactory(module, provider);
    }

    public static CanShowBannerUseCase provideTags(UseCaseModule instance,
            CanShowSyteRenUseCase provider) {
        // A null return from the module method throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideSyteRenCanShowBanner(provider));
    }

    @Override
    public CanShowBannerUseCase get() {
        // The dependency is resolved on each call, with no caching.
        return provideTags(module, provider.get());
    }
}
