/*
 * Creates a DeleteReminderUseCase by handing the ChangeListener from its provider to the module's
 * provideUpdateReminderDateUseCase. get and the static proxy make the same call, the proxy for a
 * listener already at hand.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.meta.ChangeListener;
import app.reminder.interactor.DeleteReminderUseCase;

public final class ProvideResourceFactory implements Factory<DeleteReminderUseCase> {
  private final CycleSettingsModule module;

  private final Provider<ChangeListener> provider;

  private ProvideResourceFactory(CycleSettingsModule module, Provider<ChangeListener> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideResourceFactory create(CycleSettingsModule module,
      Provider<ChangeListener> provider) {
    return new ProvideResourceFactory(module, provider);
  }

  @Override
  public DeleteReminderUseCase get() {
    // The listener is fetched anew on every get, and the module's result is checked for null
    // before it is returned.
    return proxyProvideUpdateReminderDateUseCase(module, provider.get());
  }

  public static DeleteReminderUseCase proxyProvideUpdateReminderDateUseCase(
      CycleSettingsModule instance, ChangeListener changeListener) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateReminderDateUseCase(changeListener));
  }
}
