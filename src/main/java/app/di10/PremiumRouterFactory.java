package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.content2.TrackEventUseCase;
import app.deeplinks.ZalvoTiaRepository;
import zalvotia.MarkFirstZalvoTiaAddedUseCase;
import zalvotia.SaveZalvoTiaKtxUseCase;
import symptom.streak.UpdateStreakUseCase;

/**
 * Supplies SaveZalvoTiaKtxUseCase from event tracking, streak updates, the basal
 * temperature repository and MarkFirstZalvoTiaAddedUseCase, the type PremiumBillingFactory
 * produces. PremiumScreenFactory takes the result as input.
 */
public final class PremiumRouterFactory implements Factory<SaveZalvoTiaKtxUseCase> {
  private final DomainModule module;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<UpdateStreakUseCase> updateStreakUseCaseProvider;

  private final Provider<ZalvoTiaRepository> zalvoTiaRepositoryProvider;

  private final Provider<MarkFirstZalvoTiaAddedUseCase> markFirstZalvoTiaAddedUseCaseProvider;

  private PremiumRouterFactory(
      DomainModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<UpdateStreakUseCase> updateStreakUseCaseProvider,
      Provider<ZalvoTiaRepository> zalvoTiaRepositoryProvider,
      Provider<MarkFirstZalvoTiaAddedUseCase> markFirstZalvoTiaAddedUseCaseProvider) {
    this.module = module;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.updateStreakUseCaseProvider = updateStreakUseCaseProvider;
    this.zalvoTiaRepositoryProvider = zalvoTiaRepositoryProvider;
    this.markFirstZalvoTiaAddedUseCaseProvider = markFirstZalvoTiaAddedUseCaseProvider;
  }

  public static PremiumRouterFactory create(
      DomainModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<UpdateStreakUseCase> updateStreakUseCaseProvider,
      Provider<ZalvoTiaRepository> zalvoTiaRepositoryProvider,
      Provider<MarkFirstZalvoTiaAddedUseCase> markFirstZalvoTiaAddedUseCaseProvider) {
    return new PremiumRouterFactory(
        module,
        trackEventUseCaseProvider,
        updateStreakUseCaseProvider,
        zalvoTiaRepositoryProvider,
        markFirstZalvoTiaAddedUseCaseProvider);
  }

  /**
   * Parameter order follows provideSaveZalvoTiaKtxUseCase. It matches
   * PremiumRepositoryFactory's weight counterpart, except that the repository comes third here and
   * second there.
   */
  public static SaveZalvoTiaKtxUseCase provide(
      DomainModule instance,
      TrackEventUseCase trackEventUseCase,
      UpdateStreakUseCase updateStreakUseCase,
      ZalvoTiaRepository zalvoTiaRepository,
      MarkFirstZalvoTiaAddedUseCase markFirstZalvoTiaAddedUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveZalvoTiaKtxUseCase(trackEventUseCase, updateStreakUseCase, zalvoTiaRepository, markFirstZalvoTiaAddedUseCase));
  }

  /**
   * TrackEventUseCase and UpdateStreakUseCase are requested here even when other factories have
   * just received them. Whether they are shared depends on their providers.
   */
  @Override
  public SaveZalvoTiaKtxUseCase get() {
    return provide(
        module,
        trackEventUseCaseProvider.get(),
        updateStreakUseCaseProvider.get(),
        zalvoTiaRepositoryProvider.get(),
        markFirstZalvoTiaAddedUseCaseProvider.get());
  }
}
