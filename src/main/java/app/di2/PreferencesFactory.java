/*
 * Supplies a TrackEventsTask from ParamsModule.provideParamsTracker, given a TrackEventUseCase.
 * get resolves the provider and calls the static providePreferences, which rejects a null module
 * result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import analytics.TrackEventsTask;
import app.content2.TrackEventUseCase;

public final class PreferencesFactory implements Factory<TrackEventsTask> {
    private final ParamsModule module;
    /**
     * Source of the TrackEventUseCase; read only when get() runs.
     */
    private final Provider<TrackEventUseCase> applicationProvider;

    /**
     * Private; instances come from create.
     */
    private PreferencesFactory(ParamsModule module, Provider<TrackEventUseCase> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static PreferencesFactory create(ParamsModule module, Provider<TrackEventUseCase> applicationProvider) {
        return new PreferencesFactory(module, applicationProvider);
    }

    /**
     * Static form usable without a factory instance; the result goes through Preconditions.checkNotNullFromProvides.
     */
    public static TrackEventsTask providePreferences(ParamsModule module, TrackEventUseCase trackEventUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideParamsTracker(trackEventUseCase));
    }

    @Override
    public TrackEventsTask get() {
        // Resolves and builds anew on each call; this class keeps no result.
        return providePreferences(module, applicationProvider.get());
    }
}
