/*
 * Supplies a SaveSymptomStreakUseCase that SymptomStreakModule builds from a KeyValueStore. get()
 * resolves the store and forwards to provideInstance, which can also be called directly when a
 * store is already available. Its output is the input SymptomStreakPresenterProvider needs.
 */
package app.di.presenter2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import symptom.streak.SaveSymptomStreakUseCase;

public final class SaveSymptomStreakUseCaseProvider implements Factory<SaveSymptomStreakUseCase> {
  private final SymptomStreakModule module;

  private final Provider<KeyValueStore> storageProvider;

  /**
   * Private, so build instances through create.
   */
  private SaveSymptomStreakUseCaseProvider(SymptomStreakModule module, Provider<KeyValueStore> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public SaveSymptomStreakUseCase get() {
    return provideInstance(module, storageProvider.get());
  }

  public static SaveSymptomStreakUseCaseProvider create(
      SymptomStreakModule module, Provider<KeyValueStore> storageProvider) {
    return new SaveSymptomStreakUseCaseProvider(module, storageProvider);
  }

  public static SaveSymptomStreakUseCase provideInstance(
      SymptomStreakModule module, KeyValueStore storage) {
    // Throws a NullPointerException if provideSaveSymptomStreakUseCase returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSaveSymptomStreakUseCase(storage));
  }
}
