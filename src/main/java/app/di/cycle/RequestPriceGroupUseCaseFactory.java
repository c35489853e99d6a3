/*
 * Produces RequestPriceGroupUseCase for Dagger from five dependencies via
 * CycleModule.provideRequestPriceGroupUseCase. get() resolves them left to right, from
 * TrackEventUseCase to KeyValueStore, and the static proxy rejects a null module result.
 * CalculationPresenterFactory in this package takes a provider of the type built here. The
 * PricingGroupProvider argument has the type that PricingGroupProviderFactory builds.
 */
package app.di.cycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.KeyValueStore;
import app.content2.TrackEventUseCase;
import app.dradario.PricingGroupProvider;
import app.profile.interactor.GetUserUseCase;
import app.profile.interactor.RequestPriceGroupUseCase;
import app.profile.interactor.UpdateUserUseCase;

public final class RequestPriceGroupUseCaseFactory implements Factory<RequestPriceGroupUseCase> {
  private final CycleModule module;

  private final Provider<TrackEventUseCase> trackEventUseCase;

  private final Provider<GetUserUseCase> getUserUseCase;

  private final Provider<UpdateUserUseCase> updateUserUseCase;

  /**
   * Holds a Provider of PricingGroupProvider, and get() unwraps it once per call.
   */
  private final Provider<PricingGroupProvider> pricingGroupProvider;

  private final Provider<KeyValueStore> keyValueStore;

  /**
   * Unlike the others, the fifth parameter has no Provider suffix in its name, but it is still a
   * Provider.
   */
  private RequestPriceGroupUseCaseFactory(CycleModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<PricingGroupProvider> pricingGroupProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.trackEventUseCase = trackEventUseCaseProvider;
    this.getUserUseCase = getUserUseCaseProvider;
    this.updateUserUseCase = updateUserUseCaseProvider;
    this.pricingGroupProvider = pricingGroupProvider;
    this.keyValueStore = keyValueStoreProvider;
  }

  public static RequestPriceGroupUseCaseFactory create(CycleModule module,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<PricingGroupProvider> pricingGroupProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new RequestPriceGroupUseCaseFactory(module, trackEventUseCaseProvider, getUserUseCaseProvider, updateUserUseCaseProvider, pricingGroupProvider, keyValueStoreProvider);
  }

  /**
   * The argument order must match provideRequestPriceGroupUseCase. getUserUseCase and
   * updateUserUseCase sit next to each other but differ in type, so a swap would not compile.
   */
  public static RequestPriceGroupUseCase proxyProvideRequestPriceGroupUseCase(CycleModule instance,
      TrackEventUseCase trackEventUseCase, GetUserUseCase getUserUseCase,
      UpdateUserUseCase updateUserUseCase, PricingGroupProvider pricingGroupProvider,
      KeyValueStore keyValueStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestPriceGroupUseCase(trackEventUseCase, getUserUseCase, updateUserUseCase, pricingGroupProvider, keyValueStore));
  }

  @Override
  public RequestPriceGroupUseCase get() {
    // Example: each call makes exactly five provider calls and one module call.
    return proxyProvideRequestPriceGroupUseCase(module, trackEventUseCase.get(), getUserUseCase.get(), updateUserUseCase.get(), pricingGroupProvider.get(), keyValueStore.get());
  }
}
