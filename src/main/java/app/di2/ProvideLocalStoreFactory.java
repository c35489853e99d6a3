package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import android.app.Application;
import app.common.KeyValueStore;
import promo4.PromoCodeRepository;

/**
 * Supplies the PromoCodeRepository that DatabaseModule.providePromoCodeRepository builds from the
 * Application and a KeyValueStore.
 */
public final class ProvideLocalStoreFactory implements d_2<PromoCodeRepository> {
  private final DatabaseModule module;

  private final j_2<Application> applicationProvider;

  /**
   * Despite the name databaseProvider, this yields a KeyValueStore, not an AppDatabase.
   */
  private final j_2<KeyValueStore> databaseProvider;

  private ProvideLocalStoreFactory(DatabaseModule module,
      j_2<Application> applicationProvider, j_2<KeyValueStore> databaseProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.databaseProvider = databaseProvider;
  }

  public static ProvideLocalStoreFactory create(DatabaseModule module,
      j_2<Application> applicationProvider, j_2<KeyValueStore> databaseProvider) {
    return new ProvideLocalStoreFactory(module, applicationProvider, databaseProvider);
  }

  public static PromoCodeRepository provideLocalStore(DatabaseModule instance,
      Application application, KeyValueStore database) {
    return i_2.f(instance.providePromoCodeRepository(application, database));
  }

  @Override
  public PromoCodeRepository get() {
    // The Application comes before the store, matching the module method's parameter order.
    return provideLocalStore(module, applicationProvider.get(), databaseProvider.get());
  }
}
