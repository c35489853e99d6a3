package app.di.module;

import dagger.internal.Preconditions;
import sales.ActiveSaleFinder;

public final class ProfileProvider {
  /**
   * Returns the module's current holiday sale finder, passed through Preconditions.checkNotNullFromProvides.
   */
  public static ActiveSaleFinder provide(OfferUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCurrentHolidaySaleUseCase());
  }
}
