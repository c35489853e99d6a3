package app.inject;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.analytics2.TagRepository;
import app.cycle4.FindDayOfCycleUseCase;
import app.library.ClearMenstrualFlowTagsUseCase;

/**
 * Produces ClearMenstrualFlowTagsUseCase from a TagRepository and a FindDayOfCycleUseCase.
 * InteractorFactory takes the result as its last dependency.
 */
public final class RepositoryFactory implements d_2<ClearMenstrualFlowTagsUseCase> {
    private final EditModeModule module;

    private final j_2<TagRepository> daoProvider;

    private final j_2<FindDayOfCycleUseCase> connectionProvider;

    private RepositoryFactory(EditModeModule module,
                              j_2<TagRepository> daoProvider,
                              j_2<FindDayOfCycleUseCase> connectionProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
        this.connectionProvider = connectionProvider;
    }

    public static RepositoryFactory create(EditModeModule module,
                                           j_2<TagRepository> daoProvider,
                                           j_2<FindDayOfCycleUseCase> connectionProvider) {
        return new RepositoryFactory(module, daoProvider, connectionProvider);
    }

    public static ClearMenstrualFlowTagsUseCase provideInstance(EditModeModule module,
                                                                TagRepository tagsDao,
                                                                FindDayOfCycleUseCase findDayOfCycleUseCase) {
        return i_2.f(module.provideClearMenstrualFlowTagsUseCase(tagsDao, findDayOfCycleUseCase));
    }

    @Override
    public ClearMenstrualFlowTagsUseCase get() {
        // Both dependencies are fetched again on every call; nothing is kept here.
        return provideInstance(module, daoProvider.get(), connectionProvider.get());
    }
}
