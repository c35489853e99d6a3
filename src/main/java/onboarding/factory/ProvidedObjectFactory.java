package onboarding.factory;

import app.reminder3.CreatePCOSReminderUseCase;

import app.meta.ReminderRepository;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

public final class ProvidedObjectFactory implements d_2<CreatePCOSReminderUseCase> {
  private final OnboardingModule module;

  private final j_2<ReminderRepository> dependencyProvider;

  private ProvidedObjectFactory(OnboardingModule module,
      j_2<ReminderRepository> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static ProvidedObjectFactory create(OnboardingModule module,
      j_2<ReminderRepository> dependencyProvider) {
    return new ProvidedObjectFactory(module, dependencyProvider);
  }

  /**
   * Static so the module call can be made without building a factory.
   */
  public static CreatePCOSReminderUseCase provideInstance(OnboardingModule module,
      ReminderRepository reminderRepository) {
    return i_2.f(module.providePcosReminderUseCase(reminderRepository));
  }

  @Override
  public CreatePCOSReminderUseCase get() {
    return provideInstance(module, dependencyProvider.get());
  }
}
