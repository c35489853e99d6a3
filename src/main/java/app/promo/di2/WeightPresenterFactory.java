/*
 * Supplies a BannerTimeChangeThreshold built from a PrefsReader by PromoBannerModule. On every
 * call, get pulls a PrefsReader from the provider and passes it to provide. Nothing is cached
 * here, so each get calls the module again.
 */
package app.promo.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import banner.check.BannerTimeChangeThreshold;

import app.payments.config.PrefsReader;

public final class WeightPresenterFactory implements Factory<BannerTimeChangeThreshold> {
  private final Provider<PrefsReader> prefsReaderProvider;

  private WeightPresenterFactory(Provider<PrefsReader> prefsReaderProvider) {
    this.prefsReaderProvider = prefsReaderProvider;
  }

  public static WeightPresenterFactory create(Provider<PrefsReader> prefsReaderProvider) {
    return new WeightPresenterFactory(prefsReaderProvider);
  }

  public static BannerTimeChangeThreshold provide(PrefsReader prefsReader) {
    // checkNotNullFromProvides throws if the module method returns null, so a null threshold never
    // reaches callers.
    return Preconditions.checkNotNullFromProvides(PromoBannerModule.Companion.provideGetPromoBannersChangeTimeUseCase(prefsReader));
  }

  @Override
  public BannerTimeChangeThreshold get() {
    return provide(prefsReaderProvider.get());
  }
}
