/*
 * Dagger component that injects a TorviRioCardPresenter provider into TorviRioCardView instances.
 * builder collects an optional presenter module and a required AppComponent. build falls back to a
 * new TorviRioCardPresenterFactory when no module was set, and fails when the AppComponent is
 * missing. The component wires a provider that asks the AppComponent for the experiment into
 * TorviRioPresenterFactory, wrapped so that every get returns the same presenter.
 */
package app.garbetec;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di2.AppComponent;
import app.experiments.TorviRioNewNameExperiment;

import com.gartavio.womancalendar.torroNix.cards.torvirio.mvp.TorviRioCardPresenter;

import quanovel.TorviRioCardView;
import quanovel.TorviRioCardViewMembersInjector;

public final class TorviRioComponent {
  public static TorviRioComponentBuilder builder() {
    return new TorviRioComponentBuilder();
  }

  /**
   * Each builder() call returns a fresh builder, and setTorviRioModule may be skipped.
   */
  public static final class TorviRioComponentBuilder {
    private TorviRioCardPresenterFactory module;

    private AppComponent appComponent;

    private TorviRioComponentBuilder() {
    }

    public TorviRioComponentBuilder setTorviRioModule(
        TorviRioCardPresenterFactory module) {
      // checkNotNull throws NullPointerException right away on null, instead of letting the
      // failure surface later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public TorviRioComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TorviRioCardBinder build() {
      // This default is why setTorviRioModule can be skipped.
      if (module == null) {
        this.module = new TorviRioCardPresenterFactory();
      }
      // Throws IllegalStateException when setAppComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TorviRioComponentImpl(module, appComponent);
    }
  }

  private static final class TorviRioComponentImpl implements TorviRioCardBinder {
    private final TorviRioComponentImpl self = this;

    Provider<TorviRioNewNameExperiment> getTorviRioNewNameExperimentProvider;

    Provider<TorviRioCardPresenter> presenterProvider;

    TorviRioComponentImpl(TorviRioCardPresenterFactory module,
        AppComponent appComponentParam) {

      initialize(module, appComponentParam);

    }

    private void initialize(final TorviRioCardPresenterFactory module,
        final AppComponent appComponentParam) {
      this.getTorviRioNewNameExperimentProvider = new GetTorviRioNewNameExperimentProvider(appComponentParam);
      // DoubleCheck.provider caches the first presenter it creates and returns that presenter on
      // every later get. It locks, so concurrent first calls still build only one.
      this.presenterProvider = DoubleCheck.provider(TorviRioPresenterFactory.create(module, getTorviRioNewNameExperimentProvider));
    }

    @Override
    public void bindView(TorviRioCardView view) {
      injectPresenter(view);
    }

    private TorviRioCardView injectPresenter(TorviRioCardView instance) {
      // The provider itself is passed rather than a presenter instance, so no presenter is created
      // at this point.
      TorviRioCardViewMembersInjector.injectPresenter(instance, presenterProvider);
      return instance;
    }

    private static final class GetTorviRioNewNameExperimentProvider implements Provider<TorviRioNewNameExperiment> {
      private final AppComponent appComponent;

      GetTorviRioNewNameExperimentProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TorviRioNewNameExperiment get() {
        // Queries the AppComponent on every get without caching; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromComponent(appComponent.getTorviRioNewNameExperiment());
      }
    }
  }
}
