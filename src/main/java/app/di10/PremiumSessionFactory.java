package app.di10;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.analytics2.TagRepository;
import app.content2.TrackEventUseCase;
import app.library.SaveTagsUseCase2;
import app.story.UpdateStoryUseCase;
import cycle.model.TypeStore;
import milestone.SymptomsMilestoneHandler;
import symptom.streak.UpdateStreakUseCase;

/**
 * Supplies SaveTagsUseCase2 from the tag repository, event tracking, streak updates, TypeStore,
 * UpdateStoryUseCase (the type PremiumPaywallFactory produces) and the symptoms milestone.
 * PremiumScreenFactory takes the result as input.
 */
public final class PremiumSessionFactory implements d_2<SaveTagsUseCase2> {
  private final DomainModule module;

  private final j_2<TagRepository> tagRepositoryProvider;

  private final j_2<TrackEventUseCase> trackEventUseCaseProvider;

  private final j_2<UpdateStreakUseCase> updateStreakUseCaseProvider;

  private final j_2<TypeStore> typeStoreProvider;

  private final j_2<UpdateStoryUseCase> updateStoryUseCaseProvider;

  private final j_2<SymptomsMilestoneHandler> symptomsMilestoneHandlerProvider;

  private PremiumSessionFactory(
      DomainModule module,
      j_2<TagRepository> tagRepositoryProvider,
      j_2<TrackEventUseCase> trackEventUseCaseProvider,
      j_2<UpdateStreakUseCase> updateStreakUseCaseProvider,
      j_2<TypeStore> typeStoreProvider,
      j_2<UpdateStoryUseCase> updateStoryUseCaseProvider,
      j_2<SymptomsMilestoneHandler> symptomsMilestoneHandlerProvider) {
    this.module = module;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.updateStreakUseCaseProvider = updateStreakUseCaseProvider;
    this.typeStoreProvider = typeStoreProvider;
    this.updateStoryUseCaseProvider = updateStoryUseCaseProvider;
    this.symptomsMilestoneHandlerProvider = symptomsMilestoneHandlerProvider;
  }

  public static PremiumSessionFactory create(
      DomainModule module,
      j_2<TagRepository> tagRepositoryProvider,
      j_2<TrackEventUseCase> trackEventUseCaseProvider,
      j_2<UpdateStreakUseCase> updateStreakUseCaseProvider,
      j_2<TypeStore> typeStoreProvider,
      j_2<UpdateStoryUseCase> updateStoryUseCaseProvider,
      j_2<SymptomsMilestoneHandler> symptomsMilestoneHandlerProvider) {
    return new PremiumSessionFactory(
        module,
        tagRepositoryProvider,
        trackEventUseCaseProvider,
        updateStreakUseCaseProvider,
        typeStoreProvider,
        updateStoryUseCaseProvider,
        symptomsMilestoneHandlerProvider);
  }

  /**
   * Argument order follows provideSaveTagsUseCase. The six types are distinct, so the compiler
   * catches a swap.
   */
  public static SaveTagsUseCase2 provide(
      DomainModule instance,
      TagRepository tagRepository,
      TrackEventUseCase trackEventUseCase,
      UpdateStreakUseCase updateStreakUseCase,
      TypeStore typeStore,
      UpdateStoryUseCase updateStoryUseCase,
      SymptomsMilestoneHandler symptomsMilestoneHandler) {
    return i_2.f(instance.provideSaveTagsUseCase(tagRepository, trackEventUseCase, updateStreakUseCase, typeStore, updateStoryUseCase, symptomsMilestoneHandler));
  }

  /**
   * All six providers are resolved on every call, left to right. PremiumScreenFactory also
   * requests TypeStore, and whether both get one instance is up to its provider.
   */
  @Override
  public SaveTagsUseCase2 get() {
    return provide(
        module,
        tagRepositoryProvider.get(),
        trackEventUseCaseProvider.get(),
        updateStreakUseCaseProvider.get(),
        typeStoreProvider.get(),
        updateStoryUseCaseProvider.get(),
        symptomsMilestoneHandlerProvider.get());
  }
}
