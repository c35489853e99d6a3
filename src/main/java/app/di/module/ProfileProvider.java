package app.di.module;

import ah0.i_2;
import sales.ActiveSaleFinder;

public final class ProfileProvider {
  /**
   * Returns the module's current holiday sale finder, passed through i_2.f.
   */
  public static ActiveSaleFinder provide(OfferUseCaseModule instance) {
    return i_2.f(instance.provideGetCurrentHolidaySaleUseCase());
  }
}
