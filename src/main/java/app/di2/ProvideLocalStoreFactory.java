/*
 * Dagger factory that supplies a PromoCodeRepository: get fetches an Application and a
 * KeyValueStore from two providers and passes them to DatabaseModule.providePromoCodeRepository.
 * The static provideLocalStore makes the same call for callers holding both values.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.app.Application;
import app.common.KeyValueStore;
import promo4.PromoCodeRepository;

public final class ProvideLocalStoreFactory implements Factory<PromoCodeRepository> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Yields the KeyValueStore, the second argument to providePromoCodeRepository.
   */
  private final Provider<KeyValueStore> databaseProvider;

  private ProvideLocalStoreFactory(DatabaseModule module,
      Provider<Application> applicationProvider, Provider<KeyValueStore> databaseProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideLocalStoreFactory create(DatabaseModule module,
      Provider<Application> applicationProvider, Provider<KeyValueStore> databaseProvider) {
    return new ProvideLocalStoreFactory(module, applicationProvider, databaseProvider);
  }

  public static PromoCodeRepository provideLocalStore(DatabaseModule instance,
      Application application, KeyValueStore database) {
    // A null repository from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeRepository(application, database));
  }

  @Override
  public PromoCodeRepository get() {
    // Both providers are queried on each call, Application first.
    return provideLocalStore(module, applicationProvider.get(), databaseProvider.get());
  }
}
