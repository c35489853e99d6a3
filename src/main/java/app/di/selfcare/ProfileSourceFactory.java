/*
 * Builds a GiftPdfUseCase from a KeyValueStore, a TrackEventUseCase, a GetUserUseCase and
 * SdkSettings. create only stores the module and four providers; get pulls one value from each and
 * routes them through the static provideProfileSource, which performs the module call and the null
 * check.
 */
package app.di.selfcare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.content2.TrackEventUseCase;
import app.display.SdkSettings;
import app.feature.GiftPdfUseCase;
import app.profile.interactor.GetUserUseCase;

/**
 * Produces GiftPdfUseCase via provideIsZenleVexAfterTrialAvailableUseCase. FeedbackFactory takes
 * this type as profileSourceProvider.
 */
public final class ProfileSourceFactory implements Factory<GiftPdfUseCase> {
    private final SelfCareModule module;
    private final Provider<KeyValueStore> healthProvider;
    /**
     * Despite its name, supplies the TrackEventUseCase.
     */
    private final Provider<TrackEventUseCase> routerProvider;
    /**
     * Supplies the GetUserUseCase.
     */
    private final Provider<GetUserUseCase> settingsProvider;
    /**
     * Supplies the SdkSettings instance, passed on as trackerRepository.
     */
    private final Provider<SdkSettings> trackerProvider;

    private ProfileSourceFactory(SelfCareModule module, Provider<KeyValueStore> healthProvider, Provider<TrackEventUseCase> routerProvider, Provider<GetUserUseCase> settingsProvider, Provider<SdkSettings> trackerProvider) {
        this.module = module;
        this.healthProvider = healthProvider;
        this.routerProvider = routerProvider;
        this.settingsProvider = settingsProvider;
        this.trackerProvider = trackerProvider;
    }

    public static ProfileSourceFactory create(SelfCareModule module, Provider<KeyValueStore> healthProvider, Provider<TrackEventUseCase> routerProvider, Provider<GetUserUseCase> settingsProvider, Provider<SdkSettings> trackerProvider) {
        return new ProfileSourceFactory(module, healthProvider, routerProvider, settingsProvider, trackerProvider);
    }

    public static GiftPdfUseCase provideProfileSource(SelfCareModule module, KeyValueStore healthRepository, TrackEventUseCase routerRepository, GetUserUseCase settingsRepository, SdkSettings trackerRepository) {
        // Argument order must match the module method: store, event tracking, user, SdkSettings; a
        // null result throws instead of being returned.
        return Preconditions.checkNotNullFromProvides(module.provideIsZenleVexAfterTrialAvailableUseCase(healthRepository, routerRepository, settingsRepository, trackerRepository));
    }

    @Override
    public GiftPdfUseCase get() {
        // All four providers are queried on every call, in parameter order.
        return provideProfileSource(module, healthProvider.get(), routerProvider.get(), settingsProvider.get(), trackerProvider.get());
    }
}
