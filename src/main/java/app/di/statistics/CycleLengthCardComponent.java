/*
 * Assembles the cycle-length statistics card. A builder collects a CycleLengthModule and an
 * AppComponent, and build() returns a CycleLengthCardBinder whose bind() injects a theme and a
 * presenter into a CycleLengthCardView. App-level objects come through small providers that call
 * the AppComponent on each get(). Module-made objects (calculator, average, stats, chart use case,
 * presenter) are wrapped in DoubleCheck, so each is built at most once per component and shared by
 * everything that needs it.
 */
package app.di.statistics;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.gartavio.womancalendar.statistics.cycleLengths.mvp.CycleLengthCardPresenter;
import com.gartavio.womancalendar.statistics.cycleLengths.ui.CycleLengthCardView;

import app.di2.AppComponent;

import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;

import app.dradario.DradarioHolder;

import app.cycle4.FindCycleUseCase;
import app.cycle4.GetAvgCycleLengthUseCase;
import app.cycle4.GetCycleLengthUseCase;
import app.cycle4.GetCycleLengthsChartUseCase;
import app.cycle4.GetNextCycleUseCase;

import app.onboarding4.GetProfileUseCase;

import app.cyclelengths.CycleLengthCardViewMembersInjector;

public final class CycleLengthCardComponent {
  public static CycleLengthCardComponentBuilder builder() {
    return new CycleLengthCardComponentBuilder();
  }

  public static final class CycleLengthCardComponentBuilder {
    /**
     * Optional; if it is left null, build() substitutes a new CycleLengthModule.
     */
    private CycleLengthModule cycleLengthModule;

    private AppComponent appComponent;

    private CycleLengthCardComponentBuilder() {
    }

    /**
     * Passing null throws NullPointerException at once rather than falling back to the default
     * module.
     */
    public CycleLengthCardComponentBuilder module(CycleLengthModule module) {
      this.cycleLengthModule = Preconditions.checkNotNull(module);
      return this;
    }

    public CycleLengthCardComponentBuilder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Each build() returns a separate component with its own memoized graph, so two builds give
     * two presenters. A default module created here is stored in the builder and reused by later
     * builds.
     */
    public CycleLengthCardBinder build() {
      if (cycleLengthModule == null) {
        this.cycleLengthModule = new CycleLengthModule();
      }
      // AppComponent has no default. If appComponent() was never called, this throws
      // IllegalStateException naming AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CycleLengthCardComponentImpl(cycleLengthModule, appComponent);
    }
  }

  private static final class CycleLengthCardComponentImpl implements CycleLengthCardBinder {
    private final AppComponent appComponent;

    private final CycleLengthCardComponentImpl cycleLengthCardComponentImpl = this;

    Provider<GetProfileUseCase> getUserUseCaseProvider;

    Provider<CycleEntityRepository> cycleEntityRepositoryProvider;

    Provider<PredictedCyclesService> predictedCyclesServiceProvider;

    Provider<FindCycleUseCase> provideCycleLengthCalculatorProvider;

    Provider<GetNextCycleUseCase> getNextCycleUseCaseProvider;

    Provider<DradarioHolder> getProfileRepositoryProvider;

    Provider<GetAvgCycleLengthUseCase> provideCycleLengthDataProvider;

    Provider<GetCycleLengthUseCase> provideCycleLengthStatsProvider;

    Provider<GetCycleLengthsChartUseCase> provideCycleLengthUseCaseProvider;

    Provider<CycleLengthCardPresenter> providePresenterProvider;

    CycleLengthCardComponentImpl(CycleLengthModule cycleLengthModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(cycleLengthModuleParam, appComponentParam);
    }

    private void initialize(final CycleLengthModule cycleLengthModuleParam,
        final AppComponent appComponentParam) {
      // Order matters. Each create() captures provider fields as they are at that moment, so a
      // dependency must be assigned before the line that passes it. A factory handed a still-null
      // field would fail on its first get().
      this.getUserUseCaseProvider = new ProfileProvider(appComponentParam);
      this.cycleEntityRepositoryProvider = new StatisticsProvider(appComponentParam);
      this.predictedCyclesServiceProvider = new SettingsProvider(appComponentParam);
      this.provideCycleLengthCalculatorProvider = DoubleCheck.provider(CycleLengthCalculatorFactory.create(cycleLengthModuleParam, cycleEntityRepositoryProvider, predictedCyclesServiceProvider));
      this.getNextCycleUseCaseProvider = new CycleDataProvider(appComponentParam);
      this.getProfileRepositoryProvider = new TrackerProvider(appComponentParam);
      // TrackerProvider calls appComponent.getProfileRepository(). That DradarioHolder is the only
      // input of the average use case.
      this.provideCycleLengthDataProvider = DoubleCheck.provider(CycleLengthDataFactory.create(cycleLengthModuleParam, getProfileRepositoryProvider));
      this.provideCycleLengthStatsProvider = DoubleCheck.provider(CycleLengthStatsFactory.create(cycleLengthModuleParam, getNextCycleUseCaseProvider, provideCycleLengthDataProvider));
      // The chart use case takes the repository directly, plus the memoized calculator, stats and
      // average. Stats itself consumes the average, so both paths reach one cached average.
      this.provideCycleLengthUseCaseProvider = DoubleCheck.provider(CycleLengthUseCaseFactory.create(cycleLengthModuleParam, cycleEntityRepositoryProvider, provideCycleLengthCalculatorProvider, provideCycleLengthStatsProvider, provideCycleLengthDataProvider));
      // First bind(): the presenter asks the AppComponent for the profile use case, then asks for
      // the chart use case, which builds calculator, stats and average once. A second bind() gets
      // the cached presenter and rebuilds nothing.
      this.providePresenterProvider = DoubleCheck.provider(CycleLengthCardPresenterFactory.create(cycleLengthModuleParam, getUserUseCaseProvider, provideCycleLengthUseCaseProvider));
    }

    private CycleLengthCardView injectCycleLengthCardView(CycleLengthCardView instance) {
      // The theme is fetched from the AppComponent on every bind, without caching. A null return
      // makes checkNotNullFromComponent throw NullPointerException.
      CycleLengthCardViewMembersInjector.injectTheme(instance, Preconditions.checkNotNullFromComponent(appComponent.getThemeProvider()));
      // The presenter comes from the memoized provider, so every view bound through this component
      // gets the same instance, and rebinding a view injects that same presenter again.
      CycleLengthCardViewMembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }

    @Override
    public void bind(CycleLengthCardView view) {
      injectCycleLengthCardView(view);
    }

    /**
     * Each nested provider forwards to one AppComponent getter and null-checks the result, with no
     * caching of its own. Any caching in this graph comes only from the DoubleCheck wrappers.
     */
    private static final class ProfileProvider implements Provider<GetProfileUseCase> {
      private final AppComponent appComponent;

      ProfileProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetProfileUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getGetProfileUseCase());
      }
    }

    private static final class StatisticsProvider implements Provider<CycleEntityRepository> {
      private final AppComponent appComponent;

      StatisticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CycleEntityRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCycleRepository());
      }
    }

    private static final class SettingsProvider implements Provider<PredictedCyclesService> {
      private final AppComponent appComponent;

      SettingsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PredictedCyclesService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCyclePredictor());
      }
    }

    private static final class CycleDataProvider implements Provider<GetNextCycleUseCase> {
      private final AppComponent appComponent;

      CycleDataProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetNextCycleUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNextCycleUseCase());
      }
    }

    private static final class TrackerProvider implements Provider<DradarioHolder> {
      private final AppComponent appComponent;

      TrackerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DradarioHolder get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getProfileRepository());
      }
    }
  }
}
