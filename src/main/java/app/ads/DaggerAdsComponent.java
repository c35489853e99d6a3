/*
 * Creates the ads-slot view model factory. Factory.create null-checks the AppComponent and wraps
 * it with a new AdsModule in AdsComponentImpl. getFactory returns a ViewModelFactory whose map has
 * a single entry, JalveRenViewModel mapped to its initializer. The initializer's use cases are
 * built in a chain: the per-placement checks feed the can-show check, which feeds the priority
 * picker, which feeds GetActualBannerUseCase. Each of these steps reads its inputs from
 * AppComponent getters through checkNotNullFromComponent.
 */
package app.ads;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.di2.AppComponent;
import app.analytics.placement.CalendarAdPlacement;
import app.viewmodel4.ViewModelFactory;
import banner.cache.BannerCache;
import banner.interactor.CanShowBannerUseCase;
import banner.interactor.GetActualBannerUseCase;
import banner.interactor.GetNewBannerByPriorityUseCase;
import banner.interactor.SaveBannerVisibilityUseCase;
import banner.interactor.SubscribeToSlotInvalidateUseCase;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;
import slotui.JalveRenViewModel;
import slotui.JalveRenViewModelInitializer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Dagger component for the ads slot, built from {@link AdsModule} and the bindings that
 * {@link AppComponent} exposes. Nothing is scoped: every getFactory call builds new use cases.
 */
public final class DaggerAdsComponent {
  private DaggerAdsComponent() {
  }

  public static AdsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AdsComponent.Factory {
    @Override
    public AdsComponent create(AppComponent appComponent) {
      // Throws a NullPointerException at once when no AppComponent is given, before any binding is
      // read.
      Preconditions.checkNotNull(appComponent);
      // Each component gets its own AdsModule instance.
      return new AdsComponentImpl(new AdsModule(), appComponent);
    }
  }

  private static final class AdsComponentImpl implements AdsComponent {
    private final AdsModule adsModule;

    private final AppComponent appComponent;

    AdsComponentImpl(AdsModule adsModuleParam, AppComponent appComponentParam) {
      this.adsModule = adsModuleParam;
      this.appComponent = appComponentParam;
    }

    /**
     * Only CALENDAR_AD has an entry in this immutable map. Its check is built from the ad decision
     * use case and the notification service.
     */
    private Map<CalendarAdPlacement, CanShowBannerUseCase> mapOfCalendarAdTriggerAndCanShowBannerUseCase() {
      return Collections.<CalendarAdPlacement, CanShowBannerUseCase>singletonMap(
          CalendarAdPlacement.CALENDAR_AD,
          adsModule.provideAdBanner(
              Preconditions.checkNotNullFromComponent(appComponent.getShouldShowAdUseCase()),
              Preconditions.checkNotNullFromComponent(appComponent.getNotificationService())));
    }

    /**
     * Combines the per-placement map with the banner visibility check. It is called twice per
     * initializer, so the priority picker and GetActualBannerUseCase each hold a separate
     * instance.
     */
    private CanShowBannerUseCase canShowBannerUseCase() {
      return adsModule.providePromoBanners(
          mapOfCalendarAdTriggerAndCanShowBannerUseCase(),
          Preconditions.checkNotNullFromComponent(appComponent.getBannerVisibilityCheck()));
    }

    /**
     * Picks a banner by priority from the promo banner source, filtered through a new can-show
     * check.
     */
    private GetNewBannerByPriorityUseCase getNewBannerByPriorityUseCase() {
      return new GetNewBannerByPriorityUseCase(
          adsModule.provideGetPromoBanners(
              Preconditions.checkNotNullFromComponent(appComponent.getGetPromoBannersUseCase())),
          canShowBannerUseCase());
    }

    /**
     * Re-reads the banner service from AppComponent on each call. If the getter returns null,
     * checkNotNullFromComponent throws.
     */
    private BannerCache bannerCache() {
      return Preconditions.checkNotNullFromComponent(appComponent.getBannerService());
    }

    /**
     * The actual-banner, visibility-saving and invalidate-subscription use cases are each given
     * the banner cache through its own bannerCache call.
     */
    private JalveRenViewModelInitializer jalveRenViewModelInitializer() {
      return new JalveRenViewModelInitializer(
          Preconditions.checkNotNullFromComponent(appComponent.getSessionFetchAction()),
          Preconditions.checkNotNullFromComponent(appComponent.getEventTracker()),
          new GetActualBannerUseCase(getNewBannerByPriorityUseCase(), canShowBannerUseCase(), bannerCache()),
          new SaveBannerVisibilityUseCase(bannerCache()),
          new SubscribeToSlotInvalidateUseCase(bannerCache()));
    }

    /**
     * A mutable map sized for its one entry, keyed by the view model class.
     */
    private Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> mapOfClassOfAndFunction1OfViewModel() {
      Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> map = new HashMap<>(1);
      map.put(JalveRenViewModel.class, jalveRenViewModelInitializer());
      return map;
    }

    @Override
    public ViewModelProvider.Factory getFactory() {
      // Every call builds a new map and a new initializer graph, so separately returned factories
      // share nothing created here.
      return new ViewModelFactory(mapOfClassOfAndFunction1OfViewModel());
    }
  }
}
