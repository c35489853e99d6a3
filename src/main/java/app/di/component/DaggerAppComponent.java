/*
 * Assembles the app-level dependency graph that ends in one ViewModelProvider.Factory. A
 * CoreComponent supplies the base services through thin adapter providers. initialize chains these
 * through module factories into banner use cases, then into a class-to-creator map keyed by
 * SlotHostViewModel, which ViewModelFactoryModule turns into the factory that getViewModelFactory
 * returns. Providers hold references to each other, so the wiring order in initialize matters.
 * Only the final factory is kept as a single instance; every other provider rebuilds its value on
 * each get().
 */
package app.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.placement.RatePlacement;
import app.banner.slot2.SlotHostViewModel;
import app.common.KeyValueStore;
import app.core.CoreComponent;
import app.display.SdkSettings;
import app.di.provider2.BannerModule;
import app.di.provider2.BannerVisibilityCheckFactory;
import app.di.provider2.GetActualBannerUseCaseFactory;
import app.di.provider2.GetNewBannerByPriorityUseCaseFactory;
import app.di.provider2.GetPromoBannersUseCaseFactory;
import app.di.provider2.SaveBannerVisibilityUseCaseFactory;
import app.di.provider2.SubscribeToSlotInvalidateUseCaseFactory;
import app.holiday.di.HolidayFactory;
import app.holiday.di.ViewModelFactory;
import app.profile.interactor.GetDaysSinceProfileUseCase;
import app.profile.interactor.GetUserUseCase;
import app.promo.GetPromoBannersUseCase;
import app.promo.model.PromoBannerRepository;
import app.ralsanor.SetRateRestrictionsUseCase;
import app.viewmodel4.ViewModelFactory2;
import app.viewmodel4.ViewModelFactoryModule;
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

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class DaggerAppComponent {
    /**
     * Callers obtain the factory here and pass it the CoreComponent, which is the graph's only
     * external input.
     */
    public static AppComponent.Factory builder() {
        return new ComponentBuilderFactory();
    }

    private static final class ComponentBuilderFactory implements AppComponent.Factory {
        @Override
        public AppComponent create(CoreComponent coreComponent) {
            // Fails fast with NullPointerException on a missing CoreComponent, before any provider
            // captures it. Both modules are created fresh here, so two components never share
            // module instances.
            Preconditions.checkNotNull(coreComponent);
            return new AppComponentImpl(new PromoBannerModule(), new BannerModule(), coreComponent);
        }
    }

    private static final class AppComponentImpl implements AppComponent {
        private final AppComponentImpl appComponentImpl = this;

        Provider<SessionStore> sessionStoreProvider;

        Provider<SessionFetchAction> sessionFetchActionFactoryProvider;

        Provider<CycleTypeUseCase> cycleTypeUseCaseProvider;

        Provider<PromoBannerRepository> promoBannerRepositoryProvider;

        Provider<GetPromoBannersUseCase> getPromoBannersUseCaseProvider;

        Provider<GetEvveToUseCase> statsUseCaseProvider;

        Provider<KeyValueStore> keyValueStoreProvider;

        Provider<SdkSettings> sdkSettingsProvider;

        Provider<SetRateRestrictionsUseCase> insightsUseCaseProvider;

        /**
         * Holds the CanShowBannerUseCase made by provideRateBanner. In this component it is read
         * only by the placement-map builder, as the RATE entry.
         */
        Provider<CanShowBannerUseCase> statsRepositoryProvider;

        Provider<Map<RatePlacement, CanShowBannerUseCase>> mapOfRatePlacementAndCanShowBannerUseCaseProvider;

        Provider<GetUserUseCase> getUserUseCaseProvider;

        Provider<GetDaysSinceProfileUseCase> getDaysSinceProfileUseCaseProvider;

        Provider<BannerVisibilityCheck> bannerVisibilityCheckProvider;

        /**
         * A second CanShowBannerUseCase binding, built from the placement map and the visibility
         * check. This one, not statsRepositoryProvider, feeds the priority and actual-banner use
         * cases.
         */
        Provider<CanShowBannerUseCase> chartStatsProvider;

        Provider<GetNewBannerByPriorityUseCase> getNewBannerByPriorityUseCaseProvider;

        Provider<BannerCache> bannerCacheProvider;

        Provider<GetActualBannerUseCase> getActualBannerUseCaseProvider;

        Provider<SaveBannerVisibilityUseCase> saveBannerVisibilityUseCaseProvider;

        Provider<SubscribeToSlotInvalidateUseCase> subscribeToSlotInvalidateUseCaseProvider;

        Provider<ViewModelFactory> viewModelFactoryProvider;

        Provider<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> mapOfClassOfAndFunction1OfCreationExtrasAndViewModelProvider;

        Provider<ViewModelFactory2> viewModelFactoryProvider2;

        /**
         * Wrapped in DoubleCheck, the only scoped binding here, so getViewModelFactory hands out
         * one shared factory instance.
         */
        Provider<ViewModelProvider.Factory> factoryProvider;

        AppComponentImpl(PromoBannerModule promoBannerModuleParam, BannerModule bannerModuleParam, CoreComponent coreComponentParam) {
            initialize(promoBannerModuleParam, bannerModuleParam, coreComponentParam);

        }

        @Override
        public ViewModelProvider.Factory getViewModelFactory() {
            // The first call runs the ViewModelFactoryModule factory through DoubleCheck and
            // stores the result; later calls return that same object. DoubleCheck locks the first
            // creation, so concurrent first calls still yield one instance.
            return factoryProvider.get();
        }

        /**
         * Assigns every provider field in dependency order. Factory create calls capture whatever
         * provider objects are passed at that moment. A field must therefore be set before any
         * line that passes it; moving a line above its inputs would hand a null provider to a
         * factory, which fails once it is resolved.
         */
        private void initialize(final PromoBannerModule promoBannerModuleParam,
                final BannerModule bannerModuleParam, final CoreComponent coreComponentParam) {
            // Base services come from CoreComponent through the adapter classes below. None of
            // them touch CoreComponent until a value is requested.
            this.sessionStoreProvider = new SessionStoreProvider(coreComponentParam);
            this.sessionFetchActionFactoryProvider = SessionFetchActionFactory.create(sessionStoreProvider);
            this.cycleTypeUseCaseProvider = new CycleTypeUseCaseProvider(coreComponentParam);
            this.promoBannerRepositoryProvider = new PromoBannerRepositoryProvider(coreComponentParam);
            this.getPromoBannersUseCaseProvider = GetPromoBannersUseCaseFactory.create(bannerModuleParam, promoBannerRepositoryProvider);
            this.statsUseCaseProvider = StatsUseCaseFactory.create(promoBannerModuleParam, getPromoBannersUseCaseProvider);
            this.keyValueStoreProvider = new KeyValueStoreProvider(coreComponentParam);
            this.sdkSettingsProvider = new SdkSettingsProvider(coreComponentParam);
            this.insightsUseCaseProvider = InsightsUseCaseFactory.create(promoBannerModuleParam, keyValueStoreProvider, sdkSettingsProvider);
            // KeyValueStore and SdkSettings go both to this factory and to
            // insightsUseCaseProvider. provideRateBanner therefore gets them directly and also
            // through the SetRateRestrictionsUseCase built from the same two providers.
            this.statsRepositoryProvider = StatsRepositoryFactory.create(promoBannerModuleParam, keyValueStoreProvider, sdkSettingsProvider, insightsUseCaseProvider);
            // Must come after statsRepositoryProvider is assigned, because the map builder reads
            // that field now. Reordering would leave the RATE entry without a usable provider.
            this.mapOfRatePlacementAndCanShowBannerUseCaseProvider = buildMapOfRatePlacementAndCanShowBannerUseCase(promoBannerModuleParam, bannerModuleParam, coreComponentParam);
            this.getUserUseCaseProvider = new GetUserUseCaseProvider(coreComponentParam);
            this.getDaysSinceProfileUseCaseProvider = new GetDaysSinceProfileUseCaseProvider(coreComponentParam);
            this.bannerVisibilityCheckProvider = BannerVisibilityCheckFactory.create(bannerModuleParam, getUserUseCaseProvider, getDaysSinceProfileUseCaseProvider, keyValueStoreProvider);
            // Depends on both the placement map and the visibility check, so both are assigned
            // before this line.
            this.chartStatsProvider = ChartStatsProviderFactory.create(promoBannerModuleParam, mapOfRatePlacementAndCanShowBannerUseCaseProvider, bannerVisibilityCheckProvider);
            this.getNewBannerByPriorityUseCaseProvider = GetNewBannerByPriorityUseCaseFactory.create(bannerModuleParam, statsUseCaseProvider, chartStatsProvider);
            this.bannerCacheProvider = new BannerCacheProvider(coreComponentParam);
            // Both this and the priority use case take chartStatsProvider. Nothing on that path is
            // scoped, so each resolution of chartStatsProvider runs provideBannerCollection again
            // and rebuilds the placement map.
            this.getActualBannerUseCaseProvider = GetActualBannerUseCaseFactory.create(bannerModuleParam, getNewBannerByPriorityUseCaseProvider, chartStatsProvider, bannerCacheProvider);
            // Saving visibility and subscribing to slot invalidation both read through
            // bannerCacheProvider. The cache is whatever CoreComponent.getBannerCacheService
            // returns on each call.
            this.saveBannerVisibilityUseCaseProvider = SaveBannerVisibilityUseCaseFactory.create(bannerModuleParam, bannerCacheProvider);
            this.subscribeToSlotInvalidateUseCaseProvider = SubscribeToSlotInvalidateUseCaseFactory.create(bannerModuleParam, bannerCacheProvider);
            // HolidayFactory gathers the session, cycle-type and three banner use cases into the
            // ViewModelFactory that the class map registers for SlotHostViewModel.
            this.viewModelFactoryProvider = HolidayFactory.create(sessionFetchActionFactoryProvider, cycleTypeUseCaseProvider, getActualBannerUseCaseProvider, saveBannerVisibilityUseCaseProvider, subscribeToSlotInvalidateUseCaseProvider);
            // Must come after viewModelFactoryProvider is assigned, since the map builder reads
            // that field.
            this.mapOfClassOfAndFunction1OfCreationExtrasAndViewModelProvider = buildMapOfClassOfAndFunction1OfCreationExtrasAndViewModel(promoBannerModuleParam, bannerModuleParam, coreComponentParam);
            this.viewModelFactoryProvider2 = ViewModelFactoryModule.create(mapOfClassOfAndFunction1OfCreationExtrasAndViewModelProvider);
            this.factoryProvider = DoubleCheck.provider(viewModelFactoryProvider2);
        }

        MapFactory<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> buildMapOfClassOfAndFunction1OfCreationExtrasAndViewModel(
                PromoBannerModule promoBannerModuleParam,
                BannerModule bannerModuleParam, CoreComponent coreComponentParam) {
            // The builder is sized for one entry; a second ViewModel class needs its own put and a
            // larger size hint. Resolving the result gives a one-entry map from
            // SlotHostViewModel.class to the value that viewModelFactoryProvider.get() returns.
            final MapFactory.Builder mapBuilder = MapFactory.builder(1);
            mapBuilder.put(SlotHostViewModel.class, viewModelFactoryProvider);
            return mapBuilder.build();
        }

        MapFactory<RatePlacement, CanShowBannerUseCase> buildMapOfRatePlacementAndCanShowBannerUseCase(
                PromoBannerModule promoBannerModuleParam,
                BannerModule bannerModuleParam, CoreComponent coreComponentParam) {
            // One entry, RatePlacement.RATE to statsRepositoryProvider. Resolving it gives a map
            // such as {RATE: the CanShowBannerUseCase from provideRateBanner}, with a new value
            // per resolution. Placements without an entry have no key.
            final MapFactory.Builder<RatePlacement, CanShowBannerUseCase> mapBuilder = MapFactory.builder(1);
            mapBuilder.put(RatePlacement.RATE, statsRepositoryProvider);
            return mapBuilder.build();
        }

        /**
         * Exposes CoreComponent.getNavigator as Provider<SessionStore>. The getter runs on every
         * get(), nothing is cached, and a null result throws NullPointerException.
         */
        private static final class SessionStoreProvider implements Provider<SessionStore> {
            private final CoreComponent coreComponent;

            SessionStoreProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public SessionStore get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.getNavigator());
            }
        }

        /**
         * Same adapter shape for CycleTypeUseCase, read from getEventTracker on every request.
         */
        private static final class CycleTypeUseCaseProvider implements Provider<CycleTypeUseCase> {
            private final CoreComponent coreComponent;

            CycleTypeUseCaseProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public CycleTypeUseCase get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.getEventTracker());
            }
        }

        /**
         * Adapts getBannerRepository; this is the root of the promo-banner chain built in
         * initialize.
         */
        private static final class PromoBannerRepositoryProvider implements Provider<PromoBannerRepository> {
            private final CoreComponent coreComponent;

            PromoBannerRepositoryProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public PromoBannerRepository get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.getBannerRepository());
            }
        }

        /**
         * Adapts getHealthRepository. One instance of this provider feeds the rate-restriction,
         * rate-banner and visibility-check factories.
         */
        private static final class KeyValueStoreProvider implements Provider<KeyValueStore> {
            private final CoreComponent coreComponent;

            KeyValueStoreProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KeyValueStore get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.getHealthRepository());
            }
        }

        /**
         * Adapts getDataRepository; the two rate-related factories share it.
         */
        private static final class SdkSettingsProvider implements Provider<SdkSettings> {
            private final CoreComponent coreComponent;

            SdkSettingsProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public SdkSettings get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.getDataRepository());
            }
        }

        /**
         * Adapts getDayUseCase; only the visibility check consumes it.
         */
        private static final class GetUserUseCaseProvider implements Provider<GetUserUseCase> {
            private final CoreComponent coreComponent;

            GetUserUseCaseProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public GetUserUseCase get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.getDayUseCase());
            }
        }

        /**
         * Adapts getDaysSinceOnBoardingUseCase; it too is consumed only by the visibility check.
         */
        private static final class GetDaysSinceProfileUseCaseProvider implements Provider<GetDaysSinceProfileUseCase> {
            private final CoreComponent coreComponent;

            GetDaysSinceProfileUseCaseProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public GetDaysSinceProfileUseCase get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.getDaysSinceOnBoardingUseCase());
            }
        }

        /**
         * Adapts getBannerCacheService. The actual-banner, save-visibility and slot-invalidate
         * factories all read through it.
         */
        private static final class BannerCacheProvider implements Provider<BannerCache> {
            private final CoreComponent coreComponent;

            BannerCacheProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public BannerCache get() {
                return Preconditions.checkNotNullFromComponent(coreComponent.getBannerCacheService());
            }
        }
    }
}
