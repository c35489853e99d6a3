package app.di.module;

import ah0.i_2;
import storage.Storage;
import zennonix.SetTrialCancelledAtUseCase;

public final class AlarmProvider {
  /**
   * Takes a Storage like TimerProvider; the module builds the setter from it.
   */
  public static SetTrialCancelledAtUseCase provide(OfferUseCaseModule instance,
      Storage keyValueStore) {
    return i_2.f(instance.provideSetTrialCancelledAtUseCase(keyValueStore));
  }
}
