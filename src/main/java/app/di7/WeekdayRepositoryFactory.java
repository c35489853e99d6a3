/*
 * Dagger factory producing a DeleteReminderUseCase. On each get it passes a ChangeListener from
 * its provider to the module's provideUpdateReminderDateUseCase.
 */
package app.di7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.meta.ChangeListener;

import app.reminder.interactor.DeleteReminderUseCase;

public final class WeekdayRepositoryFactory implements Factory<DeleteReminderUseCase> {
    private final MultitimeReminderModule module;
    private final Provider<ChangeListener> dataProvider;

    private WeekdayRepositoryFactory(MultitimeReminderModule module, Provider<ChangeListener> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static WeekdayRepositoryFactory create(MultitimeReminderModule module, Provider<ChangeListener> dataProvider) {
        return new WeekdayRepositoryFactory(module, dataProvider);
    }

    public static DeleteReminderUseCase provide(MultitimeReminderModule module, ChangeListener dataSource) {
        // The use case comes from provideUpdateReminderDateUseCase; a null result is rejected with
        // a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideUpdateReminderDateUseCase(dataSource));
    }

    @Override
    public DeleteReminderUseCase get() {
        // One provider lookup per call; no instance is kept between calls.
        return provide(module, dataProvider.get());
    }
}
