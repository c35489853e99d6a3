package app.di10;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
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
public final class PremiumRouterFactory implements d_2<SaveZalvoTiaKtxUseCase> {
  private final DomainModule module;

  private final j_2<TrackEventUseCase> trackEventUseCaseProvider;

  private final j_2<UpdateStreakUseCase> updateStreakUseCaseProvider;

  private final j_2<ZalvoTiaRepository> zalvoTiaRepositoryProvider;

  private final j_2<MarkFirstZalvoTiaAddedUseCase> markFirstZalvoTiaAddedUseCaseProvider;

  private PremiumRouterFactory(
      DomainModule module,
      j_2<TrackEventUseCase> trackEventUseCaseProvider,
      j_2<UpdateStreakUseCase> updateStreakUseCaseProvider,
      j_2<ZalvoTiaRepository> zalvoTiaRepositoryProvider,
      j_2<MarkFirstZalvoTiaAddedUseCase> markFirstZalvoTiaAddedUseCaseProvider) {
    this.module = module;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.updateStreakUseCaseProvider = updateStreakUseCaseProvider;
    this.zalvoTiaRepositoryProvider = zalvoTiaRepositoryProvider;
    this.markFirstZalvoTiaAddedUseCaseProvider = markFirstZalvoTiaAddedUseCaseProvider;
  }

  public static PremiumRouterFactory create(
      DomainModule module,
      j_2<TrackEventUseCase> trackEventUseCaseProvider,
      j_2<UpdateStreakUseCase> updateStreakUseCaseProvider,
      j_2<ZalvoTiaRepository> zalvoTiaRepositoryProvider,
      j_2<MarkFirstZalvoTiaAddedUseCase> markFirstZalvoTiaAddedUseCaseProvider) {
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
    return i_2.f(instance.provideSaveZalvoTiaKtxUseCase(trackEventUseCase, updateStreakUseCase, zalvoTiaRepository, markFirstZalvoTiaAddedUseCase));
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
