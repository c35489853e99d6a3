/*
 * Dagger factory for DailyTaskInteractor. get fetches a KeyValueStore from the stored provider and
 * hands it, with the module, to provideInteractor, which calls provideDailyTaskInteractor. The
 * module method runs again on every get.
 */
package dailytask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.KeyValueStore;

import app.conception3.DailyTaskInteractor;

public final class DailyTaskInteractorFactory implements Factory<DailyTaskInteractor> {
    private final DailyTaskModule module;
    private final Provider<KeyValueStore> repositoryProvider;

    private DailyTaskInteractorFactory(DailyTaskModule module,
                                                       Provider<KeyValueStore> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * This is the only way to build the factory, since the constructor is private.
     */
    public static DailyTaskInteractorFactory create(DailyTaskModule module,
                                                                    Provider<KeyValueStore> repositoryProvider) {
        return new DailyTaskInteractorFactory(module, repositoryProvider);
    }

    public static DailyTaskInteractor provideInteractor(DailyTaskModule instance,
                                                                        KeyValueStore repository) {
        // checkNotNullFromProvides throws rather than let a null interactor reach the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideDailyTaskInteractor(repository));
    }

    @Override
    public DailyTaskInteractor get() {
        return provideInteractor(module, repositoryProvider.get());
    }
}
