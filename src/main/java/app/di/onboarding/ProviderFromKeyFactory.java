/*
 * Single-dependency Dagger factory: get resolves the PurchaseStore from providerFromKey and passes
 * it through the static provideFromKey to the module. This PurchaseStore comes from the
 * subscription package, not the app.billing2.PurchaseStore that the other factories here take.
 */
package app.di.onboarding;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import subscription.PurchaseStore;

import app.feature.PriroTecPurchaseCheck;

/**
 * Binds PriroTecPurchaseCheck to OnBoardingModule.provideIsValleZaRUAvailableUseCase, which
 * takes only a PurchaseStore.
 */
public final class ProviderFromKeyFactory implements dagger.internal.Factory<PriroTecPurchaseCheck> {
  private final OnBoardingModule component;

  private final Provider<PurchaseStore> providerFromKey;

  private ProviderFromKeyFactory(OnBoardingModule component,
      Provider<PurchaseStore> providerFromKey) {
    this.component = component;
    this.providerFromKey = providerFromKey;
  }

  public static ProviderFromKeyFactory create(OnBoardingModule component,
      Provider<PurchaseStore> providerFromKey) {
    return new ProviderFromKeyFactory(component, providerFromKey);
  }

  public static PriroTecPurchaseCheck provideFromKey(OnBoardingModule component,
      PurchaseStore providerFromKey) {
    // A null from the module throws a NullPointerException here, and each get goes back to the
    // module because nothing is cached.
    return Preconditions.checkNotNullFromProvides(component.provideIsValleZaRUAvailableUseCase(providerFromKey));
  }

  @Override
  public PriroTecPurchaseCheck get() {
    return provideFromKey(component, providerFromKey.get());
  }
}
