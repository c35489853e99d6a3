package dailytask;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.common.KeyValueStore;

import app.conception3.DailyTaskInteractor;

/**
 * Supplies DailyTaskInteractor built by DailyTaskModule from a KeyValueStore; keeps no instance,
 * so every get() builds again.
 */
public final class DailyTaskInteractorFactory implements d_2<DailyTaskInteractor> {
    private final DailyTaskModule module;
    private final j_2<KeyValueStore> repositoryProvider;

    private DailyTaskInteractorFactory(DailyTaskModule module,
                                                       j_2<KeyValueStore> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static DailyTaskInteractorFactory create(DailyTaskModule module,
                                                                    j_2<KeyValueStore> repositoryProvider) {
        return new DailyTaskInteractorFactory(module, repositoryProvider);
    }

    /**
     * Static, so it can be used without a factory instance once the store is resolved.
     */
    public static DailyTaskInteractor provideInteractor(DailyTaskModule instance,
                                                                        KeyValueStore repository) {
        return i_2.f(instance.provideDailyTaskInteractor(repository));
    }

    @Override
    public DailyTaskInteractor get() {
        return provideInteractor(module, repositoryProvider.get());
    }
}
