/*
 * Supplies the function that turns CreationExtras into a promo banner ViewModel. It holds
 * providers for analytics, the banner use case and the time threshold. On each get it resolves all
 * three and hands them to PromoBannerModule, and the static provide does the same with ready
 * instances. The component wraps this factory in DoubleCheck, so in practice it runs once per
 * component.
 */
package app.promo.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.content2.TrackEventUseCase;

import androidx.lifecycle.ViewModel;

import banner.check.BannerTimeChangeThreshold;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.promo.GetPromoBannersUseCase;

public final class WeightViewModelFactoryProvider implements Factory<Function1<CreationExtras, ViewModel>> {
  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<GetPromoBannersUseCase> getPromoBannersUseCaseProvider;

  private final Provider<BannerTimeChangeThreshold> bannerTimeChangeThresholdProvider;

  private WeightViewModelFactoryProvider(Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<GetPromoBannersUseCase> getPromoBannersUseCaseProvider,
      Provider<BannerTimeChangeThreshold> bannerTimeChangeThresholdProvider) {
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.getPromoBannersUseCaseProvider = getPromoBannersUseCaseProvider;
    this.bannerTimeChangeThresholdProvider = bannerTimeChangeThresholdProvider;
  }

  public static WeightViewModelFactoryProvider create(
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<GetPromoBannersUseCase> getPromoBannersUseCaseProvider,
      Provider<BannerTimeChangeThreshold> bannerTimeChangeThresholdProvider) {
    return new WeightViewModelFactoryProvider(trackEventUseCaseProvider, getPromoBannersUseCaseProvider, bannerTimeChangeThresholdProvider);
  }

  public static Function1<CreationExtras, ViewModel> provide(TrackEventUseCase trackEventUseCase,
      GetPromoBannersUseCase getPromoBannersUseCase,
      BannerTimeChangeThreshold bannerTimeChangeThreshold) {
    // checkNotNullFromProvides throws if the module returns null, so the creator map never holds a
    // null function.
    return Preconditions.checkNotNullFromProvides(PromoBannerModule.Companion.provideCreationViewModelFactory(trackEventUseCase, getPromoBannersUseCase, bannerTimeChangeThreshold));
  }

  @Override
  public Function1<CreationExtras, ViewModel> get() {
    // All three providers are called on every get, in argument order, so each call resolves fresh
    // dependencies unless the caller caches the result.
    return provide(trackEventUseCaseProvider.get(), getPromoBannersUseCaseProvider.get(), bannerTimeChangeThresholdProvider.get());
  }
}
