/*
 * Builds the view-model factory for one banner slot from BannerModule providers and AppComponent
 * getters. factory() returns a Factory whose create pairs a new BannerModule with the given
 * AppComponent. getFactory then builds a ViewModelFactory that knows one view model,
 * JalveRenViewModel. Its initializer gets a banner-choosing use case, a visibility saver and a
 * slot-invalidation subscriber, all built over the banner cache. Candidate banners come from promo
 * lists and the active sale, and each is checked by a per-banner display rule.
 */
package app.banner.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.analytics.placement.PromoPlacement;
import app.assistant.zenlevex.ShouldShowZenleVexBannerUseCase;
import app.di2.AppComponent;
import app.feature.GiftPdfUseCase;
import app.viewmodel4.ViewModelFactory;
import banner.cache.Banner;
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
import zenlevex.IsGuideDownloadedUseCase;

import java.util.HashMap;
import java.util.Map;

/**
 * Dagger component for the H banner slot, built from {@link BannerModule} and the bindings that
 * {@link AppComponent} exposes. Nothing is scoped: every getFactory call builds new use cases.
 */
public final class BannerComponentProvider {
  /**
   * Private so the class is reached only through factory().
   */
  private BannerComponentProvider() {
  }

  public static BannerComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements BannerComponent.Factory {
    @Override
    public BannerComponent create(AppComponent appComponent) {
      // Throws NullPointerException here at creation instead of at the first getter call later.
      Preconditions.checkNotNull(appComponent);
      // Each created component gets its own BannerModule instance.
      return new BannerComponentImpl(new BannerModule(), appComponent);
    }
  }

  private static final class BannerComponentImpl implements BannerComponent {
    private final BannerModule bannerModule;

    private final AppComponent appComponent;

    BannerComponentImpl(BannerModule bannerModuleParam, AppComponent appComponentParam) {
      this.bannerModule = bannerModuleParam;
      this.appComponent = appComponentParam;
    }

    /**
     * Per-banner display checks. RESTRICTED uses the profile-banner check built on the day use
     * case, and GIFT_GUIDE uses the ZenleVex check. The initial capacity of 2 matches the two
     * entries.
     */
    private Map<Banner, CanShowBannerUseCase> mapOfRestrictedTriggerAndCanShowBannerUseCase() {
      Map<Banner, CanShowBannerUseCase> map = new HashMap<>(2);
      map.put(PromoPlacement.RESTRICTED, bannerModule.provideProfileBanner(
          Preconditions.checkNotNullFromComponent(appComponent.getDayUseCase())));
      // Every dependency is fetched anew. getHealthRepository is called three times in this block,
      // so whether these are one object depends on what AppComponent returns.
      map.put(PromoPlacement.GIFT_GUIDE, new ShouldShowZenleVexBannerUseCase(
          Preconditions.checkNotNullFromComponent(appComponent.getHealthRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getDayUseCase()),
          Preconditions.checkNotNullFromComponent(appComponent.getSessionFetchAction()),
          new IsGuideDownloadedUseCase(Preconditions.checkNotNullFromComponent(appComponent.getHealthRepository())),
          new GiftPdfUseCase(
              Preconditions.checkNotNullFromComponent(appComponent.getHealthRepository()),
              Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()),
              Preconditions.checkNotNullFromComponent(appComponent.getDayUseCase()),
              Preconditions.checkNotNullFromComponent(appComponent.getDataRepository()))));
      return map;
    }

    /**
     * Combines the per-banner map, the universal-sale check and the visibility check into one
     * CanShowBannerUseCase. Each call rebuilds the whole map.
     */
    private CanShowBannerUseCase canShowBannerUseCase() {
      return bannerModule.provideBannerMap(
          mapOfRestrictedTriggerAndCanShowBannerUseCase(),
          bannerModule.provideCanShowUniversalSaleBanner(
              Preconditions.checkNotNullFromComponent(appComponent.getActiveSaleUseCase())),
          Preconditions.checkNotNullFromComponent(appComponent.getBannerVisibilityCheck()));
    }

    /**
     * Candidates come from provideEvveTo over the promo banner list and the active universal sale
     * banner. The priority use case then filters them with its own newly built display check.
     */
    private GetNewBannerByPriorityUseCase getNewBannerByPriorityUseCase() {
      return new GetNewBannerByPriorityUseCase(
          bannerModule.provideEvveTo(
              bannerModule.provideGetPromoBanners(
                  Preconditions.checkNotNullFromComponent(appComponent.getGetPromoBannersUseCase())),
              bannerModule.provideActiveUniversalSaleBanner(
                  Preconditions.checkNotNullFromComponent(appComponent.getCurrentSaleVisibilityUseCase()))),
          canShowBannerUseCase());
    }

    /**
     * checkNotNullFromComponent throws if getBannerService returns null. The initializer calls
     * this method three times, once per use case, so those use cases share state only if the
     * getter returns the same object.
     */
    private BannerCache bannerCache() {
      return Preconditions.checkNotNullFromComponent(appComponent.getBannerService());
    }

    /**
     * GetActualBannerUseCase gets a second canShowBannerUseCase, separate from the one inside
     * GetNewBannerByPriorityUseCase. One initializer therefore builds two check maps.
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
     * Only JalveRenViewModel is registered. The key is the class that ViewModelFactory looks up,
     * and the value builds that view model from CreationExtras.
     */
    private Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> mapOfClassOfAndFunction1OfViewModel() {
      Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> map = new HashMap<>(1);
      map.put(JalveRenViewModel.class, jalveRenViewModelInitializer());
      return map;
    }

    @Override
    public ViewModelProvider.Factory getFactory() {
      // Each call builds the whole graph again, so two factories share no use case created here.
      return new ViewModelFactory(mapOfClassOfAndFunction1OfViewModel());
    }
  }
}
