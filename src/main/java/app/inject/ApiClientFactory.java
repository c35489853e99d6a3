/*
 * Builds a SlotLaunchRecorder for Dagger: each get() takes a KeyValueStore from its provider and
 * passes it to the module's provideMarkVirtualPromoBannerLaunchedUseCase.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import banner.check.SlotLaunchRecorder;

public final class ApiClientFactory implements Factory<SlotLaunchRecorder> {
    private final EditModeModule module;

    private final Provider<KeyValueStore> configProvider;

    private ApiClientFactory(EditModeModule module, Provider<KeyValueStore> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ApiClientFactory create(EditModeModule module, Provider<KeyValueStore> configProvider) {
        return new ApiClientFactory(module, configProvider);
    }

    public static SlotLaunchRecorder provideInstance(EditModeModule module,
                                                     KeyValueStore keyValueStorage) {
        // checkNotNullFromProvides throws if the module returns null, so no caller ever receives a
        // null recorder.
        return Preconditions.checkNotNullFromProvides(module.provideMarkVirtualPromoBannerLaunchedUseCase(keyValueStorage));
    }

    @Override
    public SlotLaunchRecorder get() {
        // Nothing is cached here. Each get() queries the provider again and calls the module
        // again. The result is the type that ControllerFactory takes through apiProvider.
        return provideInstance(module, configProvider.get());
    }
}
