/*
 * Forwards to DomainModule.provideSaveTagsUseCase and rejects a null result. create only captures
 * the module and the six providers, and get resolves them and calls the static provide. Nothing is
 * cached, so two calls to get make two calls to the module, and two sets of provider calls. The
 * tracking and streak dependencies match, by type, those of the text note, weight and basal
 * temperature save factories.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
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
public final class PremiumSessionFactory implements Factory<SaveTagsUseCase2> {
  private final DomainModule module;

  private final Provider<TagRepository> tagRepositoryProvider;

  /**
   * PremiumCacheFactory, PremiumRepositoryFactory and PremiumRouterFactory take this same tracking
   * type, and likewise the streak type below, so the save paths for tags, text notes, weight and
   * basal temperature all depend on both by type.
   */
  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<UpdateStreakUseCase> updateStreakUseCaseProvider;

  /**
   * TypeStore is held as a provider rather than an instance, so the store is looked up each time
   * get runs.
   */
  private final Provider<TypeStore> typeStoreProvider;

  /**
   * When this provider is backed by PremiumPaywallFactory, resolving it calls
   * DomainModule.provideInvalidateStoriesUseCase.
   */
  private final Provider<UpdateStoryUseCase> updateStoryUseCaseProvider;

  private final Provider<SymptomsMilestoneHandler> symptomsMilestoneHandlerProvider;

  /**
   * Private so that instances come only through create.
   */
  private PremiumSessionFactory(
      DomainModule module,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<UpdateStreakUseCase> updateStreakUseCaseProvider,
      Provider<TypeStore> typeStoreProvider,
      Provider<UpdateStoryUseCase> updateStoryUseCaseProvider,
      Provider<SymptomsMilestoneHandler> symptomsMilestoneHandlerProvider) {
    this.module = module;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.updateStreakUseCaseProvider = updateStreakUseCaseProvider;
    this.typeStoreProvider = typeStoreProvider;
    this.updateStoryUseCaseProvider = updateStoryUseCaseProvider;
    this.symptomsMilestoneHandlerProvider = symptomsMilestoneHandlerProvider;
  }

  /**
   * create stores the providers without calling them, so no dependency is built until get.
   */
  public static PremiumSessionFactory create(
      DomainModule module,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<UpdateStreakUseCase> updateStreakUseCaseProvider,
      Provider<TypeStore> typeStoreProvider,
      Provider<UpdateStoryUseCase> updateStoryUseCaseProvider,
      Provider<SymptomsMilestoneHandler> symptomsMilestoneHandlerProvider) {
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
    // A null from the module throws a NullPointerException here, so a null SaveTagsUseCase2 never
    // leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveTagsUseCase(tagRepository, trackEventUseCase, updateStreakUseCase, typeStore, updateStoryUseCase, symptomsMilestoneHandler));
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
