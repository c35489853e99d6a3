/*
 * Produces a DeleteReminderUseCase. get draws one ChangeListener from its provider on every call
 * and passes it through the static provideMapper to the module's provideUpdateReminderDateUseCase.
 */
package app.dradario.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.meta.ChangeListener;
import app.reminder.interactor.DeleteReminderUseCase;

public final class MapperFactory implements Factory<DeleteReminderUseCase> {
    private final DradarioReminderModule module;

    private final Provider<ChangeListener> sourceProvider;

    private MapperFactory(DradarioReminderModule module,
            Provider<ChangeListener> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public DeleteReminderUseCase get() {
        return provideMapper(module, sourceProvider.get());
    }

    public static MapperFactory create(DradarioReminderModule module,
            Provider<ChangeListener> sourceProvider) {
        return new MapperFactory(module, sourceProvider);
    }

    public static DeleteReminderUseCase provideMapper(DradarioReminderModule instance,
            ChangeListener source) {
        // Whatever provideUpdateReminderDateUseCase returns is handed out as the
        // DeleteReminderUseCase. A null result raises NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(instance.provideUpdateReminderDateUseCase(source));
    }
}
