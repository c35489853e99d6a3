package app.promo.di2;

import ah0.i_2;
import ah0.j_2;

import app.content2.TrackEventUseCase;

import androidx.lifecycle.ViewModel;

import banner.check.BannerTimeChangeThreshold;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.promo.GetPromoBannersUseCase;

/**
 * Supplies the creator for the promo banner view model, built from three dependencies. Each
 * dependency comes from its own provider.
 */
public final class WeightViewModelFactoryProvider implements ah0.d_2<Function1<CreationExtras, ViewModel>> {
  private final j_2<TrackEventUseCase> trackEventUseCaseProvider;

  private final j_2<GetPromoBannersUseCase> getPromoBannersUseCaseProvider;

  private final j_2<BannerTimeChangeThreshold> bannerTimeChangeThresholdProvider;

  private WeightViewModelFactoryProvider(j_2<TrackEventUseCase> trackEventUseCaseProvider,
      j_2<GetPromoBannersUseCase> getPromoBannersUseCaseProvider,
      j_2<BannerTimeChangeThreshold> bannerTimeChangeThresholdProvider) {
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.getPromoBannersUseCaseProvider = getPromoBannersUseCaseProvider;
    this.bannerTimeChangeThresholdProvider = bannerTimeChangeThresholdProvider;
  }

  public static WeightViewModelFactoryProvider create(
      j_2<TrackEventUseCase> trackEventUseCaseProvider,
      j_2<GetPromoBannersUseCase> getPromoBannersUseCaseProvider,
      j_2<BannerTimeChangeThreshold> bannerTimeChangeThresholdProvider) {
    return new WeightViewModelFactoryProvider(trackEventUseCaseProvider, getPromoBannersUseCaseProvider, bannerTimeChangeThresholdProvider);
  }

  /**
   * Static so callers holding the three dependencies can build the creator directly. The arguments
   * are passed to PromoBannerModule unchanged.
   */
  public static Function1<CreationExtras, ViewModel> provide(TrackEventUseCase trackEventUseCase,
      GetPromoBannersUseCase getPromoBannersUseCase,
      BannerTimeChangeThreshold bannerTimeChangeThreshold) {
    return i_2.f(PromoBannerModule.Companion.provideCreationViewModelFactory(trackEventUseCase, getPromoBannersUseCase, bannerTimeChangeThreshold));
  }

  @Override
  public Function1<CreationExtras, ViewModel> get() {
    // All three providers are queried on every get(), left to right. Nothing here caches the
    // result.
    return provide(trackEventUseCaseProvider.get(), getPromoBannersUseCaseProvider.get(), bannerTimeChangeThresholdProvider.get());
  }
}
