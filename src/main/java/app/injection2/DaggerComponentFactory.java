package app.injection2;

import ah0.i_2;
import ah0.j_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import banner.interactor.CanShowBannerUseCase;
import banner.interactor.GetActualBannerUseCase;
import banner.interactor.GetNewBannerByPriorityUseCase;
import banner.interactor.GetEvveToUseCase;
import banner.interactor.SaveBannerVisibilityUseCase;
import banner.interactor.SubscribeToSlotInvalidateUseCase;

import banner.cache.BannerCache;

import app.common.KeyValueStore;

import cycle.usecase.CycleTypeUseCase;

import app.di2.AppComponent;

import app.holiday.di.HolidayFactory;
import holiday.HolidayFactoryFactory;

import initializer.SlotHostViewModelInitializer;
import initializer.SlotHostViewModelInitializerFactory;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.viewmodel.CreationExtras;

import placement.BannerPlacement;

import app.profile.interactor.GetDaysSinceProfileUseCase;
import app.profile.interactor.GetUserUseCase;

import app.promo.GetPromoBannersUseCase;

import app.promo.model.PromoBannerRepository;

import provider.ActualBannerUseCaseFactory;
import provider.BannerModule;
import provider.BannerVisibilityCheckFactory;
import provider.NewBannerByPriorityUseCaseFactory;
import provider.PromoBannersUseCaseFactory;
import provider.SaveBannerVisibilityUseCaseFactory;
import provider.SlotInvalidateUseCaseFactory;

import session.SessionStore;

import app.banner.slot2.SlotHostViewModel;

import viewmodel.ViewModelFactory;
import viewmodel.ViewModelFactoryFactory;

import banner.check.BannerVisibilityCheck;

/**
 * Builds PromoBannerComponent instances. Callers get them only through factory().
 */
public final class DaggerComponentFactory {

  public static PromoBannerComponent.Factory factory() {
    return new DaggerComponentFactory.ComponentFactoryImpl();
  }

  private static final class ComponentFactoryImpl implements PromoBannerComponent.Factory {
    @Override
    public PromoBannerComponent create(AppComponent appComponent) {
      i_2.b(appComponent);
      // Each component gets its own new PromoBannerModule and BannerModule, so no module instance
      // is shared between components.
      return new DaggerComponentFactory.ComponentImpl(
          new PromoBannerModule(), new BannerModule(), appComponent);
    }
  }

  /**
   * Every field is assigned once, in initialize. Read the fields by their declared type, not by
   * name. For example, analyticsProvider supplies the SessionStore, and healthRepositoryProvider
   * supplies the KeyValueStore.
   */
  private static final class ComponentImpl implements PromoBannerComponent {
    j_2<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>>
        mapOfClassOfAndProviderOfViewModelProvider;

    j_2<HolidayFactory> holidayFactoryProvider;

    j_2<SessionStore> analyticsProvider;

    j_2<CycleTypeUseCase> cycleTypeUseCaseProvider;

    j_2<GetEvveToUseCase> appStateFactoryProvider;

    j_2<GetPromoBannersUseCase> storageFactoryProvider;

    j_2<PromoBannerRepository> getPromoBannersPrefsProvider;

    j_2<Map<BannerPlacement, CanShowBannerUseCase>> processorMapFactoryProvider;

    j_2<GetUserUseCase> dayUseCaseProvider;

    j_2<GetDaysSinceProfileUseCase> daysSinceOnBoardingUseCaseProvider;

    j_2<KeyValueStore> healthRepositoryProvider;

    j_2<BannerVisibilityCheck> configFactoryProvider;

    j_2<CanShowBannerUseCase> processorFactoryProvider;

    j_2<GetNewBannerByPriorityUseCase> handlerFactoryProvider;

    j_2<BannerCache> bannerCacheServiceProvider;

    j_2<GetActualBannerUseCase> dispatcherFactoryProvider;

    j_2<SaveBannerVisibilityUseCase> useCaseFactoryProvider;

    j_2<SubscribeToSlotInvalidateUseCase> sinkFactoryProvider;

    j_2<SlotHostViewModelInitializer> slotHostViewModelInitializerProvider;

    j_2<ViewModelFactory> viewModelFactoryProvider;

    j_2<ViewModelProvider.Factory> getViewModelFactoryProvider;

    private final ComponentImpl componentImpl = this;

    ComponentImpl(
        PromoBannerModule promoBannerModule,
        BannerModule bannerModule,
        AppComponent appComponent) {
      initialize(promoBannerModule, bannerModule, appComponent);
    }

    /**
     * Order matters. The create() calls store the references they receive, so each field must be
     * assigned before it is passed on. If storageFactoryProvider were assigned after
     * FeatureFactory.create, FeatureFactory would keep a null storeProvider.
     */
    private void initialize(
        final PromoBannerModule promoBannerModule,
        final BannerModule bannerModule,
        final AppComponent appComponent) {
      this.analyticsProvider = new SessionStoreProvider(appComponent);
      this.holidayFactoryProvider = HolidayFactoryFactory.create(analyticsProvider);
      this.cycleTypeUseCaseProvider = new CycleTypeUseCaseProvider(appComponent);
      this.getPromoBannersPrefsProvider = new PromoBannerRepositoryProvider(appComponent);
      this.storageFactoryProvider =
          PromoBannersUseCaseFactory.create(bannerModule, getPromoBannersPrefsProvider);
      this.appStateFactoryProvider =
          FeatureFactory.create(promoBannerModule, storageFactoryProvider);
      this.processorMapFactoryProvider = ProcessorMapFactory.create(promoBannerModule);
      this.dayUseCaseProvider = new GetUserUseCaseProvider(appComponent);
      this.daysSinceOnBoardingUseCaseProvider = new GetDaysSinceProfileUseCaseProvider(appComponent);
      this.healthRepositoryProvider = new KeyValueStoreProvider(appComponent);
      this.configFactoryProvider =
          BannerVisibilityCheckFactory.create(
              bannerModule,
              dayUseCaseProvider,
              daysSinceOnBoardingUseCaseProvider,
              healthRepositoryProvider);
      // This one processor provider is passed both to NewBannerByPriorityUseCaseFactory and to
      // ActualBannerUseCaseFactory.
      this.processorFactoryProvider =
          ProcessorFactory.create(
              promoBannerModule, processorMapFactoryProvider, configFactoryProvider);
      this.handlerFactoryProvider =
          NewBannerByPriorityUseCaseFactory.create(
              bannerModule, appStateFactoryProvider, processorFactoryProvider);
      // One BannerCache provider is shared by the actual-banner, save-visibility and
      // slot-invalidate factories.
      this.bannerCacheServiceProvider = new BannerCacheProvider(appComponent);
      this.dispatcherFactoryProvider =
          ActualBannerUseCaseFactory.create(
              bannerModule,
              handlerFactoryProvider,
              processorFactoryProvider,
              bannerCacheServiceProvider);
      this.useCaseFactoryProvider =
          SaveBannerVisibilityUseCaseFactory.create(bannerModule, bannerCacheServiceProvider);
      this.sinkFactoryProvider = SlotInvalidateUseCaseFactory.create(bannerModule, bannerCacheServiceProvider);
      this.slotHostViewModelInitializerProvider =
          SlotHostViewModelInitializerFactory.create(
              holidayFactoryProvider,
              cycleTypeUseCaseProvider,
              dispatcherFactoryProvider,
              useCaseFactoryProvider,
              sinkFactoryProvider);
      // mapViewModels reads slotHostViewModelInitializerProvider, so it has to run after that
      // field is set.
      this.mapOfClassOfAndProviderOfViewModelProvider =
          mapViewModels(promoBannerModule, bannerModule, appComponent);
      this.viewModelFactoryProvider =
          ViewModelFactoryFactory.create(mapOfClassOfAndProviderOfViewModelProvider);
      this.getViewModelFactoryProvider =
          ah0.c_2.b(viewModelFactoryProvider);
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return getViewModelFactoryProvider.get();
    }

    ah0.g_2<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>
        mapViewModels(
            PromoBannerModule promoBannerModule,
            BannerModule bannerModule,
            AppComponent appComponent) {
      ah0.g_2.b_2 builder = ah0.g_2.b(1);
      // SlotHostViewModel is the only class put into this map.
      builder.c(SlotHostViewModel.class, slotHostViewModelInitializerProvider);
      return builder.b();
    }

    /**
     * This provider and the ones below keep the component, not the value. Each get() reads from
     * appComponent again, so nothing is captured at construction.
     */
    private static final class SessionStoreProvider implements j_2<SessionStore> {
      private final AppComponent appComponent;

      SessionStoreProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SessionStore get() {
        return i_2.e(appComponent.getNavigator());
      }
    }

    private static final class CycleTypeUseCaseProvider implements j_2<CycleTypeUseCase> {
      private final AppComponent appComponent;

      CycleTypeUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CycleTypeUseCase get() {
        return i_2.e(appComponent.getEventTracker());
      }
    }

    private static final class PromoBannerRepositoryProvider
        implements j_2<PromoBannerRepository> {
      private final AppComponent appComponent;

      PromoBannerRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PromoBannerRepository get() {
        return i_2.e(appComponent.getBannerRepository());
      }
    }

    private static final class GetUserUseCaseProvider implements j_2<GetUserUseCase> {
      private final AppComponent appComponent;

      GetUserUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetUserUseCase get() {
        return i_2.e(appComponent.getDayUseCase());
      }
    }

    private static final class GetDaysSinceProfileUseCaseProvider
        implements j_2<GetDaysSinceProfileUseCase> {
      private final AppComponent appComponent;

      GetDaysSinceProfileUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetDaysSinceProfileUseCase get() {
        return i_2.e(appComponent.getDaysSinceOnBoardingUseCase());
      }
    }

    private static final class KeyValueStoreProvider implements j_2<KeyValueStore> {
      private final AppComponent appComponent;

      KeyValueStoreProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public KeyValueStore get() {
        return i_2.e(appComponent.getHealthRepository());
      }
    }

    private static final class BannerCacheProvider implements j_2<BannerCache> {
      private final AppComponent appComponent;

      BannerCacheProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BannerCache get() {
        return i_2.e(appComponent.getBannerService());
      }
    }
  }
}
