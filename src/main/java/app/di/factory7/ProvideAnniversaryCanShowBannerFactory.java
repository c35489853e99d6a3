/*
 * Supplies a CanShowBannerUseCase built by UseCaseModule.provideAnniversaryCanShowBanner from a
 * ShouldShowAnniversaryPayWall. get() pulls that input from its provider and hands both to the
 * static provide, which requires the module result to be non-null.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.offer.ShouldShowAnniversaryPayWall;
import banner.interactor.CanShowBannerUseCase;

public final class ProvideAnniversaryCanShowBannerFactory implements Factory<CanShowBannerUseCase> {
    private final UseCaseModule component;

    private final Provider<ShouldShowAnniversaryPayWall> firstProvider;

    private ProvideAnniversaryCanShowBannerFactory(UseCaseModule component,
            Provider<ShouldShowAnniversaryPayWall> firstProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
    }

    public static ProvideAnniversaryCanShowBannerFactory create(UseCaseModule component,
            Provider<ShouldShowAnniversaryPayWall> firstProvider) {
        return new ProvideAnniversaryCanShowBannerFactory(component, firstProvider);
    }

    /**
     * Throws NullPointerException if the module returns null, so callers never receive null from
     * here.
     */
    public static CanShowBannerUseCase provide(UseCaseModule component,
            ShouldShowAnniversaryPayWall shouldShowAnniversaryPayWall) {
        return Preconditions.checkNotNullFromProvides(component.provideAnniversaryCanShowBanner(shouldShowAnniversaryPayWall));
    }

    @Override
    public CanShowBannerUseCase get() {
        // Each call resolves the provider afresh and calls the module again; nothing is cached in
        // this factory.
        return provide(component, firstProvider.get());
    }
}
