package app.di.calendar;

import app.common.KeyValueStore;

import banner.check.SlotLaunchRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * This produces SlotLaunchRecorder from KeyValueStore alone. NotifierFactory consumes
 * it.
 */
public final class TrackerFactory implements Factory<SlotLaunchRecorder> {
    private final EditModeModule module;
    private final Provider<KeyValueStore> settingsProvider;

    private TrackerFactory(EditModeModule module, Provider<KeyValueStore> settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }

    public static TrackerFactory create(EditModeModule module, Provider<KeyValueStore> settingsProvider) {
        return new TrackerFactory(module, settingsProvider);
    }

    public static SlotLaunchRecorder provideTracker(EditModeModule module, KeyValueStore settings) {
        return Preconditions.checkNotNullFromProvides(module.provideMarkVirtualPromoBannerLaunchedUseCase(settings));
    }

    @Override
    public SlotLaunchRecorder get() {
        // KeyValueStore is resolved on every call before the module is asked for the use case.
        return provideTracker(module, settingsProvider.get());
    }
}
