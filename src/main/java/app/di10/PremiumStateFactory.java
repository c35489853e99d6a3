/*
 * Supplies WeightEntryBuilder from DomainModule.provideChangeWeightWithoutSavingUseCase with no
 * dependencies, and PremiumPresenterFactory takes it as its first input.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import weight.chart.WeightEntryBuilder;

public final class PremiumStateFactory implements Factory<WeightEntryBuilder> {
  private final DomainModule module;

  private PremiumStateFactory(DomainModule module) {
    this.module = module;
  }

  public static PremiumStateFactory create(DomainModule module) {
    return new PremiumStateFactory(module);
  }

  public static WeightEntryBuilder provide(DomainModule instance) {
    // checkNotNullFromProvides turns a null module result into an immediate exception.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeWeightWithoutSavingUseCase());
  }

  @Override
  public WeightEntryBuilder get() {
    return provide(module);
  }
}
