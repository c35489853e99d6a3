package di.factories;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.meta.ReminderRepository;
import app.reminder3.CreatePCOSReminderUseCase;

public final class ModuleProvideFactory implements d_2<CreatePCOSReminderUseCase> {
  private final TrackCycleFlowModule module;

  private final j_2<ReminderRepository> repositoryProvider;

  private ModuleProvideFactory(
      TrackCycleFlowModule module, j_2<ReminderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call asks the provider for a repository and the module for a use case again. Nothing is
   * cached in this class.
   */
  @Override
  public CreatePCOSReminderUseCase get() {
    return provideValue(module, repositoryProvider.get());
  }

  /**
   * The constructor is private, so create is the only way to build this factory.
   */
  public static ModuleProvideFactory create(
      TrackCycleFlowModule module, j_2<ReminderRepository> repositoryProvider) {
    return new ModuleProvideFactory(module, repositoryProvider);
  }

  public static CreatePCOSReminderUseCase provideValue(
      TrackCycleFlowModule instance, ReminderRepository repository) {
    return i_2.f(instance.provideCreatePcosReminderUseCase(repository));
  }
}
