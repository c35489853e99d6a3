/*
 * Builds the dependency graph that supplies a ViewModelProvider.Factory for the promo banner
 * screen. create returns a factory that null-checks the AppComponent and the activity, then
 * constructs the component. The component's initialize wires providers in dependency order: it
 * pulls analytics, the banner repository and preferences from AppComponent, turns them into the
 * banner use case and the time threshold, and combines those into a cached creator for
 * PromoBannerViewModel. That creator sits in a one-entry class-to-creator map, which feeds the
 * ViewModelFactory returned by viewModelFactory.
 */
package app.promo.di2;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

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
  public static PromoBannerComponent.Factory create() {
    return new AnalyticsProvider();
  }

  private static final class AnalyticsProvider implements PromoBannerComponent.Factory {
    @Override
    public PromoBannerComponent create(AppComponent appComponent, ComponentActivity lifecycleOwner) {
      // checkNotNull throws a NullPointerException on a null argument, so a bad call fails here
      // rather than when a provider first runs.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(lifecycleOwner);
      return new WeightComponentImpl(appComponent, lifecycleOwner);
    }
  }

  private static final class WeightComponentImpl implements PromoBannerComponent {
    private final WeightComponentImpl component;

    Provider<TrackEventUseCase> trackEventUseCaseProvider;

    Provider<PromoBannerRepository> bannerRepositoryProvider;

    Provider<GetPromoBannersUseCase> getPromoBannersUseCaseProvider;

    Provider<PrefsReader> prefsReaderProvider;

    Provider<BannerTimeChangeThreshold> bannerTimeChangeThresholdProvider;

    Provider<Function1<CreationExtras, ViewModel>> promoBannerViewModelCreatorProvider;

    Provider<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> viewModelCreatorMapProvider;

    Provider<ViewModelFactory> viewModelFactoryProvider;

    Provider<ViewModelProvider.Factory> factoryProvider;

    WeightComponentImpl(AppComponent appComponentParam,
        ComponentActivity lifecycleOwnerParam) {
      this.component = this;
      initialize(appComponentParam, lifecycleOwnerParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam,
        final ComponentActivity lifecycleOwnerParam) {
      // These three providers ask AppComponent again on every get; none of them caches its result.
      this.trackEventUseCaseProvider = new CoreProvider(appComponentParam);
      this.bannerRepositoryProvider = new DatabaseProvider(appComponentParam);
      this.getPromoBannersUseCaseProvider = WeightUseCaseFactory.create(bannerRepositoryProvider);
      this.prefsReaderProvider = new PreferencesProvider(appComponentParam);
      this.bannerTimeChangeThresholdProvider = WeightPresenterFactory.create(prefsReaderProvider);
      // DoubleCheck caches the first creator built. The analytics, use case and threshold
      // dependencies are therefore resolved once per component, on the first request rather than
      // here.
      this.promoBannerViewModelCreatorProvider = DoubleCheck.provider(WeightViewModelFactoryProvider.create(trackEventUseCaseProvider, getPromoBannersUseCaseProvider, bannerTimeChangeThresholdProvider));
      // This must come after the creator provider is assigned, because createFragmentMap reads
      // that field. If the two lines were swapped, the map would hold a null provider.
      this.viewModelCreatorMapProvider = createFragmentMap(appComponentParam, lifecycleOwnerParam);
      this.viewModelFactoryProvider = ViewModelFactoryFactory.create(viewModelCreatorMapProvider);
      // The raw cast lets the ViewModelFactory provider serve as a ViewModelProvider.Factory
      // provider. DoubleCheck makes every viewModelFactory call on this component return the same
      // instance.
      this.factoryProvider = DoubleCheck.provider((Provider) viewModelFactoryProvider);
    }

    @Override
    public ViewModelProvider.Factory viewModelFactory() {
      return factoryProvider.get();
    }

    @SuppressWarnings("unchecked")
    MapFactory<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> createFragmentMap(
        AppComponent appComponentParam,
        ComponentActivity lifecycleOwnerParam) {
      // The map is sized for one entry and registers only PromoBannerViewModel, so no other
      // ViewModel class resolves through it. The two parameters are not read.
      MapFactory.Builder builder = MapFactory.builder(1);
      builder.put(PromoBannerViewModel.class, promoBannerViewModelCreatorProvider);
      return builder.build();
    }

    private static final class CoreProvider implements Provider<TrackEventUseCase> {
      private final AppComponent appComponent;

      CoreProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TrackEventUseCase get() {
        // checkNotNullFromComponent throws a NullPointerException if AppComponent returns null,
        // instead of passing null on.
        return Preconditions.checkNotNullFromComponent(appComponent.getAnalytics());
      }
    }

    private static final class DatabaseProvider implements Provider<PromoBannerRepository> {
      private final AppComponent appComponent;

      DatabaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PromoBannerRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBannerRepository());
      }
    }

    private static final class PreferencesProvider implements Provider<PrefsReader> {
      private final AppComponent appComponent;

      PreferencesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PrefsReader get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPreferenceStore());
      }
    }
  }
}
