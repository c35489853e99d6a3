/*
 * Builds the promo feature's dependency graph on top of an AppComponent and exposes one result, a
 * ViewModelProvider.Factory. The factory rejects a null AppComponent and passes it, with new
 * instances of both PromoBannerModule classes, to ComponentImpl, whose initialize assigns every
 * provider in dependency order. Leaf bindings are read from the AppComponent through small
 * supplier classes, and use cases are layered on them up to a one-entry ViewModel map for
 * SlotHostViewModel. Only the final ViewModel factory is wrapped in DoubleCheck, so repeated
 * getViewModelFactory calls on one component share it, while components built separately do not.
 */
package app.promo.di;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.placement.RestrictedPlacement;
import app.banner.slot2.SlotHostViewModel;
import app.common.KeyValueStore;
import app.di.AppComponent;
import app.di.provider.ActualBannerUseCaseFactory;
import app.di.provider.BannerVisibilityCheckFactory;
import app.di.provider.NewBannerByPriorityUseCaseFactory;
import app.di.provider.PromoBannersUseCaseFactory;
import app.di.provider.SaveBannerVisibilityUseCaseFactory;
import app.di.provider.SubscribeToSlotInvalidateUseCaseFactory;
import app.holiday.di.HolidayFactory;
import app.holiday.di.ViewModelFactory;
import app.profile.interactor.GetDaysSinceProfileUseCase;
import app.profile.interactor.GetUserUseCase;
import app.promo.GetPromoBannersUseCase;
import app.promo.model.PromoBannerRepository;
import app.viewmodel.ViewModelFactoryModule;
import banner.cache.BannerCache;
import banner.check.BannerVisibilityCheck;
import banner.interactor.CanShowBannerUseCase;
import banner.interactor.GetActualBannerUseCase;
import banner.interactor.GetNewBannerByPriorityUseCase;
import banner.interactor.GetEvveToUseCase;
import banner.interactor.SaveBannerVisibilityUseCase;
import banner.interactor.SubscribeToSlotInvalidateUseCase;
import cycle.usecase.CycleTypeUseCase;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.viewmodel.CreationExtras;
import session.SessionStore;
import session.usecase.SessionFetchAction;
import session.usecase.SessionFetchActionFactory;

import java.util.Map;

public final class ComponentFactories {
    /**
     * Returns a new, stateless factory on each call; a graph is only created when its build method
     * runs.
     */
    public static PromoComponent.Factory builder(){
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements PromoComponent.Factory {
        @Override
        public PromoComponent build(AppComponent appComponent) {
            // Fails at build time with NullPointerException on a null AppComponent, since
            // otherwise each supplier below would fail later, on its first get().
            Preconditions.checkNotNull(appComponent);
            // The unqualified PromoBannerModule is the one in this package and goes to
            // DelegateFactory, ProviderFactory and HandlersMapFactory; the qualified one goes to
            // the app.di.provider factories. Every build gets its own module instances.
            return new ComponentImpl(new PromoBannerModule(), new app.di.provider.PromoBannerModule(), appComponent);
        }
    }

    private static final class ComponentImpl implements PromoComponent {
        private final ComponentImpl component = this;

        /**
         * Holds the SessionStore read from AppComponent.getNavigator(); it is the only input of
         * workerProvider.
         */
        Provider<SessionStore> taskRunnerProvider;

        Provider<SessionFetchAction> workerProvider;

        Provider<CycleTypeUseCase> networkProvider;

        Provider<PromoBannerRepository> cacheProvider;

        Provider<GetPromoBannersUseCase> storageProvider;

        /**
         * GetEvveToUseCase that DelegateFactory derives from storageProvider; it is consumed by
         * routerProvider.
         */
        Provider<GetEvveToUseCase> clockProvider;

        Provider<GetUserUseCase> configProvider;

        Provider<CanShowBannerUseCase> primaryHandlerProvider;

        /**
         * Map with the single key RestrictedPlacement.RESTRICTED, backed by
         * primaryHandlerProvider; it feeds the CanShowBannerUseCase in fallbackHandlerProvider.
         */
        Provider<Map<RestrictedPlacement, CanShowBannerUseCase>> handlersMapProvider;

        Provider<GetDaysSinceProfileUseCase> serviceProvider;

        Provider<KeyValueStore> analyticsProvider;

        Provider<BannerVisibilityCheck> sessionProvider;

        /**
         * CanShowBannerUseCase that HandlersMapFactory builds from the placement map and the
         * visibility check; routerProvider and repositoryProvider both receive it.
         */
        Provider<CanShowBannerUseCase> fallbackHandlerProvider;

        Provider<GetNewBannerByPriorityUseCase> routerProvider;

        /**
         * BannerCache from AppComponent.getBannerCacheService(); the shared input of the
         * GetActualBannerUseCase, SaveBannerVisibilityUseCase and SubscribeToSlotInvalidateUseCase
         * providers.
         */
        Provider<BannerCache> lifecycleProvider;

        Provider<GetActualBannerUseCase> repositoryProvider;

        Provider<SaveBannerVisibilityUseCase> schedulerProvider;

        Provider<SubscribeToSlotInvalidateUseCase> dispatcherProvider;

        /**
         * Built by HolidayFactory from the session action, the cycle type and three banner
         * providers; it is the value registered for SlotHostViewModel in the ViewModel map.
         */
        Provider<ViewModelFactory> registryProvider;

        Provider<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> viewModelsMapProvider;

        Provider<app.viewmodel.ViewModelFactory> viewModelFactoryProvider;

        /**
         * DoubleCheck wrapper around viewModelFactoryProvider: the first get() creates the factory
         * and later calls return that same instance.
         */
        Provider<ViewModelProvider.Factory> viewModelFactoryHolder;

        ComponentImpl(PromoBannerModule promoBannerModule, app.di.provider.PromoBannerModule promoProviderModule, AppComponent appComponent) {
            initialize(promoBannerModule, promoProviderModule, appComponent);
        }

        /**
         * Order matters here: passing a field hands over whatever it holds at that moment, so each
         * field must be assigned before a later line passes it on. handlersMap reads
         * primaryHandlerProvider and viewModelsMap reads registryProvider, so moving either call
         * earlier would put null into its map.
         */
        private void initialize(PromoBannerModule promoBannerModule, app.di.provider.PromoBannerModule promoProviderModule, AppComponent appComponent) {
            this.taskRunnerProvider = new TaskRunnerSupplier(appComponent);
            this.workerProvider = SessionFetchActionFactory.create(this.taskRunnerProvider);
            this.networkProvider = new CycleTypeSupplier(appComponent);
            this.cacheProvider = new CacheSupplier(appComponent);
            this.storageProvider = PromoBannersUseCaseFactory.create(promoProviderModule, this.cacheProvider);
            this.clockProvider = DelegateFactory.create(promoBannerModule, this.storageProvider);
            this.configProvider = new ServiceSupplier(appComponent);
            this.primaryHandlerProvider = ProviderFactory.create(promoBannerModule, this.configProvider);
            this.handlersMapProvider = handlersMap(promoBannerModule, promoProviderModule, appComponent);
            this.serviceProvider = new ConfigSupplier(appComponent);
            AnalyticsSupplier analyticsSupplier = new AnalyticsSupplier(appComponent);
            this.analyticsProvider = analyticsSupplier;
            // Combines the GetUserUseCase, GetDaysSinceProfileUseCase and KeyValueStore providers
            // into the BannerVisibilityCheck.
            BannerVisibilityCheckFactory visibilityCheckFactory = BannerVisibilityCheckFactory.create(promoProviderModule, this.configProvider, this.serviceProvider, this.analyticsProvider);
            this.sessionProvider = visibilityCheckFactory;
            HandlersMapFactory fallbackHandlerFactory = HandlersMapFactory.create(promoBannerModule, this.handlersMapProvider, visibilityCheckFactory);
            this.fallbackHandlerProvider = fallbackHandlerFactory;
            // Priority-based banner selection takes the GetEvveToUseCase and the
            // CanShowBannerUseCase built just above.
            this.routerProvider = NewBannerByPriorityUseCaseFactory.create(promoProviderModule, this.clockProvider, fallbackHandlerFactory);
            LifecycleSupplier lifecycleSupplier = new LifecycleSupplier(appComponent);
            this.lifecycleProvider = lifecycleSupplier;
            this.repositoryProvider = ActualBannerUseCaseFactory.create(promoProviderModule, this.routerProvider, this.fallbackHandlerProvider, lifecycleSupplier);
            this.schedulerProvider = SaveBannerVisibilityUseCaseFactory.create(promoProviderModule, this.lifecycleProvider);
            this.dispatcherProvider = SubscribeToSlotInvalidateUseCaseFactory.create(promoProviderModule, this.lifecycleProvider);
            this.registryProvider = HolidayFactory.create(this.workerProvider, this.networkProvider, this.repositoryProvider, this.schedulerProvider, this.dispatcherProvider);
            MapFactory<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> viewModelsMap = viewModelsMap(promoBannerModule, promoProviderModule, appComponent);
            this.viewModelsMapProvider = viewModelsMap;
            this.viewModelFactoryProvider = ViewModelFactoryModule.create(viewModelsMap);
            this.viewModelFactoryHolder = DoubleCheck.provider(this.viewModelFactoryProvider);
        }

        @Override
        public ViewModelProvider.Factory getViewModelFactory() {
            // The first call builds the factory through viewModelFactoryProvider; later calls on
            // this component return the same instance.
            return this.viewModelFactoryHolder.get();
        }

        /**
         * Registers SlotHostViewModel.class as the map's only entry, which is why the builder is
         * sized 1. The builder is raw, so the compiler does not check registryProvider against the
         * map's declared value type.
         */
        MapFactory<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> viewModelsMap(PromoBannerModule promoBannerModule, app.di.provider.PromoBannerModule promoProviderModule, AppComponent appComponent) {
            MapFactory.Builder mapBuilder = MapFactory.builder(1);
            mapBuilder.put(SlotHostViewModel.class, this.registryProvider);
            return mapBuilder.build();
        }

        /**
         * Same pattern as viewModelsMap: RestrictedPlacement.RESTRICTED is the only key, bound to
         * primaryHandlerProvider, which must already be assigned.
         */
        MapFactory<app.analytics.placement.RestrictedPlacement, CanShowBannerUseCase> handlersMap(PromoBannerModule promoBannerModule, app.di.provider.PromoBannerModule promoProviderModule, AppComponent appComponent) {
            MapFactory.Builder mapBuilder = MapFactory.builder(1);
            mapBuilder.put(RestrictedPlacement.RESTRICTED, this.primaryHandlerProvider);
            return mapBuilder.build();
        }

        /**
         * The suppliers below share one shape: each keeps the AppComponent and, on every get(),
         * calls one of its getters and throws NullPointerException if that returns null. They
         * cache nothing, so whether instances are shared depends on the AppComponent.
         */
        private static final class TaskRunnerSupplier implements Provider<SessionStore> {
            private final AppComponent appComponent;

            TaskRunnerSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SessionStore get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getNavigator());
            }
        }

        private static final class CycleTypeSupplier implements Provider<CycleTypeUseCase> {
            private final AppComponent appComponent;

            CycleTypeSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CycleTypeUseCase get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getEventTracker());
            }
        }

        private static final class CacheSupplier implements Provider<app.promo.model.PromoBannerRepository> {
            private final AppComponent appComponent;

            CacheSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public app.promo.model.PromoBannerRepository get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getBannerRepository());
            }
        }

        private static final class ServiceSupplier implements Provider<GetUserUseCase> {
            private final AppComponent appComponent;

            ServiceSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetUserUseCase get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getDayUseCase());
            }
        }

        private static final class ConfigSupplier implements Provider<GetDaysSinceProfileUseCase> {
            private final AppComponent appComponent;

            ConfigSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetDaysSinceProfileUseCase get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getDaysSinceOnBoardingUseCase());
            }
        }

        private static final class AnalyticsSupplier implements Provider<KeyValueStore> {
            private final AppComponent appComponent;

            AnalyticsSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public KeyValueStore get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getHealthRepository());
            }
        }

        private static final class LifecycleSupplier implements Provider<BannerCache> {
            private final AppComponent appComponent;

            LifecycleSupplier(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BannerCache get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getBannerCacheService());
            }
        }
    }
}
