package app.di.factory5;

import ah0.d_2;
import ah0.i_2;
import tracker.StoryPageTracker;

/**
 * Supplies StoryPageTracker straight from the module. With no dependencies, get() and
 * provideInstance make the same call.
 */
public final class RouterProvider implements d_2<StoryPageTracker> {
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
    return i_2.f(module.provideStoryPageTracker());
  }
}
