/*
 * Produces SaveBasalTemperatureKtxUseCase, the last input of PremiumScreenFactory, from event
 * tracking, streak updates, a basal temperature repository and a
 * MarkFirstBasalTemperatureAddedUseCase, the type PremiumBillingFactory supplies. Like
 * PremiumRepositoryFactory, it combines tracking, streak and a first-entry marker with a
 * repository, but here the repository is the third dependency rather than the second. The
 * providers are captured by create and resolved only when get runs.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.content2.TrackEventUseCase;
import app.deeplinks.BasalTemperatureRepository;
import zalvotia.MarkFirstBasalTemperatureAddedUseCase;
import zalvotia.SaveBasalTemperatureKtxUseCase;
import symptom.streak.UpdateStreakUseCase;

public final class PremiumRouterFactory implements Factory<SaveBasalTemperatureKtxUseCase> {
  private final DomainModule module;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<UpdateStreakUseCase> updateStreakUseCaseProvider;

  private final Provider<BasalTemperatureRepository> basalTemperatureRepositoryProvider;

  /**
   * This is the marker type that PremiumBillingFactory builds from a KeyValueStore.
   */
  private final Provider<MarkFirstBasalTemperatureAddedUseCase> markFirstBasalTemperatureAddedUseCaseProvider;

  private PremiumRouterFactory(
      DomainModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<UpdateStreakUseCase> updateStreakUseCaseProvider,
      Provider<BasalTemperatureRepository> basalTemperatureRepositoryProvider,
      Provider<MarkFirstBasalTemperatureAddedUseCase> markFirstBasalTemperatureAddedUseCaseProvider) {
    this.module = module;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.updateStreakUseCaseProvider = updateStreakUseCaseProvider;
    this.basalTemperatureRepositoryProvider = basalTemperatureRepositoryProvider;
    this.markFirstBasalTemperatureAddedUseCaseProvider = markFirstBasalTemperatureAddedUseCaseProvider;
  }

  public static PremiumRouterFactory create(
      DomainModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<UpdateStreakUseCase> updateStreakUseCaseProvider,
      Provider<BasalTemperatureRepository> basalTemperatureRepositoryProvider,
      Provider<MarkFirstBasalTemperatureAddedUseCase> markFirstBasalTemperatureAddedUseCaseProvider) {
    return new PremiumRouterFactory(
        module,
        trackEventUseCaseProvider,
        updateStreakUseCaseProvider,
        basalTemperatureRepositoryProvider,
        markFirstBasalTemperatureAddedUseCaseProvider);
  }

  public static SaveBasalTemperatureKtxUseCase provide(
      DomainModule instance,
      TrackEventUseCase trackEventUseCase,
      UpdateStreakUseCase updateStreakUseCase,
      BasalTemperatureRepository basalTemperatureRepository,
      MarkFirstBasalTemperatureAddedUseCase markFirstBasalTemperatureAddedUseCase) {
    // The order tracking, streak, repository, marker is shared by the constructor, create, provide
    // and the module call, and a null result throws before return.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveBasalTemperatureKtxUseCase(trackEventUseCase, updateStreakUseCase, basalTemperatureRepository, markFirstBasalTemperatureAddedUseCase));
  }

  @Override
  public SaveBasalTemperatureKtxUseCase get() {
    // All four providers are called on each get, left to right. If one throws, the later ones are
    // not called and no use case is built.
    return provide(
        module,
        trackEventUseCaseProvider.get(),
        updateStreakUseCaseProvider.get(),
        basalTemperatureRepositoryProvider.get(),
        markFirstBasalTemperatureAddedUseCaseProvider.get());
  }
}
