package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import banner.interactor.CanShowBannerUseCase;
import banner.interactor.GetNewBannerByPriorityUseCase;
import banner.interactor.GetEvveToUseCase;

/**
 * Produces GetNewBannerByPriorityUseCase from slot banners and a CanShowBannerUseCase.
 * ProvideBannerResolverFactory takes this type as its first input. Several factories here produce
 * CanShowBannerUseCase, so which one arrives depends on the binding, not on this class.
 */
public final class ProvideGetNewBannerByPriorityUseCaseFactory implements d_2<GetNewBannerByPriorityUseCase> {
    private final UseCaseModule component;

    private final j_2<GetEvveToUseCase> firstProvider;

    private final j_2<CanShowBannerUseCase> secondProvider;

    private ProvideGetNewBannerByPriorityUseCaseFactory(UseCaseModule component,
            j_2<GetEvveToUseCase> firstProvider,
            j_2<CanShowBannerUseCase> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideGetNewBannerByPriorityUseCaseFactory create(UseCaseModule component,
            j_2<GetEvveToUseCase> firstProvider,
            j_2<CanShowBannerUseCase> secondProvider) {
        return new ProvideGetNewBannerByPriorityUseCaseFactory(component, firstProvider, secondProvider);
    }

    public static GetNewBannerByPriorityUseCase provide(UseCaseModule component,
            GetEvveToUseCase getEvveToUseCase,
            CanShowBannerUseCase canShowBannerUseCase) {
        return i_2.f(component.provideGetNewBannerByPriorityUseCase(getEvveToUseCase, canShowBannerUseCase));
    }

    @Override
    public GetNewBannerByPriorityUseCase get() {
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}
