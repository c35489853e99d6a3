package app.di10;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.content2.TrackEventUseCase;
import app.payments.WeightRepository;
import symptom.streak.UpdateStreakUseCase;
import weight.chart.MarkFirstWeightAddedUseCase;
import weight.chart.SaveWeightKtxUseCase;

/**
 * Supplies SaveWeightKtxUseCase from event tracking, the weight repository, streak updates and
 * MarkFirstWeightAddedUseCase, the type PremiumStatusFactory produces. PremiumScreenFactory takes
 * the result as input.
 */
public final class PremiumRepositoryFactory implements d_2<SaveWeightKtxUseCase> {
  private final DomainModule module;

  private final j_2<TrackEventUseCase> trackEventUseCaseProvider;

  private final j_2<WeightRepository> weightRepositoryProvider;

  private final j_2<UpdateStreakUseCase> updateStreakUseCaseProvider;

  private final j_2<MarkFirstWeightAddedUseCase> markFirstWeightAddedUseCaseProvider;

  private PremiumRepositoryFactory(
      DomainModule module,
      j_2<TrackEventUseCase> trackEventUseCaseProvider,
      j_2<WeightRepository> weightRepositoryProvider,
      j_2<UpdateStreakUseCase> updateStreakUseCaseProvider,
      j_2<MarkFirstWeightAddedUseCase> markFirstWeightAddedUseCaseProvider) {
    this.module = module;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.weightRepositoryProvider = weightRepositoryProvider;
    this.updateStreakUseCaseProvider = updateStreakUseCaseProvider;
    this.markFirstWeightAddedUseCaseProvider = markFirstWeightAddedUseCaseProvider;
  }

  public static PremiumRepositoryFactory create(
      DomainModule module,
      j_2<TrackEventUseCase> trackEventUseCaseProvider,
      j_2<WeightRepository> weightRepositoryProvider,
      j_2<UpdateStreakUseCase> updateStreakUseCaseProvider,
      j_2<MarkFirstWeightAddedUseCase> markFirstWeightAddedUseCaseProvider) {
    return new PremiumRepositoryFactory(
        module,
        trackEventUseCaseProvider,
        weightRepositoryProvider,
        updateStreakUseCaseProvider,
        markFirstWeightAddedUseCaseProvider);
  }

  /**
   * Order follows provideSaveWeightKtxUseCase, with the repository second and streak third. This
   * differs from PremiumRouterFactory's basal temperature version.
   */
  public static SaveWeightKtxUseCase provide(
      DomainModule instance,
      TrackEventUseCase trackEventUseCase,
      WeightRepository weightRepository,
      UpdateStreakUseCase updateStreakUseCase,
      MarkFirstWeightAddedUseCase markFirstWeightAddedUseCase) {
    return i_2.f(instance.provideSaveWeightKtxUseCase(trackEventUseCase, weightRepository, updateStreakUseCase, markFirstWeightAddedUseCase));
  }

  /**
   * Four providers are resolved on each call. PremiumChartFactory also requests WeightRepository,
   * and whether it is shared depends on its provider.
   */
  @Override
  public SaveWeightKtxUseCase get() {
    return provide(
        module,
        trackEventUseCaseProvider.get(),
        weightRepositoryProvider.get(),
        updateStreakUseCaseProvider.get(),
        markFirstWeightAddedUseCaseProvider.get());
  }
}
