package di.providers;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import app.domain.notetypes.InitializeOrderedNoteTypesUseCase;

/**
 * Builds InitializeOrderedNoteTypesUseCase from the module's provideUpdateOrderedNoteTypesUseCase.
 */
public final class ConfigFactory implements d_2<InitializeOrderedNoteTypesUseCase> {
  private final LauncherProvidersModule module;
  private final j_2<KeyValueStore> sourceProvider;

  private ConfigFactory(LauncherProvidersModule module,
      j_2<KeyValueStore> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static ConfigFactory create(LauncherProvidersModule module,
      j_2<KeyValueStore> sourceProvider) {
    return new ConfigFactory(module, sourceProvider);
  }

  public static InitializeOrderedNoteTypesUseCase provideConfig(
      LauncherProvidersModule module, KeyValueStore source) {
    return i_2.f(module.provideUpdateOrderedNoteTypesUseCase(source));
  }

  @Override
  public InitializeOrderedNoteTypesUseCase get() {
    return provideConfig(module, sourceProvider.get());
  }
}
