/*
 * Supplies CreatePCOSReminderUseCase instances by asking TrackCycleFlowModule to build one from a
 * ReminderRepository. create stores the module and the repository provider. Each get call pulls a
 * repository from that provider and passes it through provideValue, which callers can also use
 * directly.
 */
package di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.meta.ReminderRepository;
import app.reminder3.CreatePCOSReminderUseCase;

public final class ModuleProvideFactory implements Factory<CreatePCOSReminderUseCase> {
  private final TrackCycleFlowModule module;

  private final Provider<ReminderRepository> repositoryProvider;

  private ModuleProvideFactory(
      TrackCycleFlowModule module, Provider<ReminderRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreatePCOSReminderUseCase get() {
    return provideValue(module, repositoryProvider.get());
  }

  public static ModuleProvideFactory create(
      TrackCycleFlowModule module, Provider<ReminderRepository> repositoryProvider) {
    return new ModuleProvideFactory(module, repositoryProvider);
  }

  public static CreatePCOSReminderUseCase provideValue(
      TrackCycleFlowModule instance, ReminderRepository repository) {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideCreatePcosReminderUseCase(repository));
  }
}
