/*
 * Produces the SaveTextNoteUseCase that PremiumScreenFactory takes as an input, built by
 * DomainModule.provideSaveTextNoteUseCase from event tracking, a text note repository and streak
 * updates. The three dependencies arrive as providers at create time and are resolved only when
 * get runs, so building the factory does not build them. A caller that already holds the three
 * objects can use the static provide and skip the providers.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.content2.TrackEventUseCase;
import app.notifications.TextNoteRepository;
import symptom.streak.UpdateStreakUseCase;
import textnote.SaveTextNoteUseCase;

public final class PremiumCacheFactory implements Factory<SaveTextNoteUseCase> {
  private final DomainModule module;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<TextNoteRepository> textNoteRepositoryProvider;

  private final Provider<UpdateStreakUseCase> updateStreakUseCaseProvider;

  private PremiumCacheFactory(DomainModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TextNoteRepository> textNoteRepositoryProvider,
      Provider<UpdateStreakUseCase> updateStreakUseCaseProvider) {
    this.module = module;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.textNoteRepositoryProvider = textNoteRepositoryProvider;
    this.updateStreakUseCaseProvider = updateStreakUseCaseProvider;
  }

  public static PremiumCacheFactory create(DomainModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<TextNoteRepository> textNoteRepositoryProvider,
      Provider<UpdateStreakUseCase> updateStreakUseCaseProvider) {
    return new PremiumCacheFactory(module, trackEventUseCaseProvider, textNoteRepositoryProvider, updateStreakUseCaseProvider);
  }

  public static SaveTextNoteUseCase provide(DomainModule instance,
      TrackEventUseCase trackEventUseCase, TextNoteRepository textNoteRepository,
      UpdateStreakUseCase updateStreakUseCase) {
    // Arguments pass through in their declared order of tracking, repository and streak. A null
    // result from the module fails here with a NullPointerException rather than later at the place
    // the use case is used.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveTextNoteUseCase(trackEventUseCase, textNoteRepository, updateStreakUseCase));
  }

  @Override
  public SaveTextNoteUseCase get() {
    return provide(module, trackEventUseCaseProvider.get(), textNoteRepositoryProvider.get(), updateStreakUseCaseProvider.get());
  }
}
