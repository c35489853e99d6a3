package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import banner.interactor.CanShowBannerUseCase;
import selfcare.solritia.SolriTiaEligibility;

/**
 * A CanShowBannerUseCase backed by SolriTiaEligibility. Eligibility is resolved anew on each
 * get(), and the module is asked for a result every time.
 */
public final class ProvideSolriTiaCanShowBannerFactory implements d_2<CanShowBannerUseCase> {
    private final UseCaseModule component;

    private final j_2<SolriTiaEligibility> firstProvider;

    private ProvideSolriTiaCanShowBannerFactory(UseCaseModule component,
            j_2<SolriTiaEligibility> firstProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
    }

    public static ProvideSolriTiaCanShowBannerFactory create(UseCaseModule component,
            j_2<SolriTiaEligibility> firstProvider) {
        return new ProvideSolriTiaCanShowBannerFactory(component, firstProvider);
    }

    public static CanShowBannerUseCase provide(UseCaseModule component,
            SolriTiaEligibility solriTiaEligibility) {
        return i_2.f(component.provideSolriTiaCanShowBanner(solriTiaEligibility));
    }

    @Override
    public CanShowBannerUseCase get() {
        return provide(component, firstProvider.get());
    }
}
