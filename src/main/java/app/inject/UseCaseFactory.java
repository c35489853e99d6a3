package app.inject;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.content2.TrackCycleDayUseCase;
import app.content2.TrackEventUseCase;
import app.cycle3.CycleEntityRepository;
import app.cycle4.FindDayOfCycleUseCase;

/**
 * Produces TrackCycleDayUseCase, which InteractorFactory takes. Its TrackEventUseCase is the same
 * type that EditModePresenterFactory, InteractorFactory and ControllerFactory also take.
 */
public final class UseCaseFactory implements d_2<TrackCycleDayUseCase> {
    private final EditModeModule module;

    private final j_2<CycleEntityRepository> clientProvider;

    private final j_2<TrackEventUseCase> apiProvider;

    private final j_2<FindDayOfCycleUseCase> repositoryProvider;

    private UseCaseFactory(EditModeModule module, j_2<CycleEntityRepository> clientProvider, j_2<TrackEventUseCase> apiProvider, j_2<FindDayOfCycleUseCase> repositoryProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UseCaseFactory create(EditModeModule module, j_2<CycleEntityRepository> clientProvider, j_2<TrackEventUseCase> apiProvider, j_2<FindDayOfCycleUseCase> repositoryProvider) {
        return new UseCaseFactory(module, clientProvider, apiProvider, repositoryProvider);
    }

    /**
     * The module method is provideTrackCycleInfoUseCase; the result is typed TrackCycleDayUseCase.
     */
    public static TrackCycleDayUseCase provideInstance(EditModeModule module, CycleEntityRepository repository, TrackEventUseCase api, FindDayOfCycleUseCase useCase) {
        return i_2.f(module.provideTrackCycleInfoUseCase(repository, api, useCase));
    }

    @Override
    public TrackCycleDayUseCase get() {
        return provideInstance(module, clientProvider.get(), apiProvider.get(), repositoryProvider.get());
    }
}
