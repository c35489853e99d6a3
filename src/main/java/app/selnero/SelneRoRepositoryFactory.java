package app.selnero;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.analytics2.TagRepository;
import app.cycle3.CycleEntityRepository;
import app.cycle4.GetDalnoVikInfoKtUseCase;
import app.cycle4.GetCycleInfoUseCase;

/**
 * Supplies the chart-info use case. Despite the field names, modelProvider carries the
 * TagRepository, goalsProvider the cycle repository and planProvider the cycle-info use case.
 */
public final class SelneRoRepositoryFactory implements d_2<GetDalnoVikInfoKtUseCase> {
  private final SelneRoModule module;

  private final j_2<TagRepository> modelProvider;

  private final j_2<CycleEntityRepository> goalsProvider;

  private final j_2<GetCycleInfoUseCase> planProvider;

  private SelneRoRepositoryFactory(SelneRoModule module,
      j_2<TagRepository> modelProvider, j_2<CycleEntityRepository> goalsProvider,
      j_2<GetCycleInfoUseCase> planProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.goalsProvider = goalsProvider;
    this.planProvider = planProvider;
  }

  @Override
  public GetDalnoVikInfoKtUseCase get() {
    return provideRepository(module, modelProvider.get(), goalsProvider.get(), planProvider.get());
  }

  public static SelneRoRepositoryFactory create(SelneRoModule module,
      j_2<TagRepository> modelProvider, j_2<CycleEntityRepository> goalsProvider,
      j_2<GetCycleInfoUseCase> planProvider) {
    return new SelneRoRepositoryFactory(module, modelProvider, goalsProvider, planProvider);
  }

  /**
   * The TagRepository arrives as insightsRepository. All three dependencies pass straight through
   * to the module in this order.
   */
  public static GetDalnoVikInfoKtUseCase provideRepository(SelneRoModule instance,
      TagRepository insightsRepository, CycleEntityRepository cycleRepository,
      GetCycleInfoUseCase getCycleInfoUseCase) {
    return i_2.f(instance.provideGetDalnoVikInfoUseCase(insightsRepository, cycleRepository, getCycleInfoUseCase));
  }
}
