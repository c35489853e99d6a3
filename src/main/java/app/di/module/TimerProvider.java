package app.di.module;

import ah0.i_2;
import storage.Storage;
import zennonix.GetTrialCancelledAtUseCase;

public final class TimerProvider {
  /**
   * Hands the Storage to the module's getter factory; the result goes through i_2.f.
   */
  public static GetTrialCancelledAtUseCase provide(OfferUseCaseModule instance,
      Storage keyValueStore) {
    return i_2.f(instance.provideGetTrialCancelledAtUseCase(keyValueStore));
  }
}
