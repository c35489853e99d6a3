package app.di.calendar;

import storage.Storage;

import banner.check.SlotLaunchRecorder;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * This produces SlotLaunchRecorder from Storage alone. NotifierFactory consumes
 * it.
 */
public final class TrackerFactory implements d_2<SlotLaunchRecorder> {
    private final EditModeModule module;
    private final j_2<Storage> settingsProvider;

    private TrackerFactory(EditModeModule module, j_2<Storage> settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }

    public static TrackerFactory create(EditModeModule module, j_2<Storage> settingsProvider) {
        return new TrackerFactory(module, settingsProvider);
    }

    public static SlotLaunchRecorder provideTracker(EditModeModule module, Storage settings) {
        return i_2.f(module.provideMarkVirtualPromoBannerLaunchedUseCase(settings));
    }

    @Override
    public SlotLaunchRecorder get() {
        // Storage is resolved on every call before the module is asked for the use case.
        return provideTracker(module, settingsProvider.get());
    }
}
