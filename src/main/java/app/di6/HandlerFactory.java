package app.di6;

import ah0.d_2;
import ah0.i_2;
import sales.ActiveSaleFinder;

/**
 * Produces ActiveSaleFinder with no dependency besides the module. BridgeFactory and LoaderFactory
 * take this type.
 */
public final class HandlerFactory implements d_2<ActiveSaleFinder> {
  private final SaleUseCaseModule component;

  private HandlerFactory(SaleUseCaseModule component) {
    this.component = component;
  }

  @Override
  public ActiveSaleFinder get() {
    return provide(component);
  }

  public static HandlerFactory create(SaleUseCaseModule component) {
    return new HandlerFactory(component);
  }

  public static ActiveSaleFinder provide(SaleUseCaseModule component) {
    return i_2.f(component.provideCurrentHolidaySale());
  }
}
