/*
 * Supplies a CanShowBannerUseCase by passing a ProfileBasedRatingUseCase to
 * UseCaseModule.provideTrialPayWallCanShowBanner. Its input has the type that
 * ProvideReminderFactory produces. get() resolves that provider and delegates to the static
 * provideNotification.
 */
package app.di.factory7;

import app.paywall2.ProfileBasedRatingUseCase;
import banner.interactor.CanShowBannerUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideNotificationFactory implements Factory<CanShowBannerUseCase> {
    private final UseCaseModule module;

    private final Provider<ProfileBasedRatingUseCase> provider;

    private ProvideNotificationFactory(UseCaseModule module,
            Provider<ProfileBasedRatingUseCase> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideNotificationFactory create(UseCaseModule module,
            Provider<ProfileBasedRatingUseCase> provider) {
        return new ProvideNotificationFactory(module, provider);
    }

    public static CanShowBannerUseCase provideNotification(UseCaseModule instance,
            ProfileBasedRatingUseCase provider) {
        // A null from the module method fails here with NullPointerException instead of spreading
        // into the graph.
        return Preconditions.checkNotNullFromProvides(instance.provideTrialPayWallCanShowBanner(provider));
    }

    @Override
    public CanShowBannerUseCase get() {
        // The provider is resolved again on every call.
        return provideNotification(module, provider.get());
    }
}
