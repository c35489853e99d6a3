/*
 * Builds the dependency graph for the cycle summary card and injects its presenter into a
 * SelneRoCardView. The builder gathers a CycleSummaryModule and an AppComponent, and build()
 * returns the implementation. Its initialize() wires four adapters over the AppComponent into
 * DoubleCheck-wrapped factories that call the module. A call to inject() then resolves the
 * presenter, which in turn resolves the use-case chain beneath it on first use.
 */
package app.selnero;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics2.TagRepository;
import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;
import app.cycle4.CycleStartUseCase;
import app.cycle4.FindCycleUseCase;
import app.cycle4.GetDalnoVikInfoKtUseCase;
import app.cycle4.GetCycleInfoUseCase;
import app.cycle4.GetCycleSummaryUseCase;
import app.cycle4.GetHalfYearCyclesUseCase;
import app.di2.AppComponent;

import selnero.di.SelneRoCardView_MembersInjector;

import com.gartavio.womancalendar.torroNix.cards.summary.mvp.CycleSummaryCardPresenter;
import com.gartavio.womancalendar.torroNix.cards.summary.ui.SelneRoCardView;

public final class CycleSummaryComponent {
  public static CycleSummaryComponentBuilder builder() {
    return new CycleSummaryComponentBuilder();
  }

  public static final class CycleSummaryComponentBuilder {
    private CycleSummaryModule module;

    private AppComponent dependencies;

    private CycleSummaryComponentBuilder() {
    }

    public CycleSummaryComponentBuilder module(CycleSummaryModule module) {
      // checkNotNull throws a NullPointerException at once, so a null module cannot be set here;
      // leaving this call out is the way to get the default module in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CycleSummaryComponentBuilder dependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * A missing module is replaced with a fresh CycleSummaryModule. The AppComponent has no such
     * default and must be set before build().
     */
    public CycleSummaryCardMembersInjector build() {
      if(module == null) {
         this.module = new CycleSummaryModule();
      }
      // Throws an IllegalStateException naming AppComponent when dependencies() was never called;
      // a null cannot arrive through dependencies() itself, because that setter rejects it.
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      // Each build() returns a new graph with its own cached instances, though every graph from
      // this builder reuses the module object the builder holds.
      return new CycleSummaryComponentImpl(module, dependencies);
    }
  }

  private static final class CycleSummaryComponentImpl implements CycleSummaryCardMembersInjector {
    private final CycleSummaryComponentImpl component = this;

    Provider<CycleEntityRepository> repositoryProvider;

    Provider<PredictedCyclesService> settingsProvider;

    Provider<FindCycleUseCase> interactorProvider;

    Provider<CycleStartUseCase> mapperProvider;

    Provider<GetCycleInfoUseCase> dependencyProvider;

    Provider<GetHalfYearCyclesUseCase> navigatorProvider;

    Provider<TagRepository> cycleModelProvider;

    Provider<GetDalnoVikInfoKtUseCase> planRepositoryProvider;

    Provider<GetCycleSummaryUseCase> useCaseProvider;

    Provider<CycleSummaryCardPresenter> presenterProvider;

    CycleSummaryComponentImpl(CycleSummaryModule module, AppComponent dependencies) {
      initialize(module, dependencies);
    }

    /**
     * Order matters because each create() call reads a provider field as it stands; a field used
     * before its assignment would be captured as null. repositoryProvider is shared by four
     * factories. mapperProvider must precede the half-year and summary factories, and the
     * presenter comes last because it needs both the summary and chart-info providers.
     */
    private void initialize(final CycleSummaryModule module, final AppComponent dependencies) {
      this.repositoryProvider = new RepositoryProvider(dependencies);
      this.settingsProvider = new SettingsProvider(dependencies);
      // DoubleCheck caches the first value per component, so the summary use case and any later
      // caller share one FindCycleUseCase; the unwrapped adapters passed in are read only when
      // that first value is built.
      this.interactorProvider = DoubleCheck.provider(CycleSummaryInteractorFactory.create(module, repositoryProvider, settingsProvider));
      this.mapperProvider = DoubleCheck.provider(CycleSummaryMapperFactory.create(module, repositoryProvider));
      // Not wrapped in DoubleCheck: the summary factory and the chart-info factory each call
      // getCycleInfoUseCase() on their own first build, so whether they hold the same object is up
      // to the AppComponent.
      this.dependencyProvider = new DependencyProvider(dependencies);
      // Because mapperProvider is cached, the half-year use case built here and the summary use
      // case receive the same CycleStartUseCase instance.
      this.navigatorProvider = DoubleCheck.provider(CycleSummaryPresentationFactory.create(module, repositoryProvider, mapperProvider));
      this.useCaseProvider = DoubleCheck.provider(CycleSummaryServiceFactory.create(module, interactorProvider, mapperProvider, dependencyProvider, navigatorProvider));
      this.cycleModelProvider = new CycleModelProvider(dependencies);
      this.planRepositoryProvider = DoubleCheck.provider(CycleSummaryRepositoryFactory.create(module, cycleModelProvider, repositoryProvider, dependencyProvider));
      // The presenter is cached as well, so every view injected through this component receives
      // the same presenter object.
      this.presenterProvider = DoubleCheck.provider(CycleSummaryCardPresenterFactory.create(module, useCaseProvider, planRepositoryProvider));
    }

    /**
     * Each injection asks presenterProvider for a presenter. The view receives the presenter
     * itself, not a provider.
     */
    private SelneRoCardView injectView(SelneRoCardView instance) {
      // The first call here builds the whole chain lazily: the presenter, then the summary use
      // case with its four inputs, then the chart-info use case. A null from the AppComponent or
      // the module therefore surfaces as a NullPointerException at this point, not in build().
      SelneRoCardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SelneRoCardView view) {
      injectView(view);
    }

    /**
     * These adapters hold no object of their own; every get() calls the AppComponent again.
     */
    private static final class RepositoryProvider implements Provider<CycleEntityRepository> {
      private final AppComponent dependencies;

      RepositoryProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CycleEntityRepository get() {
        // checkNotNullFromComponent throws a NullPointerException if the AppComponent returns
        // null; the four adapters differ only in which AppComponent getter they call.
        return Preconditions.checkNotNullFromComponent(dependencies.getCycleRepository());
      }
    }

    private static final class SettingsProvider implements Provider<PredictedCyclesService> {
      private final AppComponent dependencies;

      SettingsProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public PredictedCyclesService get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCyclePredictor());
      }
    }

    private static final class DependencyProvider implements Provider<GetCycleInfoUseCase> {
      private final AppComponent dependencies;

      DependencyProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public GetCycleInfoUseCase get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCycleInfoUseCase());
      }
    }

    private static final class CycleModelProvider implements Provider<TagRepository> {
      private final AppComponent dependencies;

      CycleModelProvider(AppComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public TagRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getInsightsRepository());
      }
    }
  }
}
