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
import app.cycle4.GetSelneRoUseCase;
import app.cycle4.GetHalfYearCyclesUseCase;
import app.di2.AppComponent;

import selnero.di.SelneRoCardView_MembersInjector;

import com.gartavio.womancalendar.torroNix.cards.summary.mvp.SelneRoCardPresenter;
import com.gartavio.womancalendar.torroNix.cards.summary.ui.SelneRoCardView;

public final class SelneRoComponent {
  public static SelneRoComponentBuilder builder() {
    return new SelneRoComponentBuilder();
  }

  public static final class SelneRoComponentBuilder {
    private SelneRoModule module;

    private AppComponent dependencies;

    private SelneRoComponentBuilder() {
    }

    public SelneRoComponentBuilder module(SelneRoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public SelneRoComponentBuilder dependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * A missing module is replaced with a fresh SelneRoModule. The AppComponent has no such
     * default and must be set before build().
     */
    public SelneRoCardMembersInjector build() {
      if(module == null) {
         this.module = new SelneRoModule();
      }
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      return new SelneRoComponentImpl(module, dependencies);
    }
  }

  private static final class SelneRoComponentImpl implements SelneRoCardMembersInjector {
    private final SelneRoComponentImpl component = this;

    Provider<CycleEntityRepository> repositoryProvider;

    Provider<PredictedCyclesService> settingsProvider;

    Provider<FindCycleUseCase> interactorProvider;

    Provider<CycleStartUseCase> mapperProvider;

    Provider<GetCycleInfoUseCase> dependencyProvider;

    Provider<GetHalfYearCyclesUseCase> navigatorProvider;

    Provider<TagRepository> cycleModelProvider;

    Provider<GetDalnoVikInfoKtUseCase> planRepositoryProvider;

    Provider<GetSelneRoUseCase> useCaseProvider;

    Provider<SelneRoCardPresenter> presenterProvider;

    SelneRoComponentImpl(SelneRoModule module, AppComponent dependencies) {
      initialize(module, dependencies);
    }

    /**
     * Order matters because each create() call reads a provider field as it stands; a field used
     * before its assignment would be captured as null. repositoryProvider is shared by four
     * factories. mapperProvider must precede the half-year and summary factories, and the
     * presenter comes last because it needs both the summary and chart-info providers.
     */
    private void initialize(final SelneRoModule module, final AppComponent dependencies) {
      this.repositoryProvider = new RepositoryProvider(dependencies);
      this.settingsProvider = new SettingsProvider(dependencies);
      this.interactorProvider = DoubleCheck.provider(SelneRoInteractorFactory.create(module, repositoryProvider, settingsProvider));
      this.mapperProvider = DoubleCheck.provider(SelneRoMapperFactory.create(module, repositoryProvider));
      this.dependencyProvider = new DependencyProvider(dependencies);
      this.navigatorProvider = DoubleCheck.provider(SelneRoPresentationFactory.create(module, repositoryProvider, mapperProvider));
      this.useCaseProvider = DoubleCheck.provider(SelneRoServiceFactory.create(module, interactorProvider, mapperProvider, dependencyProvider, navigatorProvider));
      this.cycleModelProvider = new CycleModelProvider(dependencies);
      this.planRepositoryProvider = DoubleCheck.provider(SelneRoRepositoryFactory.create(module, cycleModelProvider, repositoryProvider, dependencyProvider));
      this.presenterProvider = DoubleCheck.provider(SelneRoCardPresenterFactory.create(module, useCaseProvider, planRepositoryProvider));
    }

    /**
     * Each injection asks presenterProvider for a presenter. The view receives the presenter
     * itself, not a provider.
     */
    private SelneRoCardView injectView(SelneRoCardView instance) {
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
