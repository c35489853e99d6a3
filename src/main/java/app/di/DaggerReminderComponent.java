/*
 * Wires a dependency graph that fills reminder and notification delegates with use cases built
 * from an upstream AppComponent. Callers go through builder(), must call module(...) with the
 * upstream component, then call build(), which creates ReminderComponentImpl. That root sets up
 * ten providers in initialize: six adapters that repeat an upstream lookup on every get(), and
 * four DoubleCheck-wrapped use cases created once per root. Each get*Component method hands back a
 * new child holding the root, and the child's single inject-style method runs setters or static
 * injector helpers on one delegate type. Use cases a child builds with new are fresh on every
 * injection; only the four cached providers are shared across children.
 */
package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common2.ReminderIntentServiceInjector;
import app.content2.TrackCycleDayUseCase;
import app.content2.TrackEventUseCase;
import app.di2.AppComponent;
import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;
import app.cycle4.FindCycleUseCase;
import app.cycle4.FindDayOfCycleUseCase;
import app.cycle4.UpdatePredictedCyclesUseCase;
import app.di.module.AlarmProvider;
import app.di.module.ConfigProvider;
import app.di.module.DelegateReceiver;
import app.di.module.NotifierProvider;
import app.di.module.OfferUseCaseModule;
import app.di.module.ProfileProvider;
import app.di.module.ReminderProvider;
import app.di.module.ScheduleProvider;
import app.di.module.SyncProvider;
import app.di.module.TimerProvider;
import app.di.module.WorkerProvider;
import app.di.providers.StatisticsInjector;
import app.feature.HasActiveProfileUseCase;
import app.evbelia.EvbeLiaNotifier;
import app.injection.members.ApplicationMembersInjector;
import app.injection.members.InsightReminderDelegate;
import app.injection.members2.DradarioReminderInjector;
import app.injection.members2.DradarioReminderNotifier;
import app.injection3.AppMembersInjector;
import app.injection3.PersonalOfferNotifier;
import app.injection4.ApplicationInjector;
import app.injection4.CycleReportNotifier;
import app.meta.ChangeListener;
import app.meta.ReminderRepository;
import app.notes.interactor.GetAllNotesCountForDayUseCase;
import app.notification.zalvotia.BasalTemperatureNotifier;
import app.notification.zalvotia.di.BasalTemperatureNotifierInjector;
import app.offer.GetEvbeLiaUseCase;
import app.offer.GetPersonalOfferUseCase;
import app.offer.GetTrialCancelledOfferUseCase;
import app.ovulation.notification.OvulationNotifier;
import app.pcos.notification.PcosNotifier;
import app.lordaza.PeriodLastDayNotifier;
import app.permission2.GetNotificationPermissionsUseCase;
import app.permission2.IsNotificationsEnabledUseCase;
import app.providers.PresenterProviderFactory;
import app.providers.ReminderDelegateBinder;
import app.providers.ReminderUseCaseModule;
import app.providers.RepositoryProviderFactory;
import app.providers.ServiceProviderFactory;
import app.providers.UseCaseProviderFactory;
import app.providers.ViewModelProviderFactory;
import app.providers.model.DelegateBinder;
import app.providers.model.ModelProviderFactory;
import app.providers.model.ReminderModule;
import app.providers.model.ScopedModelProviderFactory;
import app.reminder.delay.UpdateDelayDateUseCase;
import app.reminder.di.ModuleInjector;
import app.reminder.interactor.EvbeLiaReminderUseCase;
import app.reminder.interactor.ReminderByTypeUseCase;
import app.reminder.interactor.SaveReminderUseCase;
import app.reminder.interactor.UpdateOvulationDateUseCase;
import app.reminder.interactor.UpdateReminderUseCase;
import app.reminder2.ReminderUpdateUseCase;
import app.reminder3.ReminderScheduleUseCase;
import app.story.FetchStoriesByUuidUseCase;
import app.story.GetStoriesByUuidUseCase;
import app.story.di.StoryDelegateReceiver;
import app.trial.di.TrialDelegateBinder;
import com.gartavio.womancalendar.reminder.core.ReminderIntentService;
import conception.ConceptionReminderDelegate;
import conception.di.ConceptionDelegateInjector;
import app.reminder.di4.ReminderDelegateReceiver;
import promo.reminder.HolidaySaleReminderFlow;
import promo.reminder.BrineNorReminderFlow;
import promo.reminder.ScheduledCardTask;
import promo.reminder.TrialCancelledReminderFlow;
import delay.reminder.DelayReminderDelegate;
import notification.reminder.ReminderDelegate;
import notification.reminder.di.NotificationDelegateInjector;
import onboarding.OnBoardingNotificationManager;
import onboarding.di.NoteDelegateInjector;
import brinenor.NextBrineNorUseCase;
import brinenor.BrineNorOfferProvider;
import brinenor.di.ReminderSettingsDelegateInjector;
import pms.PMSReminderDelegate;
import pregnancy.reminder.PregnancyReminderDelegate;
import pregnancy.reminder.di.PregnancyDelegateInjector;
import reminder.ReminderUseCase;
import reminder.pms.UpdatePmsDateUseCase;
import reminder.schedule.ReminderScheduler;
import reminder.settings.di.ReminderSettingsInjector;
import reminder.usecase.ReminderRescheduleUseCase;
import reminder.usecase.UpdatePeriodDateUseCase;
import trial.offer.TrialCancelledOfferNotifier;
import zennonix.GetTrialCancelledAtUseCase;
import zennonix.SetTrialCancelledAtUseCase;
import zennonix.TrialCancelledSaleUseCase;
import zennonix.TrialCancelledWindowUseCase;
import weekly.reminder.WeeklyReminderDelegate;
import app.onboarding4.GetDaysSinceProfileDateAction;
import app.experiments.DailyTasksAvailableUseCase;
import app.story.GetStoriesByUUIDsUseCase;
import dailytasks3.DelegateOwner;
import notification.dailytasks.DailyTasksNotifier;
import reminder.trial.TrialEndsReminderDelegate;
import reminder.trial.di.TrialEndsReminderInjector;
import reminder2.DailyReminderSync;
import reminder25.ReminderJob25;
import reminder5.TrialEndsReminderObservable;
import sales.ActiveSaleFinder;
import weight.reminder.WeightReminderDelegate;

/**
 * The public surface is builder() and the Builder it returns, so every graph starts from a
 * Builder.
 */
public final class DaggerReminderComponent {
  /**
   * Each call returns a fresh Builder with no upstream component set, so calling build() on it
   * straight away fails the requirement check.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required input; the UseCaseModule field is assigned only inside build(), so
   * callers cannot supply their own module.
   */
  public static final class Builder {
    /**
     * Null until the first build(); after that, any later build() on this Builder reuses the same
     * UseCaseModule, while each graph still gets its own cached providers.
     */
    private UseCaseModule component;

    /**
     * Upstream graph from app.di2 that every lookup in the graph delegates to; it must be set
     * before build().
     */
    private AppComponent module;

    private Builder() {
    }

    /**
     * Throws NullPointerException at once on null, so a null never reaches build(); a second call
     * replaces the earlier value, and returning this allows chaining into build().
     */
    public Builder module(AppComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Returns a new ReminderComponentImpl per call, typed as the app.di AppComponent interface.
     * Two builds from one Builder share the upstream component and the UseCaseModule but not the
     * DoubleCheck caches.
     */
    public app.di.AppComponent build() {
      // The module is created before the requirement check that follows, so a build() that throws
      // because module(...) was never called still leaves the module set on the Builder.
      if (component == null) {
        this.component = new UseCaseModule();
      }
      // Throws IllegalStateException naming AppComponent when module(...) was never called, before
      // any provider is created.
      Preconditions.checkBuilderRequirement(module, AppComponent.class);
      return new ReminderComponentImpl(component, module);
    }
  }

  /**
   * Root of the graph: it implements the app.di AppComponent that build() returns and reads from
   * the app.di2 AppComponent it was given. Each child it creates keeps a reference to it to reach
   * appComponent and timeProvider.
   */
  private static final class ReminderComponentImpl implements app.di.AppComponent {
    /**
     * Final and set before initialize runs; children read it as componentImpl.appComponent, and
     * injectReminderService and the ReminderJob25 injection use it directly.
     */
    private final AppComponent appComponent;

    /**
     * Passed to every child constructor in place of this.
     */
    private final ReminderComponentImpl self = this;
    /**
     * Adapter with no caching: each get() calls getCycleRepository() on the upstream component
     * again. It feeds both the TrackCycleDayUseCase and the FindCycleUseCase factories.
     */
    Provider<CycleEntityRepository> settingsProvider;
    /**
     * Adapter over getAnalytics(); handed to both the TrackCycleDayUseCase and the
     * EvbeLiaReminderUseCase factories.
     */
    Provider<TrackEventUseCase> userProvider;
    /**
     * Adapter over getCycleUseCase(); only the TrackCycleDayUseCase factory receives it.
     */
    Provider<FindDayOfCycleUseCase> reminderProvider;
    /**
     * Cached: after the first get(), every caller, including injectReminderService, receives the
     * same TrackCycleDayUseCase for the life of this root.
     */
    Provider<TrackCycleDayUseCase> analyticsProvider;
    /**
     * Adapter over getArticleService(); given to both the ScheduledCardTask and the
     * EvbeLiaReminderUseCase factories.
     */
    Provider<ChangeListener> repositoryProvider;
    /**
     * Cached ScheduledCardTask; its provider is also an input of the cached EvbeLiaReminderUseCase
     * factory.
     */
    Provider<ScheduledCardTask> notificationProvider;
    /**
     * Adapter over getArticleRepository(); only the EvbeLiaReminderUseCase factory receives it.
     */
    Provider<ReminderRepository> dataSourceProvider;
    /**
     * Cached EvbeLiaReminderUseCase; both inject overloads for ReminderIntentService hand out this
     * one instance.
     */
    Provider<EvbeLiaReminderUseCase> alarmManagerProvider;
    /**
     * Adapter over getCyclePredictor(); only the FindCycleUseCase factory receives it.
     */
    Provider<PredictedCyclesService> configProvider;
    /**
     * Cached FindCycleUseCase; it is the one provider that children read directly, through
     * componentImpl.timeProvider.get().
     */
    Provider<FindCycleUseCase> timeProvider;

    /**
     * The field is stored before initialize, although initialize itself works from the parameter;
     * the adapters keep their own reference to the same upstream component.
     */
    ReminderComponentImpl(UseCaseModule useCaseModule, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(useCaseModule, appComponentParam);

    }

    // Scoped bindings are wrapped in DoubleCheck so each is created only once per component.
    @SuppressWarnings("unchecked")
    private void initialize(final UseCaseModule useCaseModule,
        final AppComponent appComponentParam) {
      // The adapters come first because the DoubleCheck-wrapped factories below take them as
      // arguments; moving a factory line above an input it names would pass a null provider.
      this.settingsProvider = new ClockProvider(appComponentParam);
      this.userProvider = new UserProvider(appComponentParam);
      this.reminderProvider = new DayOfCycleProvider(appComponentParam);
      // DoubleCheck.provider memoizes the factory's first result with double-checked locking, so
      // concurrent first calls still yield one TrackCycleDayUseCase. The factory receives the
      // module plus the clock, user and day-of-cycle adapters, which must already be assigned.
      this.analyticsProvider = DoubleCheck.provider(SyncUseCaseProvider.create(useCaseModule, settingsProvider, userProvider, reminderProvider));
      this.repositoryProvider = new RepositoryProvider(appComponentParam);
      // Needs repositoryProvider, assigned just before, so these two assignments must keep their
      // order.
      this.notificationProvider = DoubleCheck.provider(SyncRepositoryProvider.create(useCaseModule, repositoryProvider));
      this.dataSourceProvider = new DataSourceProvider(appComponentParam);
      // Takes the cached notificationProvider rather than a raw factory, so any ScheduledCardTask
      // this factory obtains is the one injectTracker receives. It also needs dataSourceProvider,
      // userProvider and repositoryProvider already set.
      this.alarmManagerProvider = DoubleCheck.provider(SyncGatewayProvider.create(useCaseModule, notificationProvider, dataSourceProvider, userProvider, repositoryProvider));
      this.configProvider = new PredictedCyclesProvider(appComponentParam);
      // Built last because it needs configProvider. StatisticsComponent, WidgetComponent,
      // SupportComponent and ArticleComponent all read this one cached instance.
      this.timeProvider = DoubleCheck.provider(SyncPresenterProvider.create(useCaseModule, settingsProvider, configProvider));
    }

    /**
     * By the code, injectScheduler receives the AppComponent's getAnalytics() result,
     * injectSettings the cached TrackCycleDayUseCase, injectReminderRepository the cached
     * EvbeLiaReminderUseCase and injectTracker the cached ScheduledCardTask. Injecting the
     * same service twice hands it the same three cached objects again. Only the getAnalytics()
     * lookup is repeated.
     */
    private ReminderIntentService injectReminderService(ReminderIntentService instance) {
      // If getAnalytics() returns null, checkNotNullFromComponent throws NullPointerException
      // before any of the four injector calls has written to the service.
      ReminderIntentServiceInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      // This get() may be the call that first runs the TrackCycleDayUseCase factory; later
      // injections reuse its result.
      ReminderIntentServiceInjector.injectSettings(instance, analyticsProvider.get());
      ReminderIntentServiceInjector.injectReminderRepository(instance, alarmManagerProvider.get());
      ReminderIntentServiceInjector.injectTracker(instance, notificationProvider.get());
      return instance;
    }

    /**
     * Every get*Component method allocates a new child per call. Three children (ProfileComponent,
     * TipsComponent, WidgetComponent) also allocate a module object, so reusing one child reuses
     * that module, while a fresh call gets a new one.
     */
    @Override
    public ConceptionDelegateInjector getUserStatisticsComponent() {
      // The returned child fills ConceptionReminderDelegate.
      return new OnboardingComponent(self);
    }

    @Override
    public DelegateBinder getCycleComponent() {
      // The returned child fills PeriodLastDayNotifier through bindDelegate.
      return new ProfileComponent(self);
    }

    @Override
    public DelegateReceiver getPredictionComponent() {
      // The returned child fills EvbeLiaNotifier through setDelegate.
      return new TipsComponent(self);
    }

    @Override
    public ReminderDelegateBinder getHealthReportComponent() {
      // The returned child fills OvulationNotifier through bindDelegate.
      return new WidgetComponent(self);
    }

    @Override
    public reminders.DelegateReceiver getStatisticsComponent() {
      // Returns the child for InsightReminderDelegate, typed as reminders.DelegateReceiver, which
      // differs from the app.di.module DelegateReceiver returned by getPredictionComponent.
      return new CycleComponent(self);
    }

    @Override
    public ReminderDelegateReceiver getReportComponent() {
      // The returned child fills CycleReportNotifier through attachDelegate.
      return new ShareComponent(self);
    }

    @Override
    public BasalTemperatureNotifierInjector getCalendarComponent() {
      // The returned child fills BasalTemperatureNotifier.
      return new NotificationComponent(self);
    }

    @Override
    public ModuleInjector getNotificationComponent() {
      // Fills WeightReminderDelegate; the return type is the app.reminder.di ModuleInjector, not
      // the a80 one returned by getReminderComponent.
      return new ScheduleComponent(self);
    }

    @Override
    public a80.ModuleInjector getReminderComponent() {
      // The returned child fills DelayReminderDelegate.
      return new SupportComponent(self);
    }

    @Override
    public PregnancyDelegateInjector getProfileComponent() {
      // The returned child fills PregnancyReminderDelegate.
      return new PregnancyComponent(self);
    }

    @Override
    public NoteDelegateInjector getSettingsComponent() {
      // The returned child fills OnBoardingNotificationManager.
      return new NoteComponent(self);
    }

    /**
     * The return value of injectReminderService is dropped; the service is changed in place.
     */
    @Override
    public void inject(ReminderIntentService reminderIntentService) {
      injectReminderService(reminderIntentService);
    }

    /**
     * Overload for the second ReminderIntentService type, named with its full package in the
     * signature. It writes only the scheduler field, directly rather than through an injector,
     * using the same cached EvbeLiaReminderUseCase that the other overload passes to
     * injectReminderRepository.
     */
    @Override
    public void inject(com.gartavio.womancalendar.reminder.ReminderIntentService reminderIntentService) {
      reminderIntentService.scheduler = alarmManagerProvider.get();
    }

    @Override
    public NotificationDelegateInjector getTrackingComponent() {
      // The returned child fills ReminderDelegate.
      return new ArticleComponent(self);
    }

    @Override
    public TrialDelegateBinder getPaywallComponent() {
      // The returned child fills TrialCancelledOfferNotifier through bind.
      return new SettingsComponent(self);
    }

    @Override
    public app.reminder.di3.DelegateBinder getSyncComponent() {
      // Fills DradarioReminderNotifier through bind; the return type is the app.reminder.di3
      // DelegateBinder, not the app.providers.model one returned by getCycleComponent.
      return new FeedComponent(self);
    }

    @Override
    public StatisticsInjector getSaleComponent() {
      // The returned child fills PMSReminderDelegate.
      return new StatisticsComponent(self);
    }

    @Override
    public StoryDelegateReceiver getHolidayComponent() {
      // The returned child fills WeeklyReminderDelegate.
      return new ChartComponent(self);
    }

    @Override
    public ReminderSettingsInjector getOnboardingComponent() {
      // The returned child fills PcosNotifier.
      return new HistoryComponent(self);
    }

    @Override
    public ReminderSettingsDelegateInjector getRootComponent() {
      // The returned child fills PersonalOfferNotifier.
      return new ReminderSettingsComponent(self);
    }

    @Override
    public DelegateOwner dailyTasksNotifierComponent() {
      // The returned child fills DailyTasksNotifier through setDelegate.
      return new DailyTasksComponent(self);
    }

    @Override
    public TrialEndsReminderInjector trialEndsReminderComponent() {
      // The returned child fills TrialEndsReminderDelegate.
      return new TrialEndsComponent(self);
    }

    /**
     * Fills the job's three fields from the AppComponent, in place.
     */
    @Override
    public void inject(ReminderJob25 reminderJob25) {
      // Each lookup is checked as it happens: a null from getApplication() throws before any
      // setter runs, while a null from a later getter leaves the earlier setters applied.
      reminderJob25.setContext(Preconditions.checkNotNullFromComponent(appComponent.getApplication()));
      reminderJob25.setNotificationService(Preconditions.checkNotNullFromComponent(appComponent.getNotificationChannelHelper()));
      // Reads getTrackEventUseCase(), as the daily-tasks and trial-ends children do, whereas most
      // other delegates get getAnalytics() for their track-event setter.
      reminderJob25.setTrackEventUseCase(Preconditions.checkNotNullFromComponent(appComponent.getTrackEventUseCase()));
    }

    /**
     * Each adapter below maps one upstream getter to a Provider without caching. get() repeats the
     * lookup every time and throws NullPointerException if the getter returns null, so any reuse
     * depends on what the upstream component returns.
     */
    private static final class ClockProvider implements Provider<CycleEntityRepository> {
      private final AppComponent appComponent;

      ClockProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public CycleEntityRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCycleRepository());
      }
    }

    /**
     * Adapts getAnalytics() to the TrackEventUseCase type; injectReminderService calls the same
     * getter directly.
     */
    private static final class UserProvider implements Provider<TrackEventUseCase> {
      private final AppComponent appComponent;

      UserProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public TrackEventUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAnalytics());
      }
    }

    /**
     * Adapts getCycleUseCase(), typed FindDayOfCycleUseCase here.
     */
    private static final class DayOfCycleProvider implements Provider<FindDayOfCycleUseCase> {
      private final AppComponent appComponent;

      DayOfCycleProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public FindDayOfCycleUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCycleUseCase());
      }
    }

    /**
     * Adapts getArticleService(), typed ChangeListener here; children also call this getter
     * directly.
     */
    private static final class RepositoryProvider implements Provider<ChangeListener> {
      private final AppComponent appComponent;

      RepositoryProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public ChangeListener get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getArticleService());
      }
    }

    /**
     * Adapts getArticleRepository(), typed ReminderRepository; children pass the same getter to
     * every ReminderByTypeUseCase they build.
     */
    private static final class DataSourceProvider implements Provider<ReminderRepository> {
      private final AppComponent appComponent;

      DataSourceProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public ReminderRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getArticleRepository());
      }
    }

    /**
     * Adapts getCyclePredictor(); the parent uses it only for the cached FindCycleUseCase.
     */
    private static final class PredictedCyclesProvider implements Provider<PredictedCyclesService> {
      private final AppComponent appComponent;

      PredictedCyclesProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public PredictedCyclesService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCyclePredictor());
      }
    }
  }

  /**
   * Child for ConceptionReminderDelegate. It keeps no cache: each inject builds a new
   * ReminderUseCase with its own HasActiveProfileUseCase and a new ReminderByTypeUseCase, and
   * everything else is an upstream lookup.
   */
  private static final class OnboardingComponent implements ConceptionDelegateInjector {
    private final ReminderComponentImpl componentImpl;

    private final OnboardingComponent self = this;

    OnboardingComponent(ReminderComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
    }

    /**
     * Setters run top to bottom, each upstream value checked just before its setter, so a null
     * lookup throws partway and leaves the setters above it applied to the delegate.
     */
    private ConceptionReminderDelegate injectMembers(ConceptionReminderDelegate instance) {
      instance.setGetDaysSinceOnBoardingCompletedUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
      // Builds the ReminderUseCase tree here; getDayUseCase() is read twice inside it and once
      // more for setUserSettingsUseCase, three reads per injection.
      instance.setUpdateConceptionReminderDateUseCase(reminderUseCase());
      instance.setNotificationService(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNotificationChannelHelper()));
      // setReminderScheduler receives a ReminderByTypeUseCase, not a scheduler type.
      instance.setReminderScheduler(reminderByTypeUseCase());
      instance.setTrackEventUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
      instance.setUserSettingsUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDayUseCase()));
      instance.setContext(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()));
      return instance;
    }

    @Override
    public void inject(ConceptionReminderDelegate conceptionReminderDelegate) {
      injectMembers(conceptionReminderDelegate);
    }

    /**
     * New per call, over getArticleRepository(); it shares nothing with the copies other children
     * build.
     */
    ReminderByTypeUseCase reminderByTypeUseCase() {
      return new ReminderByTypeUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }

    /**
     * Reached only from reminderUseCase(), where it becomes the fourth argument.
     */
    HasActiveProfileUseCase hasActiveProfileUseCase() {
      return new HasActiveProfileUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDayUseCase()));
    }

    /**
     * Argument order is service, day use case, repository, active-profile check; Java evaluates
     * them left to right, so the active-profile use case is built after the three lookups.
     */
    ReminderUseCase reminderUseCase() {
      return new ReminderUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleService()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDayUseCase()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()), hasActiveProfileUseCase());
    }
  }

  /**
   * Child for PcosNotifier. It builds a new schedule use case and a new ReminderByTypeUseCase
   * on every injection.
   */
  private static final class HistoryComponent implements ReminderSettingsInjector {
    private final ReminderComponentImpl componentImpl;

    private final HistoryComponent self = this;

    HistoryComponent(ReminderComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
    }

    private PcosNotifier injectMembers(PcosNotifier instance) {
      instance.setGetDaysSinceOnBoardingCompletedUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
      // setUpdatePCOSReminderDateUseCase receives the ReminderScheduleUseCase from
      // scheduleUseCase(), new per injection.
      instance.setUpdatePCOSReminderDateUseCase(scheduleUseCase());
      instance.setNotificationService(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNotificationChannelHelper()));
      // setReminderRepository receives the ReminderByTypeUseCase, so that setter's parameter type
      // must accept it.
      instance.setReminderRepository(reminderByTypeUseCase());
      instance.setTrackEventUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
      // setAnalyticsGateway receives getDayUseCase(), the lookup the conception child passes to
      // setUserSettingsUseCase.
      instance.setAnalyticsGateway(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDayUseCase()));
      instance.setContext(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()));
      return instance;
    }

    @Override
    public void inject(PcosNotifier pcosNotifier) {
      injectMembers(pcosNotifier);
    }

    ReminderByTypeUseCase reminderByTypeUseCase() {
      return new ReminderByTypeUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }

    /**
     * Argument order service, day use case, repository matches the first three arguments of the
     * conception child's ReminderUseCase, without the active-profile check.
     */
    ReminderScheduleUseCase scheduleUseCase() {
      return new ReminderScheduleUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleService()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDayUseCase()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }
  }

  /**
   * Child for TrialCancelledOfferNotifier. One injection builds the trial-cancel chain twice:
   * trialCancelledReminderFlow() builds one GetTrialCancelledAtUseCase directly, plus one
   * TrialCancelledWindowUseCase that builds a second Get and one Set; trialCancelledSaleUseCase()
   * then builds a second window. In-memory state held by one of them is not seen by the others;
   * only what they keep in getKeyValueStorage() is common.
   */
  private static final class SettingsComponent implements TrialDelegateBinder {
    private final ReminderComponentImpl componentImpl;

    private final SettingsComponent self = this;

    SettingsComponent(ReminderComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
    }

    /**
     * The reminder flow is built before the sale use case, so its window and Get objects exist
     * first; the setters then run in listed order, and a null lookup stops them partway.
     */
    private TrialCancelledOfferNotifier injectMembers(TrialCancelledOfferNotifier instance) {
      instance.setUpdateTrialCancelledOfferReminderDateCaseCase(trialCancelledReminderFlow());
      instance.setGetDaysSinceOnBoardingCompletedUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
      instance.setGetCurrentTrialCancelledSaleUseCase(trialCancelledSaleUseCase());
      instance.setNotificationService(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNotificationChannelHelper()));
      // setGetProfileUseCase receives getDayUseCase().
      instance.setGetProfileUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDayUseCase()));
      instance.setTrackEventUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
      instance.setContext(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()));
      return instance;
    }

    @Override
    public void bind(TrialCancelledOfferNotifier trialCancelledOfferNotifier) {
      injectMembers(trialCancelledOfferNotifier);
    }

    /**
     * Wraps a window with its own Get and Set objects, so the sale use case never sees the window
     * inside the flow.
     */
    TrialCancelledSaleUseCase trialCancelledSaleUseCase() {
      return new TrialCancelledSaleUseCase(trialCancelledWindowUseCase());
    }

    /**
     * Argument order is day use case, Get, Set; Get is built before Set because Java evaluates
     * arguments left to right.
     */
    TrialCancelledWindowUseCase trialCancelledWindowUseCase() {
      return new TrialCancelledWindowUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDayUseCase()), getTrialCancelledAtUseCase(), setTrialCancelledAtUseCase());
    }

    /**
     * Each Get and Set here calls getKeyValueStorage() afresh, five reads per injection: a Get in
     * the flow, a Get and Set in the flow's window, and a Get and Set in the sale's window.
     */
    GetTrialCancelledAtUseCase getTrialCancelledAtUseCase() {
      return new GetTrialCancelledAtUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getKeyValueStorage()));
    }

    SetTrialCancelledAtUseCase setTrialCancelledAtUseCase() {
      return new SetTrialCancelledAtUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getKeyValueStorage()));
    }

    /**
     * Five arguments: service, day use case, repository, a Get and a window. getDayUseCase() is
     * read here, inside this window, inside the sale's window and for setGetProfileUseCase, four
     * reads per injection.
     */
    TrialCancelledReminderFlow trialCancelledReminderFlow() {
      return new TrialCancelledReminderFlow(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleService()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDayUseCase()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()), getTrialCancelledAtUseCase(), trialCancelledWindowUseCase());
    }
  }

  /**
   * Child for InsightReminderDelegate. By the code, injectRouter receives
   * getDaysSinceOnBoardingUseCase(), injectSubscriptions the ReminderScheduler and
   * injectTimeProvider the UpdatePredictedCyclesUseCase. injectPreferences receives
   * getCycleUseCase(), injectTracker getNotificationChannelHelper(), injectRepository the
   * ReminderByTypeUseCase, injectSettings getAnalytics() and injectNavigator getDayUseCase().
   */
  private static final class CycleComponent implements reminders.DelegateReceiver {
    private final ReminderComponentImpl componentImpl;

    private final CycleComponent self = this;

    CycleComponent(ReminderComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
    }

    /**
     * A null from any getter throws at that call, after the injector calls above it have written
     * their values; injectApplication, last, receives getApplication().
     */
    private InsightReminderDelegate injectMembers(InsightReminderDelegate instance) {
      ApplicationMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
      ApplicationMembersInjector.injectSubscriptions(instance, reminderSchedule());
      ApplicationMembersInjector.injectTimeProvider(instance, predictedCyclesUseCase());
      ApplicationMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getCycleUseCase()));
      ApplicationMembersInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNotificationChannelHelper()));
      ApplicationMembersInjector.injectRepository(instance, reminderByTypeUseCase());
      ApplicationMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
      ApplicationMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDayUseCase()));
      ApplicationMembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()));
      return instance;
    }

    @Override
    public void receive(InsightReminderDelegate insightReminderDelegate) {
      injectMembers(insightReminderDelegate);
    }

    /**
     * Reached only from injectRepository, so each injection builds exactly one
     * ReminderByTypeUseCase.
     */
    ReminderByTypeUseCase reminderByTypeUseCase() {
      return new ReminderByTypeUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }

    /**
     * This scheduler takes getDaysSinceOnBoardingUseCase() and no getDayUseCase(), unlike most
     * schedule use cases in the sibling children.
     */
    ReminderScheduler reminderSchedule() {
      // Argument order is service, repository, days-since use case, so
      // getDaysSinceOnBoardingUseCase() is read twice per injection, here and for injectRouter.
      return new ReminderScheduler(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleService()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
    }

    /**
     * Wraps a fresh lookup of getCyclePredictor(); it has no link to the parent's configProvider
     * or to the cached FindCycleUseCase built from it.
     */
    UpdatePredictedCyclesUseCase predictedCyclesUseCase() {
      return new UpdatePredictedCyclesUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getCyclePredictor()));
    }
  }

  /**
   * Child for BasalTemperatureNotifier. ScheduleComponent fills WeightReminderDelegate through the
   * same six setter names with the same sources, so the two wirings stay alike only if both are
   * edited together.
   */
  private static final class NotificationComponent implements BasalTemperatureNotifierInjector {
    private final ReminderComponentImpl componentImpl;

    private final NotificationComponent self = this;

    NotificationComponent(ReminderComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
    }

    /**
     * Setter order: days-since, update use case, notification service, reminder lookup, tracking
     * via getAnalytics(), context; a null lookup stops the sequence at that step.
     */
    private BasalTemperatureNotifier injectMembers(BasalTemperatureNotifier instance) {
      instance.setGetDaysSinceOnBoardingCompletedUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
      // setUpdateMultiTimeReminderUseCase receives the UpdateReminderUseCase built by
      // updateReminderUseCase(), new per injection.
      instance.setUpdateMultiTimeReminderUseCase(updateReminderUseCase());
      instance.setNotificationService(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNotificationChannelHelper()));
      instance.setGetReminderUseCase(reminderByTypeUseCase());
      instance.setTrackEventUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
      instance.setContext(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()));
      return instance;
    }

    @Override
    public void inject(BasalTemperatureNotifier basalTemperatureNotifier) {
      injectMembers(basalTemperatureNotifier);
    }

    /**
     * One per injection, used only by setGetReminderUseCase; UpdateReminderUseCase is not given
     * one.
     */
    ReminderByTypeUseCase reminderByTypeUseCase() {
      return new ReminderByTypeUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }

    /**
     * The three arguments go in the order getArticleService(), getAnalytics(),
     * getArticleRepository(). ScheduleComponent, PregnancyComponent and ProfileComponent pass the
     * same three in the same order.
     */
    UpdateReminderUseCase updateReminderUseCase() {
      return new UpdateReminderUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleService()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }
  }

  /**
   * Child for PersonalOfferNotifier. One injection builds NextBrineNorUseCase 3 times: inside the
   * flow, inside the injected offer provider, and inside the provider built for
   * getPersonalOfferUseCase(). It builds GetTrialCancelledOfferUseCase twice, once directly and
   * once inside getEvbeLiaUseCase().
   */
  private static final class ReminderSettingsComponent implements ReminderSettingsDelegateInjector {
    private final ReminderComponentImpl componentImpl;

    private final ReminderSettingsComponent self = this;

    ReminderSettingsComponent(ReminderComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
    }

    /**
     * The flow, offer provider and personal-offer use case are built in that order, each just
     * before its injector call, with the upstream lookups between them checked one by one.
     */
    private PersonalOfferNotifier injectMembers(PersonalOfferNotifier instance) {
      AppMembersInjector.injectDispatcher(instance, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
      // By the code, injectTracker receives the BrineNorReminderFlow and injectSettings the
      // GetPersonalOfferUseCase.
      AppMembersInjector.injectTracker(instance, brineNorReminderFlow());
      AppMembersInjector.injectBrineNorOfferProvider(instance, brineNorOfferProvider());
      AppMembersInjector.injectSettings(instance, getPersonalOfferUseCase());
      // injectRepository receives getNotificationChannelHelper(), injectStorage getDayUseCase()
      // and injectScheduler getAnalytics().
      AppMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNotificationChannelHelper()));
      AppMembersInjector.injectStorage(instance, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDayUseCase()));
      AppMembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
      AppMembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()));
      return instance;
    }

    @Override
    public void inject(PersonalOfferNotifier personalOfferNotifier) {
      injectMembers(personalOfferNotifier);
    }

    /**
     * Each call wraps a new NextBrineNorUseCase, so the provider injected directly and the one
     * inside GetPersonalOfferUseCase are distinct objects.
     */
    BrineNorOfferProvider brineNorOfferProvider() {
      return new BrineNorOfferProvider(nextBrineNorUseCase());
    }

    /**
     * Builds a window with its own Get and Set over getKeyValueStorage(); each
     * GetTrialCancelledOfferUseCase gets its own.
     */
    TrialCancelledSaleUseCase trialCancelledSaleUseCase() {
      return new TrialCancelledSaleUseCase(trialCancelledWindowUseCase());
    }

    /**
     * Arguments: a new ActiveSaleFinder built with no arguments, a new trial-cancelled offer
     * chain, and getDaysSinceOnBoardingUseCase(), which injectDispatcher also reads.
     */
    GetEvbeLiaUseCase getEvbeLiaUseCase() {
      return new GetEvbeLiaUseCase(new ActiveSaleFinder(), getTrialCancelledOfferUseCase(), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
    }

    /**
     * Arguments getHealthRepository() then getDayUseCase(), looked up again on each of the three
     * calls per injection.
     */
    NextBrineNorUseCase nextBrineNorUseCase() {
      return new NextBrineNorUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getHealthRepository()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDayUseCase()));
    }

    /**
     * Argument order is day use case, Get, Set.
     */
    TrialCancelledWindowUseCase trialCancelledWindowUseCase() {
      return new TrialCancelledWindowUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDayUseCase()), getTrialCancelledAtUseCase(), setTrialCancelledAtUseCase());
    }

    /**
     * Arguments evaluate left to right: getDayUseCase(), then the EvbeLia use case with its offer
     * chain, then a new offer provider, then a second offer chain. Each chain reads
     * getKeyValueStorage() twice, once for Get and once for Set, so this method alone reads it
     * four times.
     */
    GetPersonalOfferUseCase getPersonalOfferUseCase() {
      return new GetPersonalOfferUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDayUseCase()), getEvbeLiaUseCase(), brineNorOfferProvider(), getTrialCancelledOfferUseCase());
    }

    GetTrialCancelledAtUseCase getTrialCancelledAtUseCase() {
      return new GetTrialCancelledAtUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getKeyValueStorage()));
    }

    /**
     * Wraps a new sale use case, so the two offer use cases built per injection share no in-memory
     * window.
     */
    GetTrialCancelledOfferUseCase getTrialCancelledOfferUseCase() {
      return new GetTrialCancelledOfferUseCase(trialCancelledSaleUseCase());
    }

    SetTrialCancelledAtUseCase setTrialCancelledAtUseCase() {
      return new SetTrialCancelledAtUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getKeyValueStorage()));
    }

    /**
     * Arguments: service, day use case, repository, and a NextBrineNorUseCase of its own.
     */
    BrineNorReminderFlow brineNorReminderFlow() {
      return new BrineNorReminderFlow(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleService()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDayUseCase()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()), nextBrineNorUseCase());
    }
  }

  /**
   * Child for WeightReminderDelegate with the same setters and sources as NotificationComponent;
   * nothing is cached between injections.
   */
  private static final class ScheduleComponent implements ModuleInjector {
    private final ReminderComponentImpl componentImpl;

    private final ScheduleComponent self = this;

    ScheduleComponent(ReminderComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
    }

    /**
     * A null upstream value throws at its step and leaves the earlier setters applied.
     */
    private WeightReminderDelegate injectMembers(WeightReminderDelegate instance) {
      instance.setGetDaysSinceOnBoardingCompletedUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
      instance.setUpdateMultiTimeReminderUseCase(updateReminderUseCase());
      instance.setNotificationService(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNotificationChannelHelper()));
      instance.setGetReminderUseCase(reminderByTypeUseCase());
      instance.setTrackEventUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
      instance.setContext(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()));
      return instance;
    }

    @Override
    public void inject(WeightReminderDelegate weightReminderDelegate) {
      injectMembers(weightReminderDelegate);
    }

    /**
     * New per call; only setGetReminderUseCase receives it.
     */
    ReminderByTypeUseCase reminderByTypeUseCase() {
      return new ReminderByTypeUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }

    UpdateReminderUseCase updateReminderUseCase() {
      return new UpdateReminderUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleService()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }
  }

  /**
   * Child for PregnancyReminderDelegate; the use cases are built as in NotificationComponent, but
   * the setter names differ.
   */
  private static final class PregnancyComponent implements PregnancyDelegateInjector {
    private final ReminderComponentImpl componentImpl;

    private final PregnancyComponent self = this;

    PregnancyComponent(ReminderComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
    }

    private PregnancyReminderDelegate injectMembers(PregnancyReminderDelegate instance) {
      instance.setDaysSinceOnBoardingUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
      instance.setUpdateReminderUseCase(updateReminderUseCase());
      // setSettingsUseCase receives getNotificationChannelHelper(), the value other children pass
      // to setNotificationService.
      instance.setSettingsUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNotificationChannelHelper()));
      instance.setReminderByTypeUseCase(reminderByTypeUseCase());
      // setAnalytics receives getAnalytics(), and setApplication receives getApplication().
      instance.setAnalytics(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
      instance.setApplication(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()));
      return instance;
    }

    @Override
    public void inject(PregnancyReminderDelegate pregnancyReminderDelegate) {
      injectMembers(pregnancyReminderDelegate);
    }

    /**
     * New per injection over getArticleRepository().
     */
    ReminderByTypeUseCase reminderByTypeUseCase() {
      return new ReminderByTypeUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }

    UpdateReminderUseCase updateReminderUseCase() {
      return new UpdateReminderUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleService()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }
  }

  /**
   * Child for PeriodLastDayNotifier. Both use cases come from static factories given this child's
   * ReminderModule, so any reuse between calls depends on those factories; this class itself
   * caches nothing.
   */
  private static final class ProfileComponent implements DelegateBinder {
    private final ReminderComponentImpl componentImpl;

    private final ReminderModule module;

    private final ProfileComponent self = this;

    ProfileComponent(ReminderComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
      // One ReminderModule per child: repeated bindDelegate calls on one child pass the same
      // module, while each getCycleComponent() call starts with a new one.
      this.module = new ReminderModule();


    }

    private PeriodLastDayNotifier injectMembers(PeriodLastDayNotifier instance) {
      instance.setGetDaysSinceOnBoardingCompletedUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
      // setUpdatePeriodEndDateUseCase receives a ReminderRescheduleUseCase.
      instance.setUpdatePeriodEndDateUseCase(reminderRescheduleUseCase());
      instance.setNotificationService(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNotificationChannelHelper()));
      instance.setGetReminderUseCase(reminderByTypeUseCase());
      instance.setTrackEventUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
      instance.setContext(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()));
      return instance;
    }

    @Override
    public void bindDelegate(PeriodLastDayNotifier periodLastDayNotifier) {
      injectMembers(periodLastDayNotifier);
    }

    ReminderByTypeUseCase reminderByTypeUseCase() {
      // Goes through ModelProviderFactory with the module and getArticleRepository(), where
      // sibling children call the constructor directly.
      return ModelProviderFactory.provide(module, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }

    ReminderRescheduleUseCase reminderRescheduleUseCase() {
      // Factory arguments after the module are service, analytics, repository, the order siblings
      // use for UpdateReminderUseCase.
      return ScopedModelProviderFactory.provide(module, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleService()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }
  }

  /**
   * Child for WeeklyReminderDelegate; per injection it builds the story chain, a weekly reminder
   * use case and a ReminderByTypeUseCase, all new.
   */
  private static final class ChartComponent implements StoryDelegateReceiver {
    private final ReminderComponentImpl componentImpl;

    private final ChartComponent self = this;

    ChartComponent(ReminderComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
    }

    /**
     * The story chain is built before the weekly date use case, and both before the notification
     * service lookup; a null lookup stops the setters at that step.
     */
    private WeeklyReminderDelegate injectMembers(WeeklyReminderDelegate instance) {
      instance.setGetDaysSinceOnBoardingCompletedUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
      instance.setGetSelectedStoriesUseCase(getStoriesByUuidUseCase());
      instance.setUpdateWeeklyDateUseCase(scheduleWeeklyReminderUseCase());
      instance.setNotificationService(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNotificationChannelHelper()));
      instance.setGetReminderUseCase(reminderByTypeUseCase());
      instance.setTrackEventUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
      instance.setContext(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()));
      return instance;
    }

    @Override
    public void inject(WeeklyReminderDelegate weeklyReminderDelegate) {
      injectMembers(weeklyReminderDelegate);
    }

    /**
     * Chain per injection: getStoriesByUuidUseCase(), then a new FetchStoriesByUuidUseCase over a
     * new GetStoriesByUUIDsUseCase. getSubscriptionService() is read twice per chain.
     */
    GetStoriesByUuidUseCase getStoriesByUuidUseCase() {
      return new GetStoriesByUuidUseCase(fetchStoriesByUuidUseCase());
    }

    /**
     * Used only by setGetReminderUseCase.
     */
    ReminderByTypeUseCase reminderByTypeUseCase() {
      return new ReminderByTypeUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }

    FetchStoriesByUuidUseCase fetchStoriesByUuidUseCase() {
      // Arguments: health repository, subscription service, session fetch action, and a
      // GetStoriesByUUIDsUseCase constructed inline, which no other method here can return.
      return new FetchStoriesByUuidUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getHealthRepository()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getSubscriptionService()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getSessionFetchAction()), new GetStoriesByUUIDsUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getSubscriptionService())));
    }

    /**
     * Receives getDayUseCase() and getDaysSinceOnBoardingUseCase(), around the repository.
     */
    app.reminder5.ReminderUseCase scheduleWeeklyReminderUseCase() {
      // app.reminder5.ReminderUseCase is a different class from the reminder.ReminderUseCase built
      // for the conception child. Its fourth argument means getDaysSinceOnBoardingUseCase() is
      // read twice per injection, here and for the first setter.
      return new app.reminder5.ReminderUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleService()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDayUseCase()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
    }
  }

  /**
   * Child for PMSReminderDelegate. No ReminderByTypeUseCase is injected into the delegate; it is
   * only used inside UpdatePmsDateUseCase.
   */
  private static final class StatisticsComponent implements StatisticsInjector {
    private final ReminderComponentImpl componentImpl;

    private final StatisticsComponent self = this;

    StatisticsComponent(ReminderComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
    }

    /**
     * Order: days-since, notes count, PMS date use case, then notification, tracking and context;
     * each use case is built just before its setter.
     */
    private PMSReminderDelegate injectMembers(PMSReminderDelegate instance) {
      instance.setGetDaysSinceOnBoardingCompletedUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
      // New per injection; the four upstream lookups are repeated each time.
      instance.setGetAllNotesCountForDayUseCase(getAllNotesCountForDayUseCase());
      instance.setUpdatePMSDateUseCase(updatePmsDateUseCase());
      instance.setNotificationService(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNotificationChannelHelper()));
      instance.setTrackEventUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
      instance.setContext(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()));
      return instance;
    }

    @Override
    public void inject(PMSReminderDelegate pmsReminderDelegate) {
      injectMembers(pmsReminderDelegate);
    }

    /**
     * Built from four AppComponent repositories: tags, weights, text notes and BasalTemperature entries,
     * in that order.
     */
    GetAllNotesCountForDayUseCase getAllNotesCountForDayUseCase() {
      return new GetAllNotesCountForDayUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getInsightsRepository()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getPushService()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getReminderService()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDiagnosticsRepository()));
    }

    /**
     * Reached only from updatePmsDateUseCase().
     */
    ReminderByTypeUseCase reminderByTypeUseCase() {
      return new ReminderByTypeUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }

    /**
     * Arguments repository then analytics; one per injection, used only inside
     * UpdatePmsDateUseCase.
     */
    SaveReminderUseCase saveReminderUseCase() {
      return new SaveReminderUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
    }

    /**
     * timeProvider.get() returns the parent's cached FindCycleUseCase shared with the other
     * children. The reminder-by-type and save use cases are new per call.
     */
    UpdatePmsDateUseCase updatePmsDateUseCase() {
      // Six arguments in order: service, cached FindCycleUseCase, analytics,
      // ReminderByTypeUseCase, SaveReminderUseCase, getNextCycleUseCase(); getArticleRepository()
      // is read twice, once per inner use case.
      return new UpdatePmsDateUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleService()), componentImpl.timeProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()), reminderByTypeUseCase(), saveReminderUseCase(), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNextCycleUseCase()));
    }
  }

  /**
   * Child for EvbeLiaNotifier, wired through OfferUseCaseModule.
   */
  private static final class TipsComponent implements DelegateReceiver {
    private final ReminderComponentImpl componentImpl;

    private final OfferUseCaseModule module;

    private final TipsComponent self = this;

    /**
     * Creates one OfferUseCaseModule per child; every use case below passes it to a static
     * provider.
     */
    TipsComponent(ReminderComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
      this.module = new OfferUseCaseModule();


    }

    /**
     * The holiday sale finder comes from ProfileProvider.provide(module), which also runs inside
     * getEvbeLiaUseCase(); whether both calls yield one object depends on ProfileProvider.
     */
    private EvbeLiaNotifier injectMembers(EvbeLiaNotifier instance) {
      instance.setGetDaysSinceOnBoardingCompletedUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
      // The flow is built first, then the holiday sale finder, then the EvbeLia use case with its
      // trial-cancelled chain.
      instance.setUpdateEvbeLiaReminderDateCaseCase(holidaySaleReminderFlow());
      instance.setGetCurrentHolidaySaleUseCase(ProfileProvider.provide(module));
      instance.setGetEvbeLiaUseCase(getEvbeLiaUseCase());
      instance.setNotificationService(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNotificationChannelHelper()));
      instance.setGetProfileUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDayUseCase()));
      instance.setTrackEventUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
      instance.setContext(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()));
      return instance;
    }

    @Override
    public void setDelegate(EvbeLiaNotifier evbeLiaNotifier) {
      injectMembers(evbeLiaNotifier);
    }

    /**
     * Same nesting as in the other offer children, routed through providers: offer, sale, window,
     * then Get and Set over getKeyValueStorage().
     */
    TrialCancelledSaleUseCase trialCancelledSaleUseCase() {
      return ScheduleProvider.provide(module, trialCancelledWindowUseCase());
    }

    GetEvbeLiaUseCase getEvbeLiaUseCase() {
      // Arguments after the module: the holiday sale finder, the trial-cancelled offer chain and
      // getDaysSinceOnBoardingUseCase(), in the positions ReminderSettingsComponent uses for
      // GetEvbeLiaUseCase, with ProfileProvider in place of a new ActiveSaleFinder.
      return NotifierProvider.provide(module, ProfileProvider.provide(module), getTrialCancelledOfferUseCase(), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
    }

    TrialCancelledWindowUseCase trialCancelledWindowUseCase() {
      // After the module: day use case, Get, Set, matching the window constructor order in the
      // other children.
      return SyncProvider.provide(module, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDayUseCase()), getTrialCancelledAtUseCase(), setTrialCancelledAtUseCase());
    }

    GetTrialCancelledAtUseCase getTrialCancelledAtUseCase() {
      return TimerProvider.provide(module, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getKeyValueStorage()));
    }

    GetTrialCancelledOfferUseCase getTrialCancelledOfferUseCase() {
      // Reached only from getEvbeLiaUseCase(), so one chain per injection, reading
      // getKeyValueStorage() twice.
      return ReminderProvider.provide(module, trialCancelledSaleUseCase());
    }

    SetTrialCancelledAtUseCase setTrialCancelledAtUseCase() {
      return AlarmProvider.provide(module, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getKeyValueStorage()));
    }

    HolidaySaleReminderFlow holidaySaleReminderFlow() {
      // After the module: service, day use case, repository, then the result of
      // ConfigProvider.provide(module) as the fourth argument; this flow is the first object built
      // per injection.
      return WorkerProvider.provide(module, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleService()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDayUseCase()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()), ConfigProvider.provide(module));
    }
  }

  /**
   * Child for OvulationNotifier. Every use case comes from a static factory given this child's
   * ReminderUseCaseModule, and the cached FindCycleUseCase is the only object from the parent's
   * providers passed in.
   */
  private static final class WidgetComponent implements ReminderDelegateBinder {
    private final ReminderComponentImpl componentImpl;

    private final ReminderUseCaseModule module;

    private final WidgetComponent self = this;

    WidgetComponent(ReminderComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
      // One module per child, shared by every factory call made through it.
      this.module = new ReminderUseCaseModule();


    }

    private OvulationNotifier injectMembers(OvulationNotifier instance) {
      instance.setGetDaysSinceOnBoardingCompletedUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
      // Built before setGetReminderUseCase, so two ReminderByTypeUseCase requests happen per
      // injection, one inside this use case and one for that setter.
      instance.setUpdateOvulationDateUseCase(updateOvulationDateUseCase());
      instance.setNotificationService(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNotificationChannelHelper()));
      instance.setGetReminderUseCase(reminderByTypeUseCase());
      instance.setTrackEventUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
      instance.setGetProfileUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDayUseCase()));
      instance.setContext(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()));
      return instance;
    }

    @Override
    public void bindDelegate(OvulationNotifier ovulationNotifier) {
      injectMembers(ovulationNotifier);
    }

    /**
     * Factory arguments: pregnancy repository then analytics; reached only from
     * isNotificationsEnabledUseCase().
     */
    GetNotificationPermissionsUseCase notificationPermissionsUseCase() {
      return PresenterProviderFactory.provide(module, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getPregnancyRepository()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
    }

    ReminderByTypeUseCase reminderByTypeUseCase() {
      return RepositoryProviderFactory.provide(module, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }

    IsNotificationsEnabledUseCase isNotificationsEnabledUseCase() {
      // After the module: getPregnancyRepository() and a permissions use case that reads it again,
      // two lookups per call.
      return ServiceProviderFactory.provide(module, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getPregnancyRepository()), notificationPermissionsUseCase());
    }

    SaveReminderUseCase saveReminderUseCase() {
      return UseCaseProviderFactory.provide(module, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
    }

    UpdateOvulationDateUseCase updateOvulationDateUseCase() {
      // After the module, eight arguments in order: service, reminder lookup, save use case,
      // analytics, next-cycle use case, cached FindCycleUseCase, cycle info use case,
      // notifications check; Java builds them left to right, so the notifications check is created
      // last.
      return ViewModelProviderFactory.provide(module, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleService()), reminderByTypeUseCase(), saveReminderUseCase(), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNextCycleUseCase()), componentImpl.timeProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getCycleInfoUseCase()), isNotificationsEnabledUseCase());
    }
  }

  /**
   * Child for CycleReportNotifier. By the code, injectTracker receives
   * getDaysSinceOnBoardingUseCase(), injectCalendar the ReminderScheduler, injectSettings
   * getNotificationChannelHelper() and injectRepository getAnalytics().
   */
  private static final class ShareComponent implements ReminderDelegateReceiver {
    private final ReminderComponentImpl componentImpl;

    private final ShareComponent self = this;

    ShareComponent(ReminderComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
    }

    /**
     * A null from any getter throws at that call, after the injector calls above it have written
     * their values; injectApplication receives getApplication() last.
     */
    private CycleReportNotifier injectMembers(CycleReportNotifier instance) {
      ApplicationInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
      // The scheduler passed here is new per injection.
      ApplicationInjector.injectCalendar(instance, reminderScheduler());
      ApplicationInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNotificationChannelHelper()));
      ApplicationInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
      ApplicationInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()));
      return instance;
    }

    @Override
    public void attachDelegate(CycleReportNotifier cycleReportNotifier) {
      injectMembers(cycleReportNotifier);
    }

    /**
     * This reminder2.ReminderScheduler is not the reminder.schedule.ReminderScheduler of
     * CycleComponent; it takes service, analytics and repository, with no days-since use case.
     */
    reminder2.ReminderScheduler reminderScheduler() {
      return new reminder2.ReminderScheduler(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleService()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }
  }

  /**
   * Child for OnBoardingNotificationManager; each injection builds a new schedule use case and a
   * new ReminderByTypeUseCase.
   */
  private static final class NoteComponent implements NoteDelegateInjector {
    private final ReminderComponentImpl componentImpl;

    private final NoteComponent self = this;

    NoteComponent(ReminderComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
    }

    private OnBoardingNotificationManager injectMembers(OnBoardingNotificationManager instance) {
      instance.setGetDaysSinceOnBoardingCompletedUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
      // setUpdateLogSymptomDateUseCase receives the reminder4 schedule use case.
      instance.setUpdateLogSymptomDateUseCase(reminderScheduleUseCase());
      instance.setNotificationService(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNotificationChannelHelper()));
      // setLaunchRouter receives the ReminderByTypeUseCase.
      instance.setLaunchRouter(reminderByTypeUseCase());
      instance.setTrackEventUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
      instance.setContext(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()));
      return instance;
    }

    @Override
    public void inject(OnBoardingNotificationManager onBoardingNotificationManager) {
      injectMembers(onBoardingNotificationManager);
    }

    ReminderByTypeUseCase reminderByTypeUseCase() {
      // New per call; only setLaunchRouter receives it.
      return new ReminderByTypeUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }

    /**
     * This schedule use case takes only getArticleService() and getArticleRepository(), with no
     * day use case.
     */
    reminder4.ReminderScheduleUseCase reminderScheduleUseCase() {
      return new reminder4.ReminderScheduleUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleService()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }
  }

  /**
   * Child for DradarioReminderNotifier. By the code, injectAnalytics receives
   * getDaysSinceOnBoardingUseCase(), injectUserSession the ReminderUpdateUseCase, injectConfig
   * getNotificationChannelHelper(), injectRepository the ReminderByTypeUseCase and injectNavigator
   * getAnalytics().
   */
  private static final class FeedComponent implements app.reminder.di3.DelegateBinder {
    private final ReminderComponentImpl componentImpl;

    private final FeedComponent self = this;

    FeedComponent(ReminderComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
    }

    private DradarioReminderNotifier injectMembers(DradarioReminderNotifier instance) {
      DradarioReminderInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
      // reminderUpdateUseCase() builds its own ReminderByTypeUseCase and SaveReminderUseCase, and
      // injectRepository gets another ReminderByTypeUseCase, so each injection has two separate
      // lookups.
      DradarioReminderInjector.injectUserSession(instance, reminderUpdateUseCase());
      DradarioReminderInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNotificationChannelHelper()));
      DradarioReminderInjector.injectRepository(instance, reminderByTypeUseCase());
      DradarioReminderInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
      DradarioReminderInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()));
      return instance;
    }

    @Override
    public void bind(DradarioReminderNotifier dradarioReminderNotifier) {
      injectMembers(dradarioReminderNotifier);
    }

    ReminderByTypeUseCase reminderByTypeUseCase() {
      return new ReminderByTypeUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }

    /**
     * Arguments repository then analytics; only ReminderUpdateUseCase receives it.
     */
    SaveReminderUseCase saveReminderUseCase() {
      return new SaveReminderUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
    }

    ReminderUpdateUseCase reminderUpdateUseCase() {
      // Arguments: service, analytics, then the two inner use cases; getAnalytics() is read here,
      // inside the save use case and for injectNavigator, three times per injection.
      return new ReminderUpdateUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleService()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()), reminderByTypeUseCase(), saveReminderUseCase());
    }
  }

  /**
   * Child for DelayReminderDelegate; per injection it builds a predicted-cycles use case, a delay
   * date use case and two ReminderByTypeUseCase objects.
   */
  private static final class SupportComponent implements a80.ModuleInjector {
    private final ReminderComponentImpl componentImpl;

    private final SupportComponent self = this;

    SupportComponent(ReminderComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
    }

    /**
     * Predicted cycles are built and set before the delay date use case; a null upstream lookup
     * stops the setters at that step.
     */
    private DelayReminderDelegate injectMembers(DelayReminderDelegate instance) {
      instance.setGetDaysSinceOnBoardingCompletedUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
      instance.setUpdatePredictedCyclesUseCase(updatePredictedCyclesUseCase());
      instance.setUpdateDelayDateUseCase(updateDelayDateUseCase());
      // getCycleUseCase() is read here and again as the delay date use case's last argument, twice
      // per injection.
      instance.setFindDayOfCycleUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getCycleUseCase()));
      instance.setNotificationService(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNotificationChannelHelper()));
      instance.setGetReminderUseCase(reminderByTypeUseCase());
      instance.setTrackEventUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
      instance.setContext(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()));
      return instance;
    }

    @Override
    public void inject(DelayReminderDelegate delayReminderDelegate) {
      injectMembers(delayReminderDelegate);
    }

    /**
     * One copy goes into UpdateDelayDateUseCase and another to setGetReminderUseCase.
     */
    ReminderByTypeUseCase reminderByTypeUseCase() {
      return new ReminderByTypeUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }

    /**
     * Eight positional arguments that must match the UpdateDelayDateUseCase constructor. Only the
     * FindCycleUseCase comes from the parent's cache; the rest are AppComponent lookups or new
     * objects.
     */
    UpdateDelayDateUseCase updateDelayDateUseCase() {
      // Order: service, cached FindCycleUseCase, analytics, reminder lookup, repository, cycle
      // info, next cycle, cycle use case.
      return new UpdateDelayDateUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleService()), componentImpl.timeProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()), reminderByTypeUseCase(), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getCycleInfoUseCase()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNextCycleUseCase()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getCycleUseCase()));
    }

    /**
     * Built from getCyclePredictor(), so it is new per injection and separate from the one
     * CycleComponent builds.
     */
    UpdatePredictedCyclesUseCase updatePredictedCyclesUseCase() {
      return new UpdatePredictedCyclesUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getCyclePredictor()));
    }
  }

  /**
   * Child for ReminderDelegate.
   */
  private static final class ArticleComponent implements NotificationDelegateInjector {
    private final ReminderComponentImpl componentImpl;

    private final ArticleComponent self = this;

    ArticleComponent(ReminderComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
    }

    /**
     * The period date use case is built before the remaining setters; a null lookup throws at its
     * step and leaves earlier setters applied.
     */
    private ReminderDelegate injectMembers(ReminderDelegate instance) {
      instance.setDaysSinceOnBoardingUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDaysSinceOnBoardingUseCase()));
      // updatePeriodDateUseCase() builds one ReminderByTypeUseCase, and setReminderByTypeUseCase
      // receives a second one.
      instance.setUpdatePeriodDateUseCase(updatePeriodDateUseCase());
      instance.setSettingsUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNotificationChannelHelper()));
      instance.setReminderByTypeUseCase(reminderByTypeUseCase());
      instance.setAnalytics(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
      // setDayUseCase receives getDayUseCase(); none of the use cases this child builds takes that
      // getter.
      instance.setDayUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getDayUseCase()));
      instance.setApplication(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()));
      return instance;
    }

    @Override
    public void inject(ReminderDelegate instance) {
      injectMembers(instance);
    }

    /**
     * Arguments pregnancy repository then analytics; reached only through
     * isNotificationsEnabledUseCase().
     */
    GetNotificationPermissionsUseCase notificationPermissionsUseCase() {
      return new GetNotificationPermissionsUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getPregnancyRepository()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
    }

    ReminderByTypeUseCase reminderByTypeUseCase() {
      return new ReminderByTypeUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }

    /**
     * Reads getPregnancyRepository() and builds a permissions use case that reads it again.
     */
    IsNotificationsEnabledUseCase isNotificationsEnabledUseCase() {
      return new IsNotificationsEnabledUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getPregnancyRepository()), notificationPermissionsUseCase());
    }

    SaveReminderUseCase saveReminderUseCase() {
      return new SaveReminderUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()));
    }

    /**
     * Seven arguments in order: service, reminder lookup, save, analytics, next cycle, cached
     * FindCycleUseCase, notifications check; it is the list WidgetComponent passes for ovulation
     * minus the cycle info use case.
     */
    UpdatePeriodDateUseCase updatePeriodDateUseCase() {
      return new UpdatePeriodDateUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleService()), reminderByTypeUseCase(), saveReminderUseCase(), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getAnalytics()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNextCycleUseCase()), componentImpl.timeProvider.get(), isNotificationsEnabledUseCase());
    }
  }

  /**
   * Child for DailyTasksNotifier. The notifier's use cases read the profile through
   * getGetProfileUseCase() and track through getTrackEventUseCase().
   */
  private static final class DailyTasksComponent implements DelegateOwner {
    private final ReminderComponentImpl componentImpl;

    private final DailyTasksComponent self = this;

    DailyTasksComponent(ReminderComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
    }

    private DailyTasksNotifier injectMembers(DailyTasksNotifier instance) {
      // The DailyReminderSync is built before any other upstream lookup of this injection.
      instance.setUpdateDailyTasksReminderDateUseCase(dailyReminderSync());
      instance.setNotificationService(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNotificationChannelHelper()));
      instance.setTrackEventUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getTrackEventUseCase()));
      instance.setContext(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()));
      // Receives a new GetDaysSinceProfileDateAction rather than getDaysSinceOnBoardingUseCase(),
      // and is set last, after the context.
      instance.setGetDaysSinceOnBoardingCompletedUseCase(getDaysSinceProfileDateAction());
      return instance;
    }

    @Override
    public void setDelegate(DailyTasksNotifier dailyTasksNotifier) {
      injectMembers(dailyTasksNotifier);
    }

    GetDaysSinceProfileDateAction getDaysSinceProfileDateAction() {
      return new GetDaysSinceProfileDateAction(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getGetProfileUseCase()));
    }

    /**
     * Arguments: key-value storage, track-event use case, profile use case; reached only from
     * dailyReminderSync(), so getGetProfileUseCase() is read twice per injection.
     */
    DailyTasksAvailableUseCase dailyTasksAvailableUseCase() {
      return new DailyTasksAvailableUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getKeyValueStorage()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getTrackEventUseCase()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getGetProfileUseCase()));
    }

    /**
     * Arguments service, repository, then the availability check, which is built after the two
     * lookups.
     */
    DailyReminderSync dailyReminderSync() {
      return new DailyReminderSync(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleService()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()), dailyTasksAvailableUseCase());
    }
  }

  /**
   * Child for TrialEndsReminderDelegate. The trial end time is read from getKeyValueStorage().
   */
  private static final class TrialEndsComponent implements TrialEndsReminderInjector {
    private final ReminderComponentImpl componentImpl;

    private final TrialEndsComponent self = this;

    TrialEndsComponent(ReminderComponentImpl componentImplParam) {
      this.componentImpl = componentImplParam;
    }

    /**
     * The days-since action is built and set first; setGetProfileUseCase then reads the profile
     * use case again, so getGetProfileUseCase() is looked up twice per injection.
     */
    private TrialEndsReminderDelegate injectMembers(TrialEndsReminderDelegate instance) {
      instance.setGetDaysSinceOnBoardingCompletedUseCase(getDaysSinceProfileDateAction());
      instance.setUpdateTrialEndsReminderDateUseCase(trialEndsReminderObservable());
      instance.setGetProfileUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getGetProfileUseCase()));
      instance.setNotificationService(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getNotificationChannelHelper()));
      instance.setTrackEventUseCase(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getTrackEventUseCase()));
      instance.setContext(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getApplication()));
      return instance;
    }

    @Override
    public void inject(TrialEndsReminderDelegate trialEndsReminderDelegate) {
      injectMembers(trialEndsReminderDelegate);
    }

    /**
     * Built as in DailyTasksComponent; each call is a new action.
     */
    GetDaysSinceProfileDateAction getDaysSinceProfileDateAction() {
      return new GetDaysSinceProfileDateAction(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getGetProfileUseCase()));
    }

    /**
     * Argument order is key-value storage, service, repository; a new observable is built per
     * injection.
     */
    TrialEndsReminderObservable trialEndsReminderObservable() {
      return new TrialEndsReminderObservable(Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getKeyValueStorage()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleService()), Preconditions.checkNotNullFromComponent(componentImpl.appComponent.getArticleRepository()));
    }
  }
}
