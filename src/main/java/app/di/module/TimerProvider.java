package app.di.module;

import ah0.d_2;
import ah0.i_2;
import app.common.KeyValueStore;
import zennonix.GetTrialCancelledAtUseCase;

public final class TimerProvider implements d_2<GetTrialCancelledAtUseCase> {
  /**
   * Hands the KeyValueStore to the module's getter factory; the result goes through i_2.f.
   */
  public static GetTrialCancelledAtUseCase provide(OfferUseCaseModule instance,
      KeyValueStore keyValueStore) {
    return i_2.f(instance.provideGetTrialCancelledAtUseCase(keyValueStore));
  }
}
