/*
 * Supplies a SlotLaunchRecorder by passing one KeyValueStore to
 * EditModeModule.provideMarkVirtualPromoBannerLaunchedUseCase each time get() runs.
 */
package app.di3;

import app.inject.EditModeModule;
import dagger.internal.Preconditions;
import app.common.KeyValueStore;
import banner.check.SlotLaunchRecorder;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SlotLaunchRecorderFactory implements Factory<SlotLaunchRecorder> {
  private final EditModeModule module;

  /**
   * Holds the KeyValueStore provider, which this factory resolves on each get() rather than at
   * construction.
   */
  private final Provider<KeyValueStore> contextProvider;

  private SlotLaunchRecorderFactory(EditModeModule module, Provider<KeyValueStore> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SlotLaunchRecorderFactory create(EditModeModule module, Provider<KeyValueStore> contextProvider) {
    return new SlotLaunchRecorderFactory(module, contextProvider);
  }

  public static SlotLaunchRecorder provideInstance(EditModeModule module, KeyValueStore keyValueStore) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMarkVirtualPromoBannerLaunchedUseCase(keyValueStore));
  }

  @Override
  public SlotLaunchRecorder get() {
    return provideInstance(module, contextProvider.get());
  }
}
