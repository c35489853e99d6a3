package app.inject;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import banner.check.SlotLaunchRecorder;

/**
 * Produces SlotLaunchRecorder, built from a KeyValueStore. ControllerFactory takes it as its
 * second dependency.
 */
public final class ApiClientFactory implements d_2<SlotLaunchRecorder> {
    private final EditModeModule module;

    private final j_2<KeyValueStore> configProvider;

    private ApiClientFactory(EditModeModule module, j_2<KeyValueStore> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ApiClientFactory create(EditModeModule module, j_2<KeyValueStore> configProvider) {
        return new ApiClientFactory(module, configProvider);
    }

    public static SlotLaunchRecorder provideInstance(EditModeModule module,
                                                     KeyValueStore keyValueStorage) {
        // The module method is provideMarkVirtualPromoBannerLaunchedUseCase; the result is typed
        // SlotLaunchRecorder.
        return i_2.f(module.provideMarkVirtualPromoBannerLaunchedUseCase(keyValueStorage));
    }

    @Override
    public SlotLaunchRecorder get() {
        return provideInstance(module, configProvider.get());
    }
}
