package app.di10;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.content2.TrackEventUseCase;
import app.notifications.TextNoteRepository;
import symptom.streak.UpdateStreakUseCase;
import textnote.SaveTextNoteUseCase;

/**
 * Supplies SaveTextNoteUseCase from event tracking, the text note repository and streak updates.
 * PremiumScreenFactory takes the result as input.
 */
public final class PremiumCacheFactory implements d_2<SaveTextNoteUseCase> {
  private final DomainModule module;

  private final j_2<TrackEventUseCase> trackEventUseCaseProvider;

  private final j_2<TextNoteRepository> textNoteRepositoryProvider;

  private final j_2<UpdateStreakUseCase> updateStreakUseCaseProvider;

  private PremiumCacheFactory(DomainModule module,
      j_2<TrackEventUseCase> trackEventUseCaseProvider,
      j_2<TextNoteRepository> textNoteRepositoryProvider,
      j_2<UpdateStreakUseCase> updateStreakUseCaseProvider) {
    this.module = module;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.textNoteRepositoryProvider = textNoteRepositoryProvider;
    this.updateStreakUseCaseProvider = updateStreakUseCaseProvider;
  }

  public static PremiumCacheFactory create(DomainModule module,
      j_2<TrackEventUseCase> trackEventUseCaseProvider,
      j_2<TextNoteRepository> textNoteRepositoryProvider,
      j_2<UpdateStreakUseCase> updateStreakUseCaseProvider) {
    return new PremiumCacheFactory(module, trackEventUseCaseProvider, textNoteRepositoryProvider, updateStreakUseCaseProvider);
  }

  /**
   * Argument order must match provideSaveTextNoteUseCase: tracking, repository, streak. Unlike the
   * weight and basal temperature savers, no first-entry marker is passed.
   */
  public static SaveTextNoteUseCase provide(DomainModule instance,
      TrackEventUseCase trackEventUseCase, TextNoteRepository textNoteRepository,
      UpdateStreakUseCase updateStreakUseCase) {
    return i_2.f(instance.provideSaveTextNoteUseCase(trackEventUseCase, textNoteRepository, updateStreakUseCase));
  }

  /**
   * Three providers are resolved per call.
   */
  @Override
  public SaveTextNoteUseCase get() {
    return provide(module, trackEventUseCaseProvider.get(), textNoteRepositoryProvider.get(), updateStreakUseCaseProvider.get());
  }
}
