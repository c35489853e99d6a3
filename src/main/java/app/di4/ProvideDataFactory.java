package app.di4;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import analytics.SetParamsTask;

import app.params3.UpdateProfileParamUseCase;
import app.profile.interactor.GetUserUseCase;

/**
 * Supplies the UpdateProfileParamUseCase that CycleSettingsModule builds from a GetUserUseCase and
 * a SetParamsTask.
 */
public final class ProvideDataFactory implements d_2<UpdateProfileParamUseCase> {
  private final CycleSettingsModule module;

  private final j_2<GetUserUseCase> repositoryProvider;

  private final j_2<SetParamsTask> settingsProvider;

  private ProvideDataFactory(CycleSettingsModule module,
      j_2<GetUserUseCase> repositoryProvider,
      j_2<SetParamsTask> settingsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ProvideDataFactory create(CycleSettingsModule module,
      j_2<GetUserUseCase> repositoryProvider, j_2<SetParamsTask> settingsProvider) {
    return new ProvideDataFactory(module, repositoryProvider, settingsProvider);
  }

  /**
   * Both providers are resolved on every call. This factory keeps no instance between calls.
   */
  @Override
  public UpdateProfileParamUseCase get() {
    return proxyProvideProductParamsUseCase(module, repositoryProvider.get(), settingsProvider.get());
  }

  /**
   * Static, so the module method can be called with dependencies already in hand. The module's
   * result is passed to i_2.f before it is returned.
   */
  public static UpdateProfileParamUseCase proxyProvideProductParamsUseCase(CycleSettingsModule instance, GetUserUseCase getUserUseCase, SetParamsTask setParamsTask) {
    return i_2.f(instance.provideProductParamsUseCase(getUserUseCase, setParamsTask));
  }
}
