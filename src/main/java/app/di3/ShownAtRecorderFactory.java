/*
 * Supplies a ShownAtRecorder by passing one KeyValueStore to
 * app.di5.UseCaseModule.provideMarkAssistantShownUseCase each time get() runs.
 */
package app.di3;

import app.di5.UseCaseModule;
import dagger.internal.Preconditions;
import app.common.KeyValueStore;
import assistant2.ShownAtRecorder;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShownAtRecorderFactory implements Factory<ShownAtRecorder> {
  /**
   * This is the app.di5 UseCaseModule, not the app.di or app.di13 type of the same simple name.
   */
  private final UseCaseModule module;

  private final Provider<KeyValueStore> contextProvider;

  private ShownAtRecorderFactory(UseCaseModule module, Provider<KeyValueStore> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ShownAtRecorderFactory create(UseCaseModule module, Provider<KeyValueStore> contextProvider) {
    return new ShownAtRecorderFactory(module, contextProvider);
  }

  public static ShownAtRecorder provideInstance(UseCaseModule module, KeyValueStore keyValueStore) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMarkAssistantShownUseCase(keyValueStore));
  }

  @Override
  public ShownAtRecorder get() {
    return provideInstance(module, contextProvider.get());
  }
}
