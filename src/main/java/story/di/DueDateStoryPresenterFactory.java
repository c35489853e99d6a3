/*
 * Dagger factory that builds a DueDateStoryPresenter by asking DueDateStoryModule, passing it five
 * dependencies drawn from providers. create stores the module and providers. Each get() pulls a
 * value from every provider and hands them to the static provideInstance, which calls
 * module.provideDueDateStoryPresenter. The factory caches nothing, so every get() runs the module
 * method again.
 */
package story.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import analytics.TrackEventUseCase;

import app.onboarding4.GetProfileUseCase;

import app.story.GetStoryUseCase;
import app.story.MarkCycleRelatedStoryAsReadUseCase;

import tracker.StoryPageTracker;

import com.gartavio.womancalendar.story.view.due.mvp.DueDateStoryPresenter;

public final class DueDateStoryPresenterFactory implements Factory<DueDateStoryPresenter> {
  private final DueDateStoryModule module;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<GetStoryUseCase> getStoryUseCaseProvider;

  private final Provider<MarkCycleRelatedStoryAsReadUseCase> markCycleRelatedStoryAsReadUseCaseProvider;

  private final Provider<StoryPageTracker> storyPageTrackerProvider;

  /**
   * The GetProfileUseCase provider is held under the name getUserUseCaseProvider and its value is
   * passed last to the module.
   */
  private final Provider<GetProfileUseCase> getUserUseCaseProvider;

  private DueDateStoryPresenterFactory(DueDateStoryModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<GetStoryUseCase> getStoryUseCaseProvider,
      Provider<MarkCycleRelatedStoryAsReadUseCase> markCycleRelatedStoryAsReadUseCaseProvider,
      Provider<StoryPageTracker> storyPageTrackerProvider,
      Provider<GetProfileUseCase> getUserUseCaseProvider) {
    this.module = module;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.getStoryUseCaseProvider = getStoryUseCaseProvider;
    this.markCycleRelatedStoryAsReadUseCaseProvider = markCycleRelatedStoryAsReadUseCaseProvider;
    this.storyPageTrackerProvider = storyPageTrackerProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  public static DueDateStoryPresenterFactory create(DueDateStoryModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<GetStoryUseCase> getStoryUseCaseProvider,
      Provider<MarkCycleRelatedStoryAsReadUseCase> markCycleRelatedStoryAsReadUseCaseProvider,
      Provider<StoryPageTracker> storyPageTrackerProvider,
      Provider<GetProfileUseCase> getUserUseCaseProvider) {
    return new DueDateStoryPresenterFactory(module, trackEventUseCaseProvider, getStoryUseCaseProvider, markCycleRelatedStoryAsReadUseCaseProvider, storyPageTrackerProvider, getUserUseCaseProvider);
  }

  /**
   * Static so code that already holds the five dependencies can build the presenter without a
   * factory instance; checkNotNullFromProvides throws a NullPointerException if the module method
   * returns null.
   */
  public static DueDateStoryPresenter provideInstance(DueDateStoryModule module,
      TrackEventUseCase trackEventUseCase, GetStoryUseCase getStoryUseCase,
      MarkCycleRelatedStoryAsReadUseCase markCycleRelatedStoryAsReadUseCase,
      StoryPageTracker storyPageTracker, GetProfileUseCase getUserUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideDueDateStoryPresenter(trackEventUseCase, getStoryUseCase, markCycleRelatedStoryAsReadUseCase, storyPageTracker, getUserUseCase));
  }

  @Override
  public DueDateStoryPresenter get() {
    // Java evaluates the arguments left to right, so the providers are queried in the module
    // method's parameter order.
    return provideInstance(module, trackEventUseCaseProvider.get(), getStoryUseCaseProvider.get(), markCycleRelatedStoryAsReadUseCaseProvider.get(), storyPageTrackerProvider.get(), getUserUseCaseProvider.get());
  }
}
