package app.promo.di2;

import ah0.i_2;

import app.content2.TrackEventUseCase;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import banner.check.BannerTimeChangeThreshold;

import app.di2.AppComponent;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.payments.config.PrefsReader;

import promo.PromoBannerViewModel;

import app.promo.model.PromoBannerRepository;

import app.promo.GetPromoBannersUseCase;

import app.viewmodel4.ViewModelFactory;
import viewmodel.ViewModelFactoryFactory;

public final class WeightComponentFactory {
  /**
   * Every call returns a new factory. Each factory call builds a new component.
   */
  public static PromoBannerComponent.Factory create() {
    return new AnalyticsProvider();
  }

  private static final class AnalyticsProvider implements PromoBannerComponent.Factory {
    @Override
    public PromoBannerComponent create(AppComponent appComponent, ComponentActivity lifecycleOwner) {
      i_2.b(appComponent);
      i_2.b(lifecycleOwner);
      return new WeightComponentImpl(appComponent, lifecycleOwner);
    }
  }

  private static final class WeightComponentImpl implements PromoBannerComponent {
    private final WeightComponentImpl component;

    ah0.j_2<TrackEventUseCase> trackEventUseCaseProvider;

    ah0.j_2<PromoBannerRepository> bannerRepositoryProvider;

    ah0.j_2<GetPromoBannersUseCase> getPromoBannersUseCaseProvider;

    ah0.j_2<PrefsReader> prefsReaderProvider;

    ah0.j_2<BannerTimeChangeThreshold> bannerTimeChangeThresholdProvider;

    ah0.j_2<Function1<CreationExtras, ViewModel>> promoBannerViewModelCreatorProvider;

    ah0.j_2<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> viewModelCreatorMapProvider;

    ah0.j_2<ViewModelFactory> viewModelFactoryProvider;

    ah0.j_2<ViewModelProvider.Factory> factoryProvider;

    WeightComponentImpl(AppComponent appComponentParam,
        ComponentActivity lifecycleOwnerParam) {
      this.component = this;
      initialize(appComponentParam, lifecycleOwnerParam);

    }

    /**
     * The order matters: each provider is built from fields assigned above it. Moving a line up
     * would hand a still-null field to the next factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam,
        final ComponentActivity lifecycleOwnerParam) {
      this.trackEventUseCaseProvider = new CoreProvider(appComponentParam);
      this.bannerRepositoryProvider = new DatabaseProvider(appComponentParam);
      this.getPromoBannersUseCaseProvider = WeightUseCaseFactory.create(bannerRepositoryProvider);
      this.prefsReaderProvider = new PreferencesProvider(appComponentParam);
      this.bannerTimeChangeThresholdProvider = WeightPresenterFactory.create(prefsReaderProvider);
      this.promoBannerViewModelCreatorProvider = ah0.c_2.b(WeightViewModelFactoryProvider.create(trackEventUseCaseProvider, getPromoBannersUseCaseProvider, bannerTimeChangeThresholdProvider));
      // createFragmentMap reads promoBannerViewModelCreatorProvider, so this line must stay after
      // the line that assigns it.
      this.viewModelCreatorMapProvider = createFragmentMap(appComponentParam, lifecycleOwnerParam);
      this.viewModelFactoryProvider = ViewModelFactoryFactory.create(viewModelCreatorMapProvider);
      this.factoryProvider = ah0.c_2.b((ah0.j_2) viewModelFactoryProvider);
    }

    @Override
    public ViewModelProvider.Factory viewModelFactory() {
      return factoryProvider.get();
    }

    @SuppressWarnings("unchecked")
    ah0.g_2<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> createFragmentMap(
        AppComponent appComponentParam,
        ComponentActivity lifecycleOwnerParam) {
      ah0.g_2.b_2 builder = ah0.g_2.b(1);
      // PromoBannerViewModel is the only class registered, so the resulting factory serves no
      // other view model.
      builder.c(PromoBannerViewModel.class, promoBannerViewModelCreatorProvider);
      return builder.b();
    }

    /**
     * Each get() asks the AppComponent again. Nothing is cached in this provider.
     */
    private static final class CoreProvider implements ah0.j_2<TrackEventUseCase> {
      private final AppComponent appComponent;

      CoreProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TrackEventUseCase get() {
        return i_2.e(appComponent.getAnalytics());
      }
    }

    private static final class DatabaseProvider implements ah0.j_2<PromoBannerRepository> {
      private final AppComponent appComponent;

      DatabaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PromoBannerRepository get() {
        return i_2.e(appComponent.getBannerRepository());
      }
    }

    private static final class PreferencesProvider implements ah0.j_2<PrefsReader> {
      private final AppComponent appComponent;

      PreferencesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PrefsReader get() {
        return i_2.e(appComponent.getPreferenceStore());
      }
    }
  }
}
