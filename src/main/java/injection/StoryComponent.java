/*
 * Dagger-style component for the story list: a builder takes a StoryListModule and an
 * AppComponent, and the injector it returns wires StoryListView's presenter by asking the module
 * for each use case, feeding it objects from the app component. Calls nest: the presenter needs
 * four use cases, and ObserveStoriesUseCase in turn needs the dynamic-params use case, so one
 * inject call builds the whole tree through these provider methods.
 */
package injection;

import app.di2.AppComponent;
import app.story.GetDynamicStoryParamsUseCase;
import app.story.ObserveStoriesUseCase;
import app.story.ObserveStoryListUseCase;
import app.story.StoryUpdateUseCase;
import app.notes.interactor.GetAllNotesForDayUseCase;
import ce0.StoryListInjector;
import ce0.StoryListModule;
import com.gartavio.womancalendar.story.list.mvp.StoryListPresenter;
import com.gartavio.womancalendar.story.list.ui.StoryListView;
import dagger.internal.Preconditions;

/**
 * Dagger component that injects {@link StoryListView}.
 * The app component is required; the module is created when not set. Nothing is scoped: every
 * inject call builds a new presenter and new use cases.
 */
public final class StoryComponent {
  private StoryComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private StoryListModule storyListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected at once with a NullPointerException; leaving the module unset instead gets
     * a default one in build.
     */
    public Builder storyListModule(StoryListModule storyListModule) {
      this.storyListModule = Preconditions.checkNotNull(storyListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public StoryListInjector build() {
      if (storyListModule == null) {
        this.storyListModule = new StoryListModule();
      }
      // Throws IllegalStateException naming AppComponent when appComponent was never set; the
      // builder cannot supply one.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new StoryListInjectorImpl(storyListModule, appComponent);
    }
  }

  /**
   * Holds only the module and app component; it has no fields for built objects, so each provider
   * method below runs again on every call.
   */
  private static final class StoryListInjectorImpl implements StoryListInjector {
    private final StoryListModule storyListModule;

    private final AppComponent appComponent;

    StoryListInjectorImpl(StoryListModule storyListModule, AppComponent appComponent) {
      this.storyListModule = storyListModule;
      this.appComponent = appComponent;
    }

    private GetDynamicStoryParamsUseCase getDynamicStoryParamsUseCase() {
      // checkNotNullFromComponent throws a NullPointerException if an app component getter returns
      // null, so a missing dependency fails during inject rather than inside the use case.
      return storyListModule.provideGetDynamicStoryParamsUseCase(
          Preconditions.checkNotNullFromComponent(appComponent.getInsightsRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getCycleRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getDayUseCase()),
          Preconditions.checkNotNullFromComponent(appComponent.getCurrentSaleVisibilityUseCase()),
          Preconditions.checkNotNullFromComponent(appComponent.getCycleUseCase()),
          Preconditions.checkNotNullFromComponent(appComponent.getStoryGoodDayExperiment()),
          Preconditions.checkNotNullFromComponent(appComponent.getChanceAndDueDateExperiment()),
          Preconditions.checkNotNullFromComponent(appComponent.getUniqueStoriesExperiment()),
          Preconditions.checkNotNullFromComponent(appComponent.getFreeStoriesExperiment()),
          Preconditions.checkNotNullFromComponent(appComponent.getDayZeroExperiment()),
          Preconditions.checkNotNullFromComponent(appComponent.getDaysSinceOnBoardingUseCase()));
    }

    private ObserveStoriesUseCase observeStoriesUseCase() {
      // The last argument is built here, so each ObserveStoriesUseCase gets its own
      // GetDynamicStoryParamsUseCase.
      return storyListModule.provideObserveStoriesUseCase(
          Preconditions.checkNotNullFromComponent(appComponent.getHealthRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getSubscriptionService()),
          Preconditions.checkNotNullFromComponent(appComponent.getSessionFetchAction()),
          Preconditions.checkNotNullFromComponent(appComponent.getStoryListUseCase()),
          Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()),
          getDynamicStoryParamsUseCase());
    }

    private GetAllNotesForDayUseCase getAllNotesForDayUseCase() {
      // getInsightsRepository is asked again here, separately from the dynamic-params use case;
      // whether both get one object depends on the app component.
      return storyListModule.provideGetAllNotesForDayUseCase(
          Preconditions.checkNotNullFromComponent(appComponent.getInsightsRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getPushService()),
          Preconditions.checkNotNullFromComponent(appComponent.getReminderService()),
          Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticsRepository()));
    }

    private StoryUpdateUseCase storyUpdateUseCase() {
      return storyListModule.provideInvalidateStoriesUseCase(
          Preconditions.checkNotNullFromComponent(appComponent.getStoryRepository()));
    }

    private ObserveStoryListUseCase observeStoryListUseCase() {
      return storyListModule.provideSubscribeToStoriesChangesUseCase(
          Preconditions.checkNotNullFromComponent(appComponent.getSubscriptionService()));
    }

    private StoryListPresenter storyListPresenter() {
      // Java evaluates these arguments left to right: the track-event lookup first, then the four
      // use cases in the order listed.
      return storyListModule.providePresenter(
          Preconditions.checkNotNullFromComponent(appComponent.getTrackEventUseCase()),
          observeStoriesUseCase(),
          getAllNotesForDayUseCase(),
          storyUpdateUseCase(),
          observeStoryListUseCase());
    }

    private StoryListView injectStoryListView(StoryListView instance) {
      // setPresenter replaces whatever presenter the view held, so a second inject call swaps in
      // the presenter built by that call.
      instance.setPresenter(storyListPresenter());
      return instance;
    }

    @Override
    public void inject(StoryListView view) {
      // The instance returned by injectStoryListView is dropped; the view is changed in place.
      injectStoryListView(view);
    }
  }
}
