package app.welvarix;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.onboarding3.DataRegistrar;
import app.onboarding4.GetProfileUseCase;
import briravik.RegisterFreedomDataUseCase;
import country.params.UpdateProductParamsUseCase;
import app.profile.interactor.UpdateUserUseCase;

/**
 * Supplies RegisterFreedomDataUseCase, but the field names do not match their types.
 * repositoryProvider holds the profile-param updater, storageProvider the DataRegistrar,
 * settingsProvider the user updater and profileProvider the user getter.
 */
public final class WelvaRixUseCaseFactory implements d_2<RegisterFreedomDataUseCase> {
  private final WelvaRixModule module;

  private final j_2<UpdateProductParamsUseCase> repositoryProvider;

  private final j_2<DataRegistrar> storageProvider;

  private final j_2<UpdateUserUseCase> settingsProvider;

  private final j_2<GetProfileUseCase> profileProvider;

  private WelvaRixUseCaseFactory(WelvaRixModule module,
      j_2<UpdateProductParamsUseCase> repositoryProvider,
      j_2<DataRegistrar> storageProvider, j_2<UpdateUserUseCase> settingsProvider,
      j_2<GetProfileUseCase> profileProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public RegisterFreedomDataUseCase get() {
    return provideUseCase(module, repositoryProvider.get(), storageProvider.get(), settingsProvider.get(), profileProvider.get());
  }

  public static WelvaRixUseCaseFactory create(WelvaRixModule module,
      j_2<UpdateProductParamsUseCase> repositoryProvider,
      j_2<DataRegistrar> storageProvider, j_2<UpdateUserUseCase> settingsProvider,
      j_2<GetProfileUseCase> profileProvider) {
    return new WelvaRixUseCaseFactory(module, repositoryProvider, storageProvider, settingsProvider, profileProvider);
  }

  /**
   * Argument order follows the module method. The four types are distinct, so a swap in create()
   * is caught at compile time.
   */
  public static RegisterFreedomDataUseCase provideUseCase(WelvaRixModule instance,
      UpdateProductParamsUseCase updateProfileParamUseCase, DataRegistrar dataRegistrar,
      UpdateUserUseCase updateUserUseCase, GetProfileUseCase getUserUseCase) {
    return i_2.f(instance.provideRegisterFreedomDataUseCase(updateProfileParamUseCase, dataRegistrar, updateUserUseCase, getUserUseCase));
  }
}
