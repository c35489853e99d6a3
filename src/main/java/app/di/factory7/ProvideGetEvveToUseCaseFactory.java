/*
 * Supplies GetEvveToUseCase from UseCaseModule.provideGetEvveToUseCase, fed by a
 * GetPromoBannersUseCase resolved from a provider. get() delegates to the static provide, which
 * returns the module result after checkNotNullFromProvides.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.promo.GetPromoBannersUseCase;
import banner.interactor.GetEvveToUseCase;

/**
 * Builds GetEvveToUseCase from GetPromoBannersUseCase, and
 * ProvideGetNewBannerByPriorityUseCaseFactory takes this type first. Each get() calls the module
 * again, so no instance is held here.
 */
public final class ProvideGetEvveToUseCaseFactory implements Factory<GetEvveToUseCase> {
    private final UseCaseModule component;

    /**
     * Provider of the single GetPromoBannersUseCase input; it is resolved on every get().
     */
    private final Provider<GetPromoBannersUseCase> firstProvider;

    private ProvideGetEvveToUseCaseFactory(UseCaseModule component,
            Provider<GetPromoBannersUseCase> firstProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
    }

    /**
     * The constructor is private, so wiring goes through here.
     */
    public static ProvideGetEvveToUseCaseFactory create(UseCaseModule component,
            Provider<GetPromoBannersUseCase> firstProvider) {
        return new ProvideGetEvveToUseCaseFactory(component, firstProvider);
    }

    /**
     * Direct entry when a GetPromoBannersUseCase is already at hand; a null from the module throws
     * NullPointerException.
     */
    public static GetEvveToUseCase provide(UseCaseModule component,
            GetPromoBannersUseCase getPromoBannersUseCase) {
        return Preconditions.checkNotNullFromProvides(component.provideGetEvveToUseCase(getPromoBannersUseCase));
    }

    @Override
    public GetEvveToUseCase get() {
        return provide(component, firstProvider.get());
    }
}
