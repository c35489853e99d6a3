/*
 * Supplies a ProfileBasedRatingUseCase via UseCaseModule.provideCanShowTrialPayWall from a
 * GetUserUseCase and an SdkSettings. create stores the module and both providers. get() resolves
 * them and calls the static provideReminder, which rejects null. ProvideNotificationFactory
 * consumes the resulting type.
 */
package app.di.factory7;

import app.paywall2.ProfileBasedRatingUseCase;
import app.display.SdkSettings;
import app.profile.interactor.GetUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideReminderFactory implements Factory<ProfileBasedRatingUseCase> {
    private final UseCaseModule module;

    private final Provider<GetUserUseCase> calendarProvider;

    private final Provider<SdkSettings> storageProvider;

    private ProvideReminderFactory(UseCaseModule module, Provider<GetUserUseCase> calendarProvider,
            Provider<SdkSettings> storageProvider) {
        this.module = module;
        this.calendarProvider = calendarProvider;
        this.storageProvider = storageProvider;
    }

    public static ProvideReminderFactory create(UseCaseModule module,
            Provider<GetUserUseCase> calendarProvider, Provider<SdkSettings> storageProvider) {
        return new ProvideReminderFactory(module, calendarProvider, storageProvider);
    }

    public static ProfileBasedRatingUseCase provideReminder(UseCaseModule instance,
            GetUserUseCase calendar, SdkSettings storage) {
        // The argument order follows the module method: calendar (the GetUserUseCase) first, then
        // storage (the SdkSettings).
        return Preconditions.checkNotNullFromProvides(instance.provideCanShowTrialPayWall(calendar, storage));
    }

    @Override
    public ProfileBasedRatingUseCase get() {
        // calendarProvider is resolved before storageProvider, and neither result is kept after
        // the call.
        return provideReminder(module, calendarProvider.get(), storageProvider.get());
    }
}
