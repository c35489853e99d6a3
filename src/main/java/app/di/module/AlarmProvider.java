package app.di.module;

import dagger.internal.Preconditions;
import storage.Storage;
import zennonix.SetTrialCancelledAtUseCase;

public final class AlarmProvider {
  /**
   * Takes a Storage like TimerProvider; the module builds the setter from it.
   */
  public static SetTrialCancelledAtUseCase provide(OfferUseCaseModule instance,
      Storage keyValueStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideSetTrialCancelledAtUseCase(keyValueStore));
  }
}
