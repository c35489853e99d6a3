package app.di.factory;

import analytics.params.SaveParamsAction;

import app.onboarding4.GetProfileUseCase;

import country.params.UpdateProductParamsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies UpdateProductParamsUseCase from GetProfileUseCase and SaveParamsAction. The field
 * dispatcherProvider holds the SaveParamsAction.
 */
public final class ClientFactory implements Factory<UpdateProductParamsUseCase> {
  private final ViewModelModule module;

  private final Provider<GetProfileUseCase> profileProvider;

  private final Provider<SaveParamsAction> dispatcherProvider;

  private ClientFactory(ViewModelModule module, Provider<GetProfileUseCase> profileProvider,
      Provider<SaveParamsAction> dispatcherProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateProductParamsUseCase get() {
    // Both providers are queried on every call, profile first, and before the module method runs.
    return provideClient(module, profileProvider.get(), dispatcherProvider.get());
  }

  public static ClientFactory create(ViewModelModule module,
      Provider<GetProfileUseCase> profileProvider, Provider<SaveParamsAction> dispatcherProvider) {
    return new ClientFactory(module, profileProvider, dispatcherProvider);
  }

  public static UpdateProductParamsUseCase provideClient(ViewModelModule instance,
      GetProfileUseCase getProfileUseCase, SaveParamsAction saveParamsAction) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateProductParamsUseCase(getProfileUseCase, saveParamsAction));
  }
}
