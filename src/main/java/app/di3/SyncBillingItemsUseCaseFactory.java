/*
 * Builds a SyncBillingItemsUseCase through AppModule.provideSyncBillingItemsUseCase from seven
 * inputs: an app.billing2 BillingRepository, a KeyValueStore, an app.billing3 BillingRepository, a
 * GetUserUseCase, a TrackEventUseCase, a CardsMapper and a CardsUseCase. Two of these are products
 * of other factories here: ActivityNavigatorFactory supplies the app.billing3 repository and
 * CardsUseCaseFactory supplies the CardsUseCase. get() resolves all seven in that order and
 * forwards them to the static provideInstance. RootPresenterFactory takes the result as a
 * dependency.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.billing2.BillingRepository;
import app.cards.CardsMapper;
import app.cards.CardsUseCase;
import app.cards.SyncBillingItemsUseCase;
import app.common.KeyValueStore;
import app.content2.TrackEventUseCase;
import app.profile.interactor.GetUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncBillingItemsUseCaseFactory implements Factory<SyncBillingItemsUseCase> {
  private final AppModule module;

  /**
   * This is the imported app.billing2 repository; the app.billing3 one below is written fully
   * qualified so the two stay apart.
   */
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  /**
   * This field has the same simple name as the one above but a different package, so swapping the
   * two causes a compile error.
   */
  private final Provider<app.billing3.BillingRepository> billing3RepositoryProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<CardsMapper> cardsMapperProvider;

  /**
   * CardsUseCaseFactory also builds CardsUseCase from an app.billing2 BillingRepository and a
   * CardsMapper, so this use case and its CardsUseCase share those objects only if their providers
   * return shared instances.
   */
  private final Provider<CardsUseCase> cardsUseCaseProvider;

  private SyncBillingItemsUseCaseFactory(AppModule module, Provider<BillingRepository> billingRepositoryProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<app.billing3.BillingRepository> billing3RepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<CardsMapper> cardsMapperProvider, Provider<CardsUseCase> cardsUseCaseProvider) {
    this.module = module;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.billing3RepositoryProvider = billing3RepositoryProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.cardsMapperProvider = cardsMapperProvider;
    this.cardsUseCaseProvider = cardsUseCaseProvider;
  }

  public static SyncBillingItemsUseCaseFactory create(AppModule module,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<app.billing3.BillingRepository> billing3RepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<CardsMapper> cardsMapperProvider, Provider<CardsUseCase> cardsUseCaseProvider) {
    return new SyncBillingItemsUseCaseFactory(module, billingRepositoryProvider, keyValueStoreProvider, billing3RepositoryProvider, getUserUseCaseProvider, trackEventUseCaseProvider, cardsMapperProvider, cardsUseCaseProvider);
  }

  public static SyncBillingItemsUseCase provideInstance(AppModule module,
      BillingRepository billingRepository, KeyValueStore keyValueStore,
      app.billing3.BillingRepository billing3Repository, GetUserUseCase getUserUseCase,
      TrackEventUseCase trackEventUseCase, CardsMapper cardsMapper, CardsUseCase cardsUseCase) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSyncBillingItemsUseCase(billingRepository, keyValueStore, billing3Repository, getUserUseCase, trackEventUseCase, cardsMapper, cardsUseCase));
  }

  @Override
  public SyncBillingItemsUseCase get() {
    // Left-to-right evaluation resolves the app.billing2 repository before the app.billing3 one,
    // and the CardsUseCase last.
    return provideInstance(module, billingRepositoryProvider.get(), keyValueStoreProvider.get(), billing3RepositoryProvider.get(), getUserUseCaseProvider.get(), trackEventUseCaseProvider.get(), cardsMapperProvider.get(), cardsUseCaseProvider.get());
  }
}
