/*
 * Supplies a CanShowBannerUseCase by passing a CanShowQuestionSymptomsUseCase, the type
 * ProvideCycleFactory produces, to UseCaseModule.provideQuestionSymptomsCanShowBanner. get()
 * resolves the provider and calls the static provideTags.
 */
package app.di.factory7;

import banner.interactor.CanShowBannerUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import questions.symptoms.CanShowQuestionSymptomsUseCase;

public final class ProvideTagsFactory implements Factory<CanShowBannerUseCase> {
    private final UseCaseModule module;

    private final Provider<CanShowQuestionSymptomsUseCase> provider;

    private ProvideTagsFactory(UseCaseModule module,
            Provider<CanShowQuestionSymptomsUseCase> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideTagsFactory create(UseCaseModule module,
            Provider<CanShowQuestionSymptomsUseCase> provider) {
        return new ProvideTagsFactory(module, provider);
    }

    public static CanShowBannerUseCase provideTags(UseCaseModule instance,
            CanShowQuestionSymptomsUseCase provider) {
        // checkNotNullFromProvides raises NullPointerException when the module returns null, so
        // get() either yields a value or fails.
        return Preconditions.checkNotNullFromProvides(instance.provideQuestionSymptomsCanShowBanner(provider));
    }

    @Override
    public CanShowBannerUseCase get() {
        // The provider is fetched again on every call.
        return provideTags(module, provider.get());
    }
}
