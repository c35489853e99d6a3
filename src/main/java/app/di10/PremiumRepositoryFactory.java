/*
 * Produces SaveWeightKtxUseCase, which PremiumScreenFactory takes as an input, from event
 * tracking, a weight repository, streak updates and a MarkFirstWeightAddedUseCase, the type
 * PremiumStatusFactory supplies. It has the same shape as PremiumRouterFactory, which builds the
 * basal temperature counterpart, but the repository is the second dependency here and the third
 * there. create stores four providers, and get resolves them and delegates to provide, which calls
 * DomainModule.provideSaveWeightKtxUseCase.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.content2.TrackEventUseCase;
import app.payments.WeightRepository;
import symptom.streak.UpdateStreakUseCase;
import weight.chart.MarkFirstWeightAddedUseCase;
import weight.chart.SaveWeightKtxUseCase;

public final class PremiumRepositoryFactory implements Factory<SaveWeightKtxUseCase> {
  private final DomainModule module;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<WeightRepository> weightRepositoryProvider;

  private final Provider<UpdateStreakUseCase> updateStreakUseCaseProvider;

  private final Provider<MarkFirstWeightAddedUseCase> markFirstWeightAddedUseCaseProvider;

  private PremiumRepositoryFactory(
      DomainModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<WeightRepository> weightRepositoryProvider,
      Provider<UpdateStreakUseCase> updateStreakUseCaseProvider,
      Provider<MarkFirstWeightAddedUseCase> markFirstWeightAddedUseCaseProvider) {
    this.module = module;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.weightRepositoryProvider = weightRepositoryProvider;
    this.updateStreakUseCaseProvider = updateStreakUseCaseProvider;
    this.markFirstWeightAddedUseCaseProvider = markFirstWeightAddedUseCaseProvider;
  }

  public static PremiumRepositoryFactory create(
      DomainModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<WeightRepository> weightRepositoryProvider,
      Provider<UpdateStreakUseCase> updateStreakUseCaseProvider,
      Provider<MarkFirstWeightAddedUseCase> markFirstWeightAddedUseCaseProvider) {
    return new PremiumRepositoryFactory(
        module,
        trackEventUseCaseProvider,
        weightRepositoryProvider,
        updateStreakUseCaseProvider,
        markFirstWeightAddedUseCaseProvider);
  }

  public static SaveWeightKtxUseCase provide(
      DomainModule instance,
      TrackEventUseCase trackEventUseCase,
      WeightRepository weightRepository,
      UpdateStreakUseCase updateStreakUseCase,
      MarkFirstWeightAddedUseCase markFirstWeightAddedUseCase) {
    // The order is tracking, repository, streak, then first-weight marker, both here and in the
    // module call. A null result throws before return.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveWeightKtxUseCase(trackEventUseCase, weightRepository, updateStreakUseCase, markFirstWeightAddedUseCase));
  }

  @Override
  public SaveWeightKtxUseCase get() {
    // Each call pulls all four dependencies afresh, left to right, so the marker use case is
    // requested only after the repository and streak providers have returned.
    return provide(
        module,
        trackEventUseCaseProvider.get(),
        weightRepositoryProvider.get(),
        updateStreakUseCaseProvider.get(),
        markFirstWeightAddedUseCaseProvider.get());
  }
}
