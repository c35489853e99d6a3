/*
 * Supplies an ActiveSaleFinder from SaleUseCaseModule.provideCurrentHolidaySale. That method takes
 * no arguments, so this factory holds only the module and get goes straight to provide.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sales.ActiveSaleFinder;

public final class HandlerFactory implements Factory<ActiveSaleFinder> {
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
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideCurrentHolidaySale());
  }
}
