package app.di.module;

import ah0.i_2;
import sales.UpcomingSaleFinder;

public final class ConfigProvider {
  /**
   * Returns the module's next holiday sale finder, passed through i_2.f.
   */
  public static UpcomingSaleFinder provide(OfferUseCaseModule instance) {
    return i_2.f(instance.provideGetNextHolidaySaleUseCase());
  }
}
