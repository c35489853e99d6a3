/*
 * Builds an UpdateProfileParamUseCase by resolving a GetUserUseCase and a SetParamsTask from their
 * providers and passing both to ViewModelModule.provideUpdateProductParamsUseCase. The constructor
 * is private, so create() is the only way to get an instance, and provideClient() runs the same
 * module call on values already resolved.
 */
package app.di.factory;

import analytics.SetParamsTask;

import app.profile.interactor.GetUserUseCase;

import app.params3.UpdateProfileParamUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies UpdateProfileParamUseCase from GetUserUseCase and SetParamsTask. The field
 * dispatcherProvider holds the SetParamsTask.
 */
public final class ClientFactory implements Factory<UpdateProfileParamUseCase> {
  private final ViewModelModule module;

  private final Provider<GetUserUseCase> profileProvider;

  private final Provider<SetParamsTask> dispatcherProvider;

  private ClientFactory(ViewModelModule module, Provider<GetUserUseCase> profileProvider,
      Provider<SetParamsTask> dispatcherProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateProfileParamUseCase get() {
    // This factory caches nothing and resolves both providers again on every call, profile first.
    // DaggerAppComponent wraps it in DoubleCheck to keep one instance.
    return provideClient(module, profileProvider.get(), dispatcherProvider.get());
  }

  public static ClientFactory create(ViewModelModule module,
      Provider<GetUserUseCase> profileProvider, Provider<SetParamsTask> dispatcherProvider) {
    return new ClientFactory(module, profileProvider, dispatcherProvider);
  }

  public static UpdateProfileParamUseCase provideClient(ViewModelModule instance,
      GetUserUseCase getProfileUseCase, SetParamsTask saveParamsAction) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so get()
    // never hands null to a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateProductParamsUseCase(getProfileUseCase, saveParamsAction));
  }
}
