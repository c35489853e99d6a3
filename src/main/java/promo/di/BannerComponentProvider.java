/*
 * Builds the ViewModel factory for the promo banner slot by wiring use cases from BannerModule and
 * the app component's provisions. getFactory builds a one-entry map from JalveRenViewModel to its
 * initializer and wraps that map in ViewModelFactory. The initializer is assembled fresh on each
 * call from the session fetch action, the event tracker and the use cases backed by the banner
 * cache.
 */
package promo.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.di2.AppComponent;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Dagger component for the promo banner slot, built from {@link BannerModule} and the bindings
 * that {@link AppComponent} exposes. Nothing is scoped: every getFactory call builds new use cases.
 */
public final class BannerComponentProvider {
  private BannerComponentProvider() {
  }

  public static BannerComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements BannerComponent.Factory {
    @Override
    public BannerComponent create(AppComponent appComponent) {
      // A null app component is rejected here with an exception at creation, instead of failing
      // later inside a provision.
      Preconditions.checkNotNull(appComponent);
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
     * Each call builds a new instance. As a result, the priority use case and
     * GetActualBannerUseCase built for one initializer hold two separate CanShowBannerUseCase
     * objects.
     */
    private CanShowBannerUseCase canShowBannerUseCase() {
      return bannerModule.providePromoBanner(
          bannerModule.provideBannersMap(),
          Preconditions.checkNotNullFromComponent(appComponent.getBannerVisibilityCheck()));
    }

    private GetNewBannerByPriorityUseCase getNewBannerByPriorityUseCase() {
      return new GetNewBannerByPriorityUseCase(
          bannerModule.provideBannerSource(
              Preconditions.checkNotNullFromComponent(appComponent.getGetPromoBannersUseCase())),
          canShowBannerUseCase());
    }

    /**
     * checkNotNullFromComponent throws if the app component's provision returns null. The same
     * check guards every provision used in this component.
     */
    private BannerCache bannerCache() {
      return Preconditions.checkNotNullFromComponent(appComponent.getBannerService());
    }

    /**
     * Everything the view model needs is resolved here, once per getFactory call. All three cache
     * use cases read through the banner service provision.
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
     * The map is keyed by view model class, and each value is the initializer that builds that
     * view model from creation extras. It has one entry, which is why the capacity is 1.
     */
    private Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> mapOfClassOfAndFunction1OfViewModel() {
      Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> map = new HashMap<>(1);
      map.put(JalveRenViewModel.class, jalveRenViewModelInitializer());
      return map;
    }

    @Override
    public ViewModelProvider.Factory getFactory() {
      return new ViewModelFactory(mapOfClassOfAndFunction1OfViewModel());
    }
  }
}
