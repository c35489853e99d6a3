/*
 * Adapts a ViewModelModule method to Dagger's Factory contract for UpdateStoryUseCase. create()
 * binds the module and the repository provider, and get() delegates to the static
 * provideRemoteSource(), which can also be called with a repository already resolved.
 */
package app.di.factory;

import app.story.UpdateStoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.billing.StoryRepository;

/**
 * Produces UpdateStoryUseCase through the module's provideInvalidateStoriesUseCase, not a method
 * named after the factory. The StoryRepository is resolved anew on each get().
 */
public final class RemoteSourceFactory implements Factory<UpdateStoryUseCase> {
  private final ViewModelModule module;

  private final Provider<StoryRepository> provider;

  private RemoteSourceFactory(ViewModelModule module, Provider<StoryRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UpdateStoryUseCase get() {
    // In DaggerAppComponent this factory sits behind DoubleCheck, so there it runs at most once
    // per component.
    return provideRemoteSource(module, provider.get());
  }

  public static RemoteSourceFactory create(ViewModelModule module,
      Provider<StoryRepository> provider) {
    return new RemoteSourceFactory(module, provider);
  }

  public static UpdateStoryUseCase provideRemoteSource(ViewModelModule instance,
      StoryRepository storyRepository) {
    // A null result from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideInvalidateStoriesUseCase(storyRepository));
  }
}
