/*
 * Builds the story list view's injector from a module and the app component, then wires a
 * presenter on each bind. The private factory methods call each other: the presenter needs the
 * selected-stories use case, which wraps the fetch use case, which in turn needs the by-UUIDs use
 * case. App component values come straight from its getters.
 */
package uuidslistdi;

import app.di2.AppComponent;
import app.story.FetchStoriesByUuidUseCase;
import app.story.GetStoriesByUUIDsUseCase;
import app.story.GetStoriesByUuidUseCase;
import app.story.ObserveStoryListUseCase;
import com.gartavio.womancalendar.story.list.uuids.mvp.TorsaVelListPresenter;
import com.gartavio.womancalendar.story.list.uuids.ui.TorsaVelListView;
import dagger.internal.Preconditions;
import story.uuids.di.TorsaVelListModule;
import story.uuids.di.TorsaVelListViewInjector;

/**
 * Dagger component that injects {@link TorsaVelListView}.
 * The app component is required; the module is created when not set. Nothing is scoped: every
 * bind call builds a new presenter and new use cases.
 */
public final class TorsaVelListComponent {
  private TorsaVelListComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TorsaVelListModule torsaVelListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder torsaVelListModule(TorsaVelListModule torsaVelListModule) {
      // checkNotNull throws at once on null, so passing null here fails instead of falling back to
      // a default module in build.
      this.torsaVelListModule = Preconditions.checkNotNull(torsaVelListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TorsaVelListViewInjector build() {
      if (torsaVelListModule == null) {
        this.torsaVelListModule = new TorsaVelListModule();
      }
      // Throws IllegalStateException when appComponent was never given, since every factory method
      // reads from it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TorsaVelListViewInjectorImpl(torsaVelListModule, appComponent);
    }
  }

  private static final class TorsaVelListViewInjectorImpl implements TorsaVelListViewInjector {
    private final TorsaVelListModule torsaVelListModule;

    private final AppComponent appComponent;

    TorsaVelListViewInjectorImpl(TorsaVelListModule torsaVelListModule, AppComponent appComponent) {
      this.torsaVelListModule = torsaVelListModule;
      this.appComponent = appComponent;
    }

    private GetStoriesByUUIDsUseCase getStoriesByUUIDsUseCase() {
      // checkNotNullFromComponent throws NullPointerException if the app component hands back null
      // for a provision.
      return torsaVelListModule.provideGetStoriesByUUIDsUseCase(
          Preconditions.checkNotNullFromComponent(appComponent.getSubscriptionService()));
    }

    /**
     * Builds its own by-UUIDs use case through the method above, so that use case is never shared
     * between fetch use cases.
     */
    private FetchStoriesByUuidUseCase fetchStoriesByUuidUseCase() {
      return torsaVelListModule.provideFetchStoriesUseCase(
          Preconditions.checkNotNullFromComponent(appComponent.getHealthRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getSubscriptionService()),
          Preconditions.checkNotNullFromComponent(appComponent.getSessionFetchAction()),
          getStoriesByUUIDsUseCase());
    }

    private GetStoriesByUuidUseCase getStoriesByUuidUseCase() {
      return torsaVelListModule.provideGetSelectedStoriesUseCase(fetchStoriesByUuidUseCase());
    }

    /**
     * Gets the subscription service through its own getter call; whether it is the same instance
     * as the fetch chain's is up to AppComponent.
     */
    private ObserveStoryListUseCase observeStoryListUseCase() {
      return torsaVelListModule.provideSubscribeToStoriesChangesUseCase(
          Preconditions.checkNotNullFromComponent(appComponent.getSubscriptionService()));
    }

    private TorsaVelListPresenter torsaVelListPresenter() {
      return torsaVelListModule.provideTorsaVelListPresenter(
          Preconditions.checkNotNullFromComponent(appComponent.getTrackEventUseCase()),
          Preconditions.checkNotNullFromComponent(appComponent.getGetProfileUseCase()),
          getStoriesByUuidUseCase(),
          observeStoryListUseCase());
    }

    @Override
    public void bind(TorsaVelListView view) {
      // Every bind runs the whole chain, so binding the same view twice gives it a second
      // presenter with its own use cases.
      view.setPresenter(torsaVelListPresenter());
    }
  }
}
