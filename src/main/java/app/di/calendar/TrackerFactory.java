package app.di.calendar;

import app.common.KeyValueStore;

import banner.check.SlotLaunchRecorder;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * This produces SlotLaunchRecorder from KeyValueStore alone. NotifierFactory consumes
 * it.
 */
public final class TrackerFactory implements d_2<SlotLaunchRecorder> {
    private final EditModeModule module;
    private final j_2<KeyValueStore> settingsProvider;

    private TrackerFactory(EditModeModule module, j_2<KeyValueStore> settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }

    public static TrackerFactory create(EditModeModule module, j_2<KeyValueStore> settingsProvider) {
        return new TrackerFactory(module, settingsProvider);
    }

    public static SlotLaunchRecorder provideTracker(EditModeModule module, KeyValueStore settings) {
        return i_2.f(module.provideMarkVirtualPromoBannerLaunchedUseCase(settings));
    }

    @Override
    public SlotLaunchRecorder get() {
        // KeyValueStore is resolved on every call before the module is asked for the use case.
        return provideTracker(module, settingsProvider.get());
    }
}
