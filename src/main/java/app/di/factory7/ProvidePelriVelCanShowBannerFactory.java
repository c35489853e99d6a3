package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.cycle4.CanShowPelriVelQuestionUseCase;
import banner.interactor.CanShowBannerUseCase;

/**
 * CanShowBannerUseCase backed by CanShowPelriVelQuestionUseCase. Each get() resolves that use
 * case and calls providePelriVelCanShowBanner again, keeping nothing between calls.
 */
public final class ProvidePelriVelCanShowBannerFactory implements d_2<CanShowBannerUseCase> {
    private final UseCaseModule component;

    private final j_2<CanShowPelriVelQuestionUseCase> firstProvider;

    private ProvidePelriVelCanShowBannerFactory(UseCaseModule component,
            j_2<CanShowPelriVelQuestionUseCase> firstProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
    }

    public static ProvidePelriVelCanShowBannerFactory create(UseCaseModule component,
            j_2<CanShowPelriVelQuestionUseCase> firstProvider) {
        return new ProvidePelriVelCanShowBannerFactory(component, firstProvider);
    }

    public static CanShowBannerUseCase provide(UseCaseModule component,
            CanShowPelriVelQuestionUseCase canShowPelriVelQuestionUseCase) {
        return i_2.f(component.providePelriVelCanShowBanner(canShowPelriVelQuestionUseCase));
    }

    @Override
    public CanShowBannerUseCase get() {
        return provide(component, firstProvider.get());
    }
}
