/*
 * Wires the dependencies of VallaVioCardView. Builder collects an app component and an optional
 * module, and build returns an implementation whose providers either pull objects from the app
 * component or assemble use cases through the module. Nothing is fetched when the component is
 * built. Each non-presenter provider calls the app component or module again on every get(), while
 * the presenter sits behind one DoubleCheck holder for the whole component. Binding writes the
 * theme and that presenter into the view through VallaVioCardView_MembersInjector.
 */
package symptomsdi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.gartavio.womancalendar.torroNix.cards.vallaVio.mvp.VallaVioCardPresenter;
import com.gartavio.womancalendar.torroNix.cards.vallaVio.ui.VallaVioCardView;

import analytics.TrackEventUseCase;
import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;
import app.cycle4.FindCycleUseCase;
import app.cycle4.FindDayOfCycleUseCase;
import app.cycle4.GetCycleInfoUseCase;
import app.di2.AppComponent;
import app.experiments.CyclePhaseExpectingAvailableUseCase;
import app.experiments.GetValidationSplitTestGroupUseCase;
import app.hormones.HormoneLevelsUseCase;
import app.onboarding4.GetProfileUseCase;
import app.symptoms.di.VallaVioCardModule;
import app.symptoms.di.VallaVioCardViewBinder;
import storage.Storage;

/**
 * Dagger component that injects {@link VallaVioCardView}.
 * The app component is required; the module is created when not set.
 */
public final class VallaVioComponent {
  private VallaVioComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private VallaVioCardModule vallaVioCardModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder vallaVioCardModule(VallaVioCardModule vallaVioCardModule) {
      // checkNotNull throws on null, so passing null fails here instead of silently falling back
      // to the default module in build.
      this.vallaVioCardModule = Preconditions.checkNotNull(vallaVioCardModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public VallaVioCardViewBinder build() {
      if (vallaVioCardModule == null) {
        this.vallaVioCardModule = new VallaVioCardModule();
      }
      // checkBuilderRequirement throws when appComponent was never set, so the implementation is
      // never built without it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new VallaVioComponentImpl(vallaVioCardModule, appComponent);
    }
  }

  /**
   * Keeps the app component in a field only for the theme lookup at bind time; every other
   * dependency is reached through the provider fields set in initialize.
   */
  private static final class VallaVioComponentImpl implements VallaVioCardViewBinder {
    private final AppComponent appComponent;

    private final VallaVioComponentImpl self = this;

    Provider<GetProfileUseCase> getProfileUseCaseProvider;

    Provider<CycleEntityRepository> cycleRepositoryProvider;

    Provider<PredictedCyclesService> predictedCyclesServiceProvider;

    Provider<FindCycleUseCase> findCycleUseCaseProvider;

    Provider<GetCycleInfoUseCase> getCycleInfoUseCaseProvider;

    Provider<FindDayOfCycleUseCase> findDayOfCycleUseCaseProvider;

    Provider<HormoneLevelsUseCase> getHormoneLevelsUseCaseProvider;

    Provider<Storage> storageProvider;

    Provider<TrackEventUseCase> trackEventUseCaseProvider;

    Provider<GetValidationSplitTestGroupUseCase> getValidationSplitTestGroupUseCaseProvider;

    Provider<CyclePhaseExpectingAvailableUseCase> cyclePhaseExpectingAvailableUseCaseProvider;

    Provider<VallaVioCardPresenter> presenterProvider;

    /**
     * appComponentParam is used twice: stored in the field for injectVallaVioCardView, and
     * captured by the lambdas that initialize assigns.
     */
    VallaVioComponentImpl(VallaVioCardModule module, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(module, appComponentParam);
    }

    /**
     * Order matters: each provider below captures the fields assigned before it.
     */
    private void initialize(final VallaVioCardModule module, final AppComponent appComponentParam) {
      // Lookups in the app component go through checkNotNullFromComponent, which throws if the
      // getter returns null, so a missing object surfaces at get() time rather than at build().
      this.getProfileUseCaseProvider = () -> Preconditions.checkNotNullFromComponent(appComponentParam.getGetProfileUseCase());
      this.cycleRepositoryProvider = () -> Preconditions.checkNotNullFromComponent(appComponentParam.getCycleRepository());
      this.predictedCyclesServiceProvider = () -> Preconditions.checkNotNullFromComponent(appComponentParam.getCyclePredictor());
      // Use cases built by the module go through checkNotNullFromProvides instead; this one gets a
      // repository and predictor from their providers on each call.
      this.findCycleUseCaseProvider = () -> Preconditions.checkNotNullFromProvides(module.provideFindCycleUseCase(cycleRepositoryProvider.get(), predictedCyclesServiceProvider.get()));
      this.getCycleInfoUseCaseProvider = () -> Preconditions.checkNotNullFromComponent(appComponentParam.getCycleInfoUseCase());
      this.findDayOfCycleUseCaseProvider = () -> Preconditions.checkNotNullFromComponent(appComponentParam.getCycleUseCase());
      // One get() here fans out to the find-cycle, cycle-info and day-of-cycle providers, which
      // makes four app-component calls in all: repository, predictor, cycle info and cycle day.
      this.getHormoneLevelsUseCaseProvider = () -> Preconditions.checkNotNullFromProvides(module.provideGetHormoneLevelsUseCase(findCycleUseCaseProvider.get(), getCycleInfoUseCaseProvider.get(), findDayOfCycleUseCaseProvider.get()));
      this.storageProvider = () -> Preconditions.checkNotNullFromComponent(appComponentParam.getKeyValueStorage());
      this.trackEventUseCaseProvider = () -> Preconditions.checkNotNullFromComponent(appComponentParam.getTrackEventUseCase());
      this.getValidationSplitTestGroupUseCaseProvider = () -> Preconditions.checkNotNullFromProvides(module.provideGetValidationSplitTestGroupUseCase(storageProvider.get()));
      // storageProvider is read by both this use case and the split-test provider, so one get()
      // here calls getKeyValueStorage twice: once directly and once through
      // getValidationSplitTestGroupUseCaseProvider.
      this.cyclePhaseExpectingAvailableUseCaseProvider = () -> Preconditions.checkNotNullFromProvides(module.provideIsCyclePhaseOnTodayYouAreExpectingAvailableUseCase(storageProvider.get(), trackEventUseCaseProvider.get(), getValidationSplitTestGroupUseCaseProvider.get()));
      // One presenter per component, created on the first bind.
      this.presenterProvider = DoubleCheck.provider((Provider<VallaVioCardPresenter>) () -> Preconditions.checkNotNullFromProvides(module.providePresenter(getProfileUseCaseProvider.get(), getHormoneLevelsUseCaseProvider.get(), findDayOfCycleUseCaseProvider.get(), cyclePhaseExpectingAvailableUseCaseProvider.get())));
    }

    /**
     * The theme is read from the app component on every bind, while the presenter comes from the
     * cached provider, so two views bound through one component share a presenter.
     */
    private VallaVioCardView injectVallaVioCardView(VallaVioCardView instance) {
      VallaVioCardView_MembersInjector.injectTheme(instance, Preconditions.checkNotNullFromComponent(appComponent.getThemeProvider()));
      VallaVioCardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * The only entry point; the view returned by injectVallaVioCardView is dropped because its
     * fields are set in place.
     */
    @Override
    public void bind(VallaVioCardView view) {
      injectVallaVioCardView(view);
    }
  }
}
