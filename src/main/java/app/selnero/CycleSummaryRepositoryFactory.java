/*
 * Dagger factory for GetDalnoVikInfoKtUseCase. get pulls a TagRepository, a CycleEntityRepository
 * and a GetCycleInfoUseCase from three providers and hands them to
 * CycleSummaryModule.provideGetDalnoVikInfoUseCase.
 */
package app.selnero;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics2.TagRepository;
import app.cycle3.CycleEntityRepository;
import app.cycle4.GetDalnoVikInfoKtUseCase;
import app.cycle4.GetCycleInfoUseCase;

public final class CycleSummaryRepositoryFactory implements Factory<GetDalnoVikInfoKtUseCase> {
  private final CycleSummaryModule module;

  /**
   * Supplies the TagRepository that is passed as the first module argument.
   */
  private final Provider<TagRepository> modelProvider;

  private final Provider<CycleEntityRepository> goalsProvider;

  private final Provider<GetCycleInfoUseCase> planProvider;

  private CycleSummaryRepositoryFactory(CycleSummaryModule module,
      Provider<TagRepository> modelProvider, Provider<CycleEntityRepository> goalsProvider,
      Provider<GetCycleInfoUseCase> planProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.goalsProvider = goalsProvider;
    this.planProvider = planProvider;
  }

  @Override
  public GetDalnoVikInfoKtUseCase get() {
    // Providers are read in module parameter order (tag, cycle, cycle info) on every call, so each
    // get makes a new module call with whatever the providers return at that time.
    return provideRepository(module, modelProvider.get(), goalsProvider.get(), planProvider.get());
  }

  public static CycleSummaryRepositoryFactory create(CycleSummaryModule module,
      Provider<TagRepository> modelProvider, Provider<CycleEntityRepository> goalsProvider,
      Provider<GetCycleInfoUseCase> planProvider) {
    return new CycleSummaryRepositoryFactory(module, modelProvider, goalsProvider, planProvider);
  }

  public static GetDalnoVikInfoKtUseCase provideRepository(CycleSummaryModule instance,
      TagRepository insightsRepository, CycleEntityRepository cycleRepository,
      GetCycleInfoUseCase getCycleInfoUseCase) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGetDalnoVikInfoUseCase(insightsRepository, cycleRepository, getCycleInfoUseCase));
  }
}
