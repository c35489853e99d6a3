package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle4.CanShowPelriVelQuestionUseCase;
import banner.interactor.CanShowBannerUseCase;

/**
 * CanShowBannerUseCase backed by CanShowPelriVelQuestionUseCase. Each get() resolves that use
 * case and calls providePelriVelCanShowBanner again, keeping nothing between calls.
 */
public final class ProvidePelriVelCanShowBannerFactory implements Factory<CanShowBannerUseCase> {
    private final UseCaseModule component;

    private final Provider<CanShowPelriVelQuestionUseCase> firstProvider;

    private ProvidePelriVelCanShowBannerFactory(UseCaseModule component,
            Provider<CanShowPelriVelQuestionUseCase> firstProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
    }

    public static ProvidePelriVelCanShowBannerFactory create(UseCaseModule component,
            Provider<CanShowPelriVelQuestionUseCase> firstProvider) {
        return new ProvidePelriVelCanShowBannerFactory(component, firstProvider);
    }

    public static CanShowBannerUseCase provide(UseCaseModule component,
            CanShowPelriVelQuestionUseCase canShowPelriVelQuestionUseCase) {
        return Preconditions.checkNotNullFromProvides(component.providePelriVelCanShowBanner(canShowPelriVelQuestionUseCase));
    }

    @Override
    public CanShowBannerUseCase get() {
        return provide(component, firstProvider.get());
    }
}
