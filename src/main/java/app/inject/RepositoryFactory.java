/*
 * Builds a ClearMenstrualFlowTagsUseCase for Dagger by passing a TagRepository and a
 * FindDayOfCycleUseCase, both taken from providers, to the module on each get(). The result is the
 * type InteractorFactory takes through loggerProvider.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.analytics2.TagRepository;
import app.cycle4.FindDayOfCycleUseCase;
import app.library.ClearMenstrualFlowTagsUseCase;

public final class RepositoryFactory implements Factory<ClearMenstrualFlowTagsUseCase> {
    private final EditModeModule module;

    /**
     * daoProvider supplies the TagRepository, and connectionProvider supplies the
     * FindDayOfCycleUseCase.
     */
    private final Provider<TagRepository> daoProvider;

    private final Provider<FindDayOfCycleUseCase> connectionProvider;

    private RepositoryFactory(EditModeModule module,
                              Provider<TagRepository> daoProvider,
                              Provider<FindDayOfCycleUseCase> connectionProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
        this.connectionProvider = connectionProvider;
    }

    public static RepositoryFactory create(EditModeModule module,
                                           Provider<TagRepository> daoProvider,
                                           Provider<FindDayOfCycleUseCase> connectionProvider) {
        return new RepositoryFactory(module, daoProvider, connectionProvider);
    }

    public static ClearMenstrualFlowTagsUseCase provideInstance(EditModeModule module,
                                                                TagRepository tagsDao,
                                                                FindDayOfCycleUseCase findDayOfCycleUseCase) {
        // If the module returns null, this throws rather than handing null to InteractorFactory's
        // consumer.
        return Preconditions.checkNotNullFromProvides(module.provideClearMenstrualFlowTagsUseCase(tagsDao, findDayOfCycleUseCase));
    }

    @Override
    public ClearMenstrualFlowTagsUseCase get() {
        // Both providers are read on every call, daoProvider first. Nothing is cached here.
        return provideInstance(module, daoProvider.get(), connectionProvider.get());
    }
}
