package app.di.provider;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.billing.StoryRepository;
import app.story.UpdateStoryUseCase;

/**
 * Supplies an UpdateStoryUseCase built by provideInvalidateStoriesUseCase from the app.billing
 * StoryRepository. Each get() reads the repository provider and calls the module again.
 */
public final  class ProvideNotifierFactory implements d_2<UpdateStoryUseCase> {
  private final PaywallModule module;

  private final j_2<StoryRepository> dependency;

  private ProvideNotifierFactory(PaywallModule module, j_2<StoryRepository> dependency) {
    this.module = module;
    this.dependency = dependency;
  }

  public static ProvideNotifierFactory create(PaywallModule module,
      j_2<StoryRepository> dependency) {
    return new ProvideNotifierFactory(module, dependency);
  }

  public static UpdateStoryUseCase provideNotifier(PaywallModule instance,
      StoryRepository dependency) {
    return i_2.f(instance.provideInvalidateStoriesUseCase(dependency));
  }

  @Override
  public UpdateStoryUseCase get() {
    return provideNotifier(module, dependency.get());
  }
}
