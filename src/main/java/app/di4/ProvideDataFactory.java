/*
 * Produces an UpdateProfileParamUseCase for injection: on each get it takes a GetUserUseCase and a
 * SetParamsTask from the two providers and passes both to the module's
 * provideProductParamsUseCase. The call goes through the static proxy, which also serves callers
 * that already hold both dependencies.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import analytics.SetParamsTask;

import app.params3.UpdateProfileParamUseCase;
import app.profile.interactor.GetUserUseCase;

public final class ProvideDataFactory implements Factory<UpdateProfileParamUseCase> {
  private final CycleSettingsModule module;

  /**
   * Supplies the GetUserUseCase, the module method's first argument; settingsProvider supplies the
   * second, the SetParamsTask.
   */
  private final Provider<GetUserUseCase> repositoryProvider;

  private final Provider<SetParamsTask> settingsProvider;

  private ProvideDataFactory(CycleSettingsModule module,
      Provider<GetUserUseCase> repositoryProvider,
      Provider<SetParamsTask> settingsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ProvideDataFactory create(CycleSettingsModule module,
      Provider<GetUserUseCase> repositoryProvider, Provider<SetParamsTask> settingsProvider) {
    return new ProvideDataFactory(module, repositoryProvider, settingsProvider);
  }

  @Override
  public UpdateProfileParamUseCase get() {
    // Both providers are queried on every call, so nothing is cached at this level, and a null
    // from the module fails in the proxy.
    return proxyProvideProductParamsUseCase(module, repositoryProvider.get(), settingsProvider.get());
  }

  /**
   * Static, so the module method can be called with dependencies already in hand. The module's
   * result is passed to Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static UpdateProfileParamUseCase proxyProvideProductParamsUseCase(CycleSettingsModule instance, GetUserUseCase getUserUseCase, SetParamsTask setParamsTask) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductParamsUseCase(getUserUseCase, setParamsTask));
  }
}
