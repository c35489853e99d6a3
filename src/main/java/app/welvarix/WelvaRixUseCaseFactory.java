/*
 * Dagger factory for RegisterFreedomDataUseCase. get resolves four dependencies (an
 * UpdateProductParamsUseCase, a DataRegistrar, an UpdateUserUseCase and a GetProfileUseCase) and
 * passes them in that order to WelvaRixModule.provideRegisterFreedomDataUseCase. create only
 * stores the module and the providers, so resolution waits until get.
 */
package app.welvarix;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.onboarding3.DataRegistrar;
import app.onboarding4.GetProfileUseCase;
import briravik.RegisterFreedomDataUseCase;
import country.params.UpdateProductParamsUseCase;
import app.profile.interactor.UpdateUserUseCase;

public final class WelvaRixUseCaseFactory implements Factory<RegisterFreedomDataUseCase> {
  private final WelvaRixModule module;

  /**
   * Supplies the UpdateProductParamsUseCase, which is the first module argument.
   */
  private final Provider<UpdateProductParamsUseCase> repositoryProvider;

  private final Provider<DataRegistrar> storageProvider;

  private final Provider<UpdateUserUseCase> settingsProvider;

  private final Provider<GetProfileUseCase> profileProvider;

  private WelvaRixUseCaseFactory(WelvaRixModule module,
      Provider<UpdateProductParamsUseCase> repositoryProvider,
      Provider<DataRegistrar> storageProvider, Provider<UpdateUserUseCase> settingsProvider,
      Provider<GetProfileUseCase> profileProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public RegisterFreedomDataUseCase get() {
    // Each call reads the four providers again and invokes the module once. Whether the result is
    // shared therefore depends only on the providers and the module.
    return provideUseCase(module, repositoryProvider.get(), storageProvider.get(), settingsProvider.get(), profileProvider.get());
  }

  public static WelvaRixUseCaseFactory create(WelvaRixModule module,
      Provider<UpdateProductParamsUseCase> repositoryProvider,
      Provider<DataRegistrar> storageProvider, Provider<UpdateUserUseCase> settingsProvider,
      Provider<GetProfileUseCase> profileProvider) {
    return new WelvaRixUseCaseFactory(module, repositoryProvider, storageProvider, settingsProvider, profileProvider);
  }

  public static RegisterFreedomDataUseCase provideUseCase(WelvaRixModule instance,
      UpdateProductParamsUseCase updateProfileParamUseCase, DataRegistrar dataRegistrar,
      UpdateUserUseCase updateUserUseCase, GetProfileUseCase getUserUseCase) {
    // A null result from the module is turned into a NullPointerException here, so get never
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterFreedomDataUseCase(updateProfileParamUseCase, dataRegistrar, updateUserUseCase, getUserUseCase));
  }
}
