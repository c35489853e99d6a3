package app.di.module;

import dagger.internal.Preconditions;
import sales.UpcomingSaleFinder;

public final class ConfigProvider {
  /**
   * Returns the module's next holiday sale finder, passed through Preconditions.checkNotNullFromProvides.
   */
  public static UpcomingSaleFinder provide(OfferUseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetNextHolidaySaleUseCase());
  }
}
