/*
 * Supplies a StoryPageTracker from StoryViewerModule alone. With no dependencies, get() just
 * forwards to provideInstance, which calls provideStoryPageTracker and rejects a null result with
 * a NullPointerException.
 */
package app.di.factory5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tracker.StoryPageTracker;

public final class RouterProvider implements Factory<StoryPageTracker> {
  private final StoryViewerModule module;

  private RouterProvider(StoryViewerModule module) {
    this.module = module;
  }

  @Override
  public StoryPageTracker get() {
    return provideInstance(module);
  }

  public static RouterProvider create(StoryViewerModule module) {
    return new RouterProvider(module);
  }

  public static StoryPageTracker provideInstance(StoryViewerModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideStoryPageTracker());
  }
}
