/*
 * Supplies a MarkHowDidUHearAboutUsShownUseCase by passing a single KeyValueStore to
 * AppModule.provideMarkHowDidUHearAboutUsShownUseCase each time get() runs.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.common.KeyValueStore;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.onboarding.usecase.MarkHowDidUHearAboutUsShownUseCase;

public final class MarkHowDidUHearAboutUsShownUseCaseFactory implements Factory<MarkHowDidUHearAboutUsShownUseCase> {
  private final AppModule module;

  /**
   * This provider yields the KeyValueStore, the only input of the use case; it is resolved on
   * every get() call, not at construction.
   */
  private final Provider<KeyValueStore> contextProvider;

  private MarkHowDidUHearAboutUsShownUseCaseFactory(AppModule module, Provider<KeyValueStore> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static MarkHowDidUHearAboutUsShownUseCaseFactory create(AppModule module, Provider<KeyValueStore> contextProvider) {
    return new MarkHowDidUHearAboutUsShownUseCaseFactory(module, contextProvider);
  }

  public static MarkHowDidUHearAboutUsShownUseCase provideInstance(AppModule module, KeyValueStore keyValueStore) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMarkHowDidUHearAboutUsShownUseCase(keyValueStore));
  }

  @Override
  public MarkHowDidUHearAboutUsShownUseCase get() {
    return provideInstance(module, contextProvider.get());
  }
}
