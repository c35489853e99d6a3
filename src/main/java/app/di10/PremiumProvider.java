/*
 * Supplies SaveBasalTemperature from
 * DomainModule.provideChangeBasalTemperatureWithoutSavingUseCase with no other dependencies, and
 * PremiumPresenterFactory takes this type as its fourth input.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import zalvotia.SaveBasalTemperature;

public final class PremiumProvider implements Factory<SaveBasalTemperature> {
  private final DomainModule module;

  private PremiumProvider(DomainModule module) {
    this.module = module;
  }

  public static PremiumProvider create(DomainModule module) {
    return new PremiumProvider(module);
  }

  public static SaveBasalTemperature provide(DomainModule instance) {
    // A null return from the module throws here instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeBasalTemperatureWithoutSavingUseCase());
  }

  @Override
  public SaveBasalTemperature get() {
    return provide(module);
  }
}
