package app.di10;

import ah0.d_2;
import ah0.i_2;
import weight.chart.WeightEntryBuilder;

/**
 * Supplies WeightEntryBuilder from DomainModule. The static provide() lets callers build it
 * without a factory instance.
 */
public final class PremiumStateFactory implements d_2<WeightEntryBuilder> {
  private final DomainModule module;

  private PremiumStateFactory(DomainModule module) {
    this.module = module;
  }

  public static PremiumStateFactory create(DomainModule module) {
    return new PremiumStateFactory(module);
  }

  public static WeightEntryBuilder provide(DomainModule instance) {
    return i_2.f(instance.provideChangeWeightWithoutSavingUseCase());
  }

  @Override
  public WeightEntryBuilder get() {
    return provide(module);
  }
}
