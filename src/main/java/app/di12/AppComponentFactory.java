/*
 * Builds the promo banner dependency graph on top of a core AppComponent and exposes one
 * ViewModelProvider.Factory from it. builder() returns a factory whose create() checks the core
 * component and builds ComponentImpl. ComponentImpl's initialize() chains providers from the core
 * component's getters, through the two PromoBannerModule classes, into banner use cases and then
 * into a factory for SlotHostViewModel. That factory goes into a class-keyed map, the map feeds
 * the app's ViewModelFactory, and the result is memoized so getViewModelFactory() returns one
 * instance per component.
 */
package app.di12;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import banner.cache.Banner;
import app.banner.slot2.SlotHostViewModel;
import app.common.KeyValueStore;
import app.di.provider2.GetPromoBannersUseCaseProvider;
import app.di.provider2.BannerVisibilityCheckProvider;
import app.di.provider2.GetActualBannerUseCaseProvider;
import app.di.provider2.GetNewBannerByPriorityUseCaseProvider;
import app.di.provider2.SaveBannerVisibilityUseCaseProvider;
import app.di.provider2.SubscribeToSlotInvalidateUseCaseProvider;
import app.di2.AppComponent;
import kotlin.jvm.functions.Function1;
import app.holiday.di.HolidayFactory;
import app.holiday.di.ViewModelFactory;
import app.profile.interactor.GetDaysSinceProfileUseCase;
import app.profile.interactor.GetUserUseCase;
import app.promo.GetPromoBannersUseCase;
import app.promo.model.PromoBannerRepository;
import androidx.lifecycle.viewmodel.CreationExtras;
import viewmodel.ViewModelFactoryFactory;
import banner.cache.BannerCache;
import banner.check.BannerVisibilityCheck;
import banner.interactor.CanShowBannerUseCase;
import banner.interactor.GetActualBannerUseCase;
import banner.interactor.GetNewBannerByPriorityUseCase;
import banner.interactor.GetEvveToUseCase;
import banner.interactor.SaveBannerVisibilityUseCase;
import banner.interactor.SubscribeToSlotInvalidateUseCase;
import cycle.usecase.CycleTypeUseCase;
import session.SessionStore;
import session.usecase.SessionFetchAction;
import session.usecase.SessionFetchActionFactory;

import java.util.Map;

public final class AppComponentFactory {

    /**
     * Each call returns a new builder that holds no state, so one builder can create several
     * independent components.
     */
    public static PromoBannerComponent.Factory builder() {
        return new ComponentBuilderImpl();
    }

    private static final class ComponentBuilderImpl implements PromoBannerComponent.Factory {
        @Override
        public PromoBannerComponent create(AppComponent coreComponent) {
            // Throws an IllegalStateException when coreComponent is null, before any provider
            // captures it.
            Preconditions.checkBuilderRequirement(coreComponent, AppComponent.class);
            // Both modules are created fresh on each call, so two components never share module
            // instances.
            return new ComponentImpl(
                    new PromoBannerModule(),
                    new app.di.provider2.PromoBannerModule(),
                    coreComponent);
        }
    }

    /**
     * Holds the provider graph. Each field is assigned once in initialize() and is passed to the
     * providers created after it, so the fields form a chain rather than independent values.
     */
    private static final class ComponentImpl implements PromoBannerComponent {
        private final ComponentImpl self = this;

        Provider<SessionStore> analyticsProvider;
        Provider<SessionFetchAction> sessionProvider;
        Provider<CycleTypeUseCase> networkProvider;
        Provider<PromoBannerRepository> storageProvider;
        Provider<GetPromoBannersUseCase> configProvider;
        Provider<GetEvveToUseCase> eventsProvider;
        Provider<Map<Banner, CanShowBannerUseCase>> providerMapFactory;
        Provider<GetUserUseCase> accountProvider;
        Provider<GetDaysSinceProfileUseCase> settingsProvider;
        Provider<KeyValueStore> licenseProvider;
        Provider<BannerVisibilityCheck> cacheProvider;
        Provider<CanShowBannerUseCase> repositoryFactory;
        Provider<GetNewBannerByPriorityUseCase> useCaseFactory;
        Provider<BannerCache> routerProvider;
        Provider<GetActualBannerUseCase> interactorFactory;
        Provider<SaveBannerVisibilityUseCase> presenterFactory;
        Provider<SubscribeToSlotInvalidateUseCase> coordinatorFactory;
        Provider<ViewModelFactory> viewModelFactoryMap;
        Provider<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> viewModelMapProvider;

        Provider<app.viewmodel4.ViewModelFactory> viewModelsProvider;
        Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

        ComponentImpl(
                PromoBannerModule promoBannerModule,
                app.di.provider2.PromoBannerModule promoModule,
                AppComponent coreComponent) {

            initialize(promoBannerModule, promoModule, coreComponent);
        }

        /**
         * Order matters here. Each create() call and constructor receives the provider objects as
         * they stand at that moment, so every dependency must be assigned before the line that
         * passes it on. Moving a line above its inputs would hand down a null provider, and that
         * would fail only when get() is first called.
         */
        private void initialize(final PromoBannerModule promoBannerModule,
                                final app.di.provider2.PromoBannerModule promoModule,
                                final AppComponent coreComponent) {

            // The session fetch action depends on this SessionStore provider, so the provider is
            // created first.
            this.analyticsProvider = new EventsProvider(coreComponent);
            this.sessionProvider = SessionFetchActionFactory.create(analyticsProvider);

            // Of these two adapters, only storageProvider feeds the promo-banner use case on the
            // next line; networkProvider is consumed later by HolidayFactory.
            this.networkProvider = new KeysProvider(coreComponent);
            this.storageProvider = new ReportsProvider(coreComponent);
            this.configProvider = GetPromoBannersUseCaseProvider.create(promoModule, storageProvider);

            this.eventsProvider = ProviderModuleFactory.create(promoBannerModule, configProvider);
            // The banner-to-CanShowBannerUseCase map reads core component repositories directly,
            // not other providers, so it has no ordering constraint within this method.
            this.providerMapFactory = MapFactory.create(promoBannerModule, coreComponent);

            this.accountProvider = new SessionProvider(coreComponent);
            this.settingsProvider = new StoreProvider(coreComponent);
            this.licenseProvider = new MapProvider(coreComponent);

            // The visibility check needs the three core-component adapters created just above.
            this.cacheProvider = BannerVisibilityCheckProvider.create(promoModule, accountProvider, settingsProvider, licenseProvider);
            // Combines the banner map and the visibility check. It is shared by useCaseFactory and
            // interactorFactory, and because ModuleFactory is unscoped, each get() on it rebuilds
            // both the map and the chooser.
            this.repositoryFactory = ModuleFactory.create(promoBannerModule, providerMapFactory, cacheProvider);
            this.useCaseFactory = GetNewBannerByPriorityUseCaseProvider.create(promoModule, eventsProvider, repositoryFactory);

            // Serves the core component's BannerCache to the three use cases created next.
            this.routerProvider = new PluginsProvider(coreComponent);
            this.interactorFactory = GetActualBannerUseCaseProvider.create(promoModule, useCaseFactory, repositoryFactory, routerProvider);
            this.presenterFactory = SaveBannerVisibilityUseCaseProvider.create(promoModule, routerProvider);
            this.coordinatorFactory = SubscribeToSlotInvalidateUseCaseProvider.create(promoModule, routerProvider);
            // All five inputs feed the single ViewModelFactory that later backs SlotHostViewModel.
            this.viewModelFactoryMap = HolidayFactory.create(
                    sessionProvider, networkProvider, interactorFactory, presenterFactory, coordinatorFactory);

            // Must run after viewModelFactoryMap is assigned, because createViewModelMap reads
            // that field directly instead of taking it as an argument.
            this.viewModelMapProvider = createViewModelMap(promoBannerModule, promoModule, coreComponent);
            this.viewModelsProvider = ViewModelFactoryFactory.create(viewModelMapProvider);
            // DoubleCheck memoizes the factory: the first get() builds it, and every later call
            // returns that same instance, thread-safely. The raw cast bridges the app's factory
            // type to ViewModelProvider.Factory.
            this.viewModelFactoryProvider = DoubleCheck.provider((Provider) viewModelsProvider);
        }

        /**
         * Returns the memoized factory, so repeated calls share one instance for this component.
         */
        @Override
        public ViewModelProvider.Factory getViewModelFactory() {
            return viewModelFactoryProvider.get();
        }

        dagger.internal.MapFactory<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> createViewModelMap(
                PromoBannerModule promoBannerModule,
                app.di.provider2.PromoBannerModule promoModule,
                AppComponent coreComponent) {

            // Sized for exactly one entry, matching the single put below.
            dagger.internal.MapFactory.Builder<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> mapBuilder = dagger.internal.MapFactory.builder(1);
            // Maps only SlotHostViewModel; no other ViewModel class has an entry. The raw cast
            // bypasses the generic check between Provider<ViewModelFactory> and the Function1
            // value type.
            mapBuilder.put(SlotHostViewModel.class, (Provider) viewModelFactoryMap);

            return mapBuilder.build();
        }

        /**
         * Each nested provider adapts one core component getter. checkNotNullFromComponent throws
         * a NullPointerException if that getter returns null, so a missing binding surfaces at
         * get() time. This one serves getNavigator() as the SessionStore.
         */
        private static final class EventsProvider implements Provider<SessionStore> {
            private final AppComponent appComponent;

            EventsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SessionStore get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getNavigator());
            }
        }

        /**
         * Serves getEventTracker() as the CycleTypeUseCase.
         */
        private static final class KeysProvider implements Provider<CycleTypeUseCase> {
            private final AppComponent appComponent;

            KeysProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CycleTypeUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
            }
        }

        /**
         * Serves getBannerRepository() as the PromoBannerRepository.
         */
        private static final class ReportsProvider implements Provider<PromoBannerRepository> {
            private final AppComponent appComponent;

            ReportsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PromoBannerRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getBannerRepository());
            }
        }

        /**
         * Serves getDayUseCase() as the GetUserUseCase.
         */
        private static final class SessionProvider implements Provider<GetUserUseCase> {
            private final AppComponent appComponent;

            SessionProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetUserUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDayUseCase());
            }
        }

        /**
         * Serves getDaysSinceOnBoardingUseCase() as the GetDaysSinceProfileUseCase.
         */
        private static final class StoreProvider implements Provider<GetDaysSinceProfileUseCase> {
            private final AppComponent appComponent;

            StoreProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetDaysSinceProfileUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDaysSinceOnBoardingUseCase());
            }
        }

        /**
         * Serves getHealthRepository() as the KeyValueStore used by the visibility check.
         */
        private static final class MapProvider implements Provider<KeyValueStore> {
            private final AppComponent appComponent;

            MapProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public KeyValueStore get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getHealthRepository());
            }
        }

        /**
         * Serves getBannerService() as the BannerCache shared by three use cases.
         */
        private static final class PluginsProvider implements Provider<BannerCache> {
            private final AppComponent appComponent;

            PluginsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BannerCache get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getBannerService());
            }
        }
    }
}
