/*
 * Dagger factory that supplies GetDaysOfCyclesUseCase by combining a GetCycleInfoUseCase and a
 * GetAllCyclesUseCase through LastCycleModule.provideGetDaysOfCyclesUseCase. Both dependencies are
 * fetched from their providers on each get().
 */
package app.lastcycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle4.GetAllCyclesUseCase;
import app.cycle4.GetCycleInfoUseCase;
import app.cycle4.GetDaysOfCyclesUseCase;

public final class LastCycleRangeFactory implements Factory<GetDaysOfCyclesUseCase> {
  private final LastCycleModule module;

  private final Provider<GetCycleInfoUseCase> cycleInfoUseCaseProvider;

  private final Provider<GetAllCyclesUseCase> allCyclesUseCaseProvider;

  private LastCycleRangeFactory(LastCycleModule module,
      Provider<GetCycleInfoUseCase> cycleInfoUseCaseProvider,
      Provider<GetAllCyclesUseCase> allCyclesUseCaseProvider) {
    this.module = module;
    this.cycleInfoUseCaseProvider = cycleInfoUseCaseProvider;
    this.allCyclesUseCaseProvider = allCyclesUseCaseProvider;
  }

  @Override
  public GetDaysOfCyclesUseCase get() {
    return provideRange(module, cycleInfoUseCaseProvider.get(), allCyclesUseCaseProvider.get());
  }

  public static LastCycleRangeFactory create(LastCycleModule module,
      Provider<GetCycleInfoUseCase> cycleInfoUseCaseProvider,
      Provider<GetAllCyclesUseCase> allCyclesUseCaseProvider) {
    return new LastCycleRangeFactory(module, cycleInfoUseCaseProvider, allCyclesUseCaseProvider);
  }

  public static GetDaysOfCyclesUseCase provideRange(LastCycleModule module,
      GetCycleInfoUseCase cycleInfoUseCase, GetAllCyclesUseCase allCyclesUseCase) {
    // Throws through checkNotNullFromProvides if the module yields null; provideRange can also be
    // called directly with ready instances, bypassing the providers.
    return Preconditions.checkNotNullFromProvides(module.provideGetDaysOfCyclesUseCase(cycleInfoUseCase, allCyclesUseCase));
  }
}
