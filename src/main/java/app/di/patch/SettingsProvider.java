/*
 * Dagger factory that builds a DeleteReminderUseCase from a ChangeListener through
 * PatchReminderModule.provideSettings, fetching the listener on each get() and caching nothing
 * itself.
 */
package app.di.patch;

import app.meta.ChangeListener;

import app.reminder.interactor.DeleteReminderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SettingsProvider implements Factory<DeleteReminderUseCase> {
  private final PatchReminderModule module;

  /**
   * In PatchReminderComponent this provider reads AppComponent.getArticleService() on every call.
   */
  private final Provider<ChangeListener> settingsProvider;

  private SettingsProvider(PatchReminderModule module,
      Provider<ChangeListener> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DeleteReminderUseCase get() {
    return provideSettings(module, settingsProvider.get());
  }

  public static SettingsProvider create(PatchReminderModule module,
      Provider<ChangeListener> settingsProvider) {
    return new SettingsProvider(module, settingsProvider);
  }

  /**
   * Static form; a null from provideSettings throws NullPointerException in
   * checkNotNullFromProvides.
   */
  public static DeleteReminderUseCase provideSettings(PatchReminderModule instance,
      ChangeListener changeListener) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettings(changeListener));
  }
}
