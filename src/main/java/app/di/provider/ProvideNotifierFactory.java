/*
 * Dagger factory yielding an UpdateStoryUseCase from
 * PaywallModule.provideInvalidateStoriesUseCase, given a StoryRepository. get() reads the
 * repository provider and delegates to the static provideNotifier, which rejects a null module
 * result with NullPointerException; no instance is cached.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.billing.StoryRepository;
import app.story.UpdateStoryUseCase;

public final  class ProvideNotifierFactory implements Factory<UpdateStoryUseCase> {
  private final PaywallModule module;

  private final Provider<StoryRepository> dependency;

  private ProvideNotifierFactory(PaywallModule module, Provider<StoryRepository> dependency) {
    this.module = module;
    this.dependency = dependency;
  }

  public static ProvideNotifierFactory create(PaywallModule module,
      Provider<StoryRepository> dependency) {
    // Only entry point for construction; the provider is stored unread.
    return new ProvideNotifierFactory(module, dependency);
  }

  public static UpdateStoryUseCase provideNotifier(PaywallModule instance,
      StoryRepository dependency) {
    return Preconditions.checkNotNullFromProvides(instance.provideInvalidateStoriesUseCase(dependency));
  }

  @Override
  public UpdateStoryUseCase get() {
    return provideNotifier(module, dependency.get());
  }
}
