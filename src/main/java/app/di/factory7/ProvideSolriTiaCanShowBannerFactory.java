package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import banner.interactor.CanShowBannerUseCase;
import selfcare.solritia.SolriTiaEligibility;

/**
 * A CanShowBannerUseCase backed by SolriTiaEligibility. Eligibility is resolved anew on each
 * get(), and the module is asked for a result every time.
 */
public final class ProvideSolriTiaCanShowBannerFactory implements Factory<CanShowBannerUseCase> {
    private final UseCaseModule component;

    private final Provider<SolriTiaEligibility> firstProvider;

    private ProvideSolriTiaCanShowBannerFactory(UseCaseModule component,
            Provider<SolriTiaEligibility> firstProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
    }

    public static ProvideSolriTiaCanShowBannerFactory create(UseCaseModule component,
            Provider<SolriTiaEligibility> firstProvider) {
        return new ProvideSolriTiaCanShowBannerFactory(component, firstProvider);
    }

    public static CanShowBannerUseCase provide(UseCaseModule component,
            SolriTiaEligibility solriTiaEligibility) {
        return Preconditions.checkNotNullFromProvides(component.provideSolriTiaCanShowBanner(solriTiaEligibility));
    }

    @Override
    public CanShowBannerUseCase get() {
        return provide(component, firstProvider.get());
    }
}
