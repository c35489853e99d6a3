package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.promo.GetPromoBannersUseCase;
import banner.interactor.GetEvveToUseCase;

/**
 * Builds GetEvveToUseCase from GetPromoBannersUseCase, and
 * ProvideGetNewBannerByPriorityUseCaseFactory takes this type first. Each get() calls the module
 * again, so no instance is held here.
 */
public final class ProvideGetEvveToUseCaseFactory implements d_2<GetEvveToUseCase> {
    private final UseCaseModule component;

    private final j_2<GetPromoBannersUseCase> firstProvider;

    private ProvideGetEvveToUseCaseFactory(UseCaseModule component,
            j_2<GetPromoBannersUseCase> firstProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
    }

    public static ProvideGetEvveToUseCaseFactory create(UseCaseModule component,
            j_2<GetPromoBannersUseCase> firstProvider) {
        return new ProvideGetEvveToUseCaseFactory(component, firstProvider);
    }

    public static GetEvveToUseCase provide(UseCaseModule component,
            GetPromoBannersUseCase getPromoBannersUseCase) {
        return i_2.f(component.provideGetEvveToUseCase(getPromoBannersUseCase));
    }

    @Override
    public GetEvveToUseCase get() {
        return provide(component, firstProvider.get());
    }
}
