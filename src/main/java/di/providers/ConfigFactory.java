/*
 * Supplies InitializeOrderedNoteTypesUseCase through dependency injection. On each get() it reads
 * a KeyValueStore from its provider and passes it to the module's factory method.
 */
package di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.domain.notetypes.InitializeOrderedNoteTypesUseCase;

public final class ConfigFactory implements Factory<InitializeOrderedNoteTypesUseCase> {
  private final LauncherProvidersModule module;
  private final Provider<KeyValueStore> sourceProvider;

  private ConfigFactory(LauncherProvidersModule module,
      Provider<KeyValueStore> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static ConfigFactory create(LauncherProvidersModule module,
      Provider<KeyValueStore> sourceProvider) {
    return new ConfigFactory(module, sourceProvider);
  }

  public static InitializeOrderedNoteTypesUseCase provideConfig(
      LauncherProvidersModule module, KeyValueStore source) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideUpdateOrderedNoteTypesUseCase(source));
  }

  @Override
  public InitializeOrderedNoteTypesUseCase get() {
    // The store is fetched and the module method runs again on every call.
    return provideConfig(module, sourceProvider.get());
  }
}
