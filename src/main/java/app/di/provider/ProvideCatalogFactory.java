/*
 * Dagger factory yielding an UpdateUserUseCase by passing six dependencies to
 * PaywallModule.provideSaveProfileUseCase. The graph builds it through create with one provider
 * per dependency. get() then resolves all six in field order and delegates to the static
 * provideCatalog, which can also be called directly with ready instances. No result is cached, so
 * each get() calls the module again.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.dradario.DradarioHolder;
import app.dradario.ThemeHolder;
import app.content2.TrackEventUseCase;
import app.params3.UpdateProfileParamUseCase;
import app.profile.interactor.SyncPremiumChangedUseCase;
import app.profile.interactor.UpdateUserUseCase;
import app.story.UpdateStoryUseCase;

public final  class ProvideCatalogFactory implements Factory<UpdateUserUseCase> {
  private final PaywallModule module;

  private final Provider<ThemeHolder> productsCache;

  private final Provider<DradarioHolder> pricesCache;

  private final Provider<TrackEventUseCase> clock;

  private final Provider<UpdateStoryUseCase> notifier;

  private final Provider<UpdateProfileParamUseCase> storage;

  private final Provider<SyncPremiumChangedUseCase> policy;

  private ProvideCatalogFactory(PaywallModule module, Provider<ThemeHolder> productsCache,
      Provider<DradarioHolder> pricesCache, Provider<TrackEventUseCase> clock,
      Provider<UpdateStoryUseCase> notifier, Provider<UpdateProfileParamUseCase> storage,
      Provider<SyncPremiumChangedUseCase> policy) {
    this.module = module;
    this.productsCache = productsCache;
    this.pricesCache = pricesCache;
    this.clock = clock;
    this.notifier = notifier;
    this.storage = storage;
    this.policy = policy;
  }

  @Override
  public UpdateUserUseCase get() {
    // Providers are resolved left to right, so one that throws stops get() before the module runs
    // and before later providers are touched.
    return provideCatalog(module, productsCache.get(), pricesCache.get(), clock.get(), notifier.get(), storage.get(), policy.get());
  }

  public static ProvideCatalogFactory create(PaywallModule module,
      Provider<ThemeHolder> productsCache, Provider<DradarioHolder> pricesCache,
      Provider<TrackEventUseCase> clock, Provider<UpdateStoryUseCase> notifier,
      Provider<UpdateProfileParamUseCase> storage, Provider<SyncPremiumChangedUseCase> policy) {
    // create is the only way to build the factory since the constructor is private, and it reads
    // none of the providers.
    return new ProvideCatalogFactory(module, productsCache, pricesCache, clock, notifier, storage, policy);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if provideSaveProfileUseCase
   * returns null; a non-null result is returned as is.
   */
  public static UpdateUserUseCase provideCatalog(PaywallModule instance,
      ThemeHolder productsCache, DradarioHolder pricesCache, TrackEventUseCase clock,
      UpdateStoryUseCase notifier, UpdateProfileParamUseCase storage,
      SyncPremiumChangedUseCase policy) {
    // Order: ThemeHolder, DradarioHolder, TrackEventUseCase, UpdateStoryUseCase,
    // UpdateProfileParamUseCase, SyncPremiumChangedUseCase. Names such as productsCache and
    // pricesCache do not describe these types, so match by type when editing.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveProfileUseCase(productsCache, pricesCache, clock, notifier, storage, policy));
  }
}
