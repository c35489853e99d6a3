package app.di.module;

import ah0.d_2;
import ah0.i_2;
import app.common.KeyValueStore;
import zennonix.SetTrialCancelledAtUseCase;

public final class AlarmProvider implements d_2<SetTrialCancelledAtUseCase> {
  /**
   * Takes a KeyValueStore like TimerProvider; the module builds the setter from it.
   */
  public static SetTrialCancelledAtUseCase provide(OfferUseCaseModule instance,
      KeyValueStore keyValueStore) {
    return i_2.f(instance.provideSetTrialCancelledAtUseCase(keyValueStore));
  }
}
