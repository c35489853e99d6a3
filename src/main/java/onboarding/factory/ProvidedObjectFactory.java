/*
 * Provides CreatePCOSReminderUseCase for dagger by resolving a ReminderRepository and passing it
 * to OnboardingModule.providePcosReminderUseCase; a null result throws in provideInstance.
 * OnBoardingTrackCycleFlowPresenterFactory takes this type through its statusProvider.
 */
package onboarding.factory;

import app.reminder3.CreatePCOSReminderUseCase;

import app.meta.ReminderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvidedObjectFactory implements Factory<CreatePCOSReminderUseCase> {
  private final OnboardingModule module;

  private final Provider<ReminderRepository> dependencyProvider;

  private ProvidedObjectFactory(OnboardingModule module,
      Provider<ReminderRepository> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static ProvidedObjectFactory create(OnboardingModule module,
      Provider<ReminderRepository> dependencyProvider) {
    return new ProvidedObjectFactory(module, dependencyProvider);
  }

  public static CreatePCOSReminderUseCase provideInstance(OnboardingModule module,
      ReminderRepository reminderRepository) {
    return Preconditions.checkNotNullFromProvides(module.providePcosReminderUseCase(reminderRepository));
  }

  @Override
  public CreatePCOSReminderUseCase get() {
    // Nothing is cached here, so every call resolves the repository and calls the module again.
    return provideInstance(module, dependencyProvider.get());
  }
}
