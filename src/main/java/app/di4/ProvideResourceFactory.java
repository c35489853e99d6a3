package app.di4;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.meta.ChangeListener;
import app.reminder.interactor.DeleteReminderUseCase;

/**
 * Supplies DeleteReminderUseCase, built by the module's provideUpdateReminderDateUseCase from a
 * ChangeListener.
 */
public final class ProvideResourceFactory implements d_2<DeleteReminderUseCase> {
  private final CycleSettingsModule module;

  private final j_2<ChangeListener> provider;

  private ProvideResourceFactory(CycleSettingsModule module, j_2<ChangeListener> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideResourceFactory create(CycleSettingsModule module,
      j_2<ChangeListener> provider) {
    return new ProvideResourceFactory(module, provider);
  }

  /**
   * The listener provider is resolved on every call. Nothing is cached in this factory.
   */
  @Override
  public DeleteReminderUseCase get() {
    return proxyProvideUpdateReminderDateUseCase(module, provider.get());
  }

  /**
   * Static form for callers that already hold a ChangeListener.
   */
  public static DeleteReminderUseCase proxyProvideUpdateReminderDateUseCase(
      CycleSettingsModule instance, ChangeListener changeListener) {
    return i_2.f(instance.provideUpdateReminderDateUseCase(changeListener));
  }
}
