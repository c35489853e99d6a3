/*
 * Supplies GetNewBannerByPriorityUseCase via UseCaseModule.provideGetNewBannerByPriorityUseCase
 * from a GetEvveToUseCase and a CanShowBannerUseCase. Its output is the first input of
 * ProvideBannerResolverFactory, while its own first input comes from
 * ProvideGetEvveToUseCaseFactory. get() resolves both providers on each call and routes them
 * through the static provide.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import banner.interactor.CanShowBannerUseCase;
import banner.interactor.GetNewBannerByPriorityUseCase;
import banner.interactor.GetEvveToUseCase;

public final class ProvideGetNewBannerByPriorityUseCaseFactory implements Factory<GetNewBannerByPriorityUseCase> {
    private final UseCaseModule component;

    private final Provider<GetEvveToUseCase> firstProvider;

    /**
     * Any provider of CanShowBannerUseCase fits here; several factories in this package yield that
     * type.
     */
    private final Provider<CanShowBannerUseCase> secondProvider;

    private ProvideGetNewBannerByPriorityUseCaseFactory(UseCaseModule component,
            Provider<GetEvveToUseCase> firstProvider,
            Provider<CanShowBannerUseCase> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideGetNewBannerByPriorityUseCaseFactory create(UseCaseModule component,
            Provider<GetEvveToUseCase> firstProvider,
            Provider<CanShowBannerUseCase> secondProvider) {
        return new ProvideGetNewBannerByPriorityUseCaseFactory(component, firstProvider, secondProvider);
    }

    /**
     * Returns the module's object after checkNotNullFromProvides, which throws
     * NullPointerException on null.
     */
    public static GetNewBannerByPriorityUseCase provide(UseCaseModule component,
            GetEvveToUseCase getEvveToUseCase,
            CanShowBannerUseCase canShowBannerUseCase) {
        return Preconditions.checkNotNullFromProvides(component.provideGetNewBannerByPriorityUseCase(getEvveToUseCase, canShowBannerUseCase));
    }

    @Override
    public GetNewBannerByPriorityUseCase get() {
        // No result is cached; each call repeats both provider calls and the module call.
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}
