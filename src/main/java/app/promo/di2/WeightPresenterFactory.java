package app.promo.di2;

import ah0.i_2;
import ah0.j_2;

import banner.check.BannerTimeChangeThreshold;

import app.payments.config.PrefsReader;

/**
 * Builds the banner time-change threshold from preferences. The preference reader is fetched from
 * its provider on every get().
 */
public final class WeightPresenterFactory implements ah0.d_2<BannerTimeChangeThreshold> {
  private final j_2<PrefsReader> prefsReaderProvider;

  private WeightPresenterFactory(j_2<PrefsReader> prefsReaderProvider) {
    this.prefsReaderProvider = prefsReaderProvider;
  }

  public static WeightPresenterFactory create(j_2<PrefsReader> prefsReaderProvider) {
    return new WeightPresenterFactory(prefsReaderProvider);
  }

  /**
   * Static so callers that already hold a PrefsReader can skip the provider.
   */
  public static BannerTimeChangeThreshold provide(PrefsReader prefsReader) {
    return i_2.f(PromoBannerModule.Companion.provideGetPromoBannersChangeTimeUseCase(prefsReader));
  }

  @Override
  public BannerTimeChangeThreshold get() {
    return provide(prefsReaderProvider.get());
  }
}
