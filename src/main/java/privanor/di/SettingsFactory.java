/*
 * Dagger factory that yields a DeleteReminderUseCase. On each get() it fetches a ChangeListener
 * from its provider and calls PillModule.provideUpdateReminderDateUseCase with it. Instances come
 * from create, the result is not cached, and a null from the module throws in
 * Preconditions.checkNotNullFromProvides.
 */
package privanor.di;

import app.meta.ChangeListener;
import app.reminder.interactor.DeleteReminderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SettingsFactory implements Factory<DeleteReminderUseCase> {
    private final PillModule module;

    private final Provider<ChangeListener> changeListenerProvider;

    private SettingsFactory(PillModule module,
            Provider<ChangeListener> changeListenerProvider) {
        this.module = module;
        this.changeListenerProvider = changeListenerProvider;
    }

    @Override
    public DeleteReminderUseCase get() {
        return provideSettings(module, changeListenerProvider.get());
    }

    public static SettingsFactory create(PillModule module,
            Provider<ChangeListener> changeListenerProvider) {
        return new SettingsFactory(module, changeListenerProvider);
    }

    /**
     * Static entry point that skips the provider, so callers pass the ChangeListener themselves.
     */
    public static DeleteReminderUseCase provideSettings(PillModule module,
            ChangeListener changeListener) {
        return Preconditions.checkNotNullFromProvides(module.provideUpdateReminderDateUseCase(changeListener));
    }
}
