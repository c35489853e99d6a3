package app.di.module;

import dagger.internal.Preconditions;
import storage.Storage;
import zennonix.GetTrialCancelledAtUseCase;

public final class TimerProvider {
  /**
   * Hands the Storage to the module's getter factory; the result goes through Preconditions.checkNotNullFromProvides.
   */
  public static GetTrialCancelledAtUseCase provide(OfferUseCaseModule instance,
      Storage keyValueStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetTrialCancelledAtUseCase(keyValueStore));
  }
}
