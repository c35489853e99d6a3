package app.di.presenter2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import symptom.streak.SaveSymptomStreakUseCase;

/**
 * Supplies SaveSymptomStreakUseCase from SymptomStreakModule. The KeyValueStore is requested from
 * storageProvider on each get() call.
 */
public final class SaveSymptomStreakUseCaseProvider implements d_2<SaveSymptomStreakUseCase> {
  private final SymptomStreakModule module;

  private final j_2<KeyValueStore> storageProvider;

  private SaveSymptomStreakUseCaseProvider(SymptomStreakModule module, j_2<KeyValueStore> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public SaveSymptomStreakUseCase get() {
    return provideInstance(module, storageProvider.get());
  }

  public static SaveSymptomStreakUseCaseProvider create(
      SymptomStreakModule module, j_2<KeyValueStore> storageProvider) {
    return new SaveSymptomStreakUseCaseProvider(module, storageProvider);
  }

  public static SaveSymptomStreakUseCase provideInstance(
      SymptomStreakModule module, KeyValueStore storage) {
    return i_2.f(module.provideSaveSymptomStreakUseCase(storage));
  }
}
