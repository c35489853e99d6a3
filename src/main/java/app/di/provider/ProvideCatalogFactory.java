package app.di.provider;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.dradario.DradarioHolder;
import app.dradario.ThemeHolder;
import app.content2.TrackEventUseCase;
import app.params3.UpdateProfileParamUseCase;
import app.profile.interactor.SyncPremiumChangedUseCase;
import app.profile.interactor.UpdateUserUseCase;
import app.story.UpdateStoryUseCase;

/**
 * Supplies an UpdateUserUseCase, built by the module's provideSaveProfileUseCase from six inputs.
 */
public final  class ProvideCatalogFactory implements d_2<UpdateUserUseCase> {
  private final PaywallModule module;

  private final j_2<ThemeHolder> productsCache;

  private final j_2<DradarioHolder> pricesCache;

  private final j_2<TrackEventUseCase> clock;

  private final j_2<UpdateStoryUseCase> notifier;

  private final j_2<UpdateProfileParamUseCase> storage;

  private final j_2<SyncPremiumChangedUseCase> policy;

  private ProvideCatalogFactory(PaywallModule module, j_2<ThemeHolder> productsCache,
      j_2<DradarioHolder> pricesCache, j_2<TrackEventUseCase> clock,
      j_2<UpdateStoryUseCase> notifier, j_2<UpdateProfileParamUseCase> storage,
      j_2<SyncPremiumChangedUseCase> policy) {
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
    // Every provider is read on each get() before the module call, and nothing is kept between
    // calls.
    return provideCatalog(module, productsCache.get(), pricesCache.get(), clock.get(), notifier.get(), storage.get(), policy.get());
  }

  public static ProvideCatalogFactory create(PaywallModule module,
      j_2<ThemeHolder> productsCache, j_2<DradarioHolder> pricesCache,
      j_2<TrackEventUseCase> clock, j_2<UpdateStoryUseCase> notifier,
      j_2<UpdateProfileParamUseCase> storage, j_2<SyncPremiumChangedUseCase> policy) {
    return new ProvideCatalogFactory(module, productsCache, pricesCache, clock, notifier, storage, policy);
  }

  public static UpdateUserUseCase provideCatalog(PaywallModule instance,
      ThemeHolder productsCache, DradarioHolder pricesCache, TrackEventUseCase clock,
      UpdateStoryUseCase notifier, UpdateProfileParamUseCase storage,
      SyncPremiumChangedUseCase policy) {
    // Order: ThemeHolder, DradarioHolder, TrackEventUseCase, UpdateStoryUseCase,
    // UpdateProfileParamUseCase, SyncPremiumChangedUseCase. Names such as productsCache and
    // pricesCache do not describe these types, so match by type when editing.
    return i_2.f(instance.provideSaveProfileUseCase(productsCache, pricesCache, clock, notifier, storage, policy));
  }
}
