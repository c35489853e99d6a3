/*
 * Builds a TrackCycleDayUseCase for Dagger from a CycleEntityRepository, a TrackEventUseCase and a
 * FindDayOfCycleUseCase via the module's provideTrackCycleInfoUseCase. The result is the type
 * InteractorFactory takes through useCaseProvider.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.content2.TrackCycleDayUseCase;
import app.content2.TrackEventUseCase;
import app.cycle3.CycleEntityRepository;
import app.cycle4.FindDayOfCycleUseCase;

public final class UseCaseFactory implements Factory<TrackCycleDayUseCase> {
    private final EditModeModule module;

    /**
     * clientProvider supplies the repository, apiProvider the TrackEventUseCase, and
     * repositoryProvider the FindDayOfCycleUseCase.
     */
    private final Provider<CycleEntityRepository> clientProvider;

    private final Provider<TrackEventUseCase> apiProvider;

    private final Provider<FindDayOfCycleUseCase> repositoryProvider;

    private UseCaseFactory(EditModeModule module, Provider<CycleEntityRepository> clientProvider, Provider<TrackEventUseCase> apiProvider, Provider<FindDayOfCycleUseCase> repositoryProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UseCaseFactory create(EditModeModule module, Provider<CycleEntityRepository> clientProvider, Provider<TrackEventUseCase> apiProvider, Provider<FindDayOfCycleUseCase> repositoryProvider) {
        return new UseCaseFactory(module, clientProvider, apiProvider, repositoryProvider);
    }

    public static TrackCycleDayUseCase provideInstance(EditModeModule module, CycleEntityRepository repository, TrackEventUseCase api, FindDayOfCycleUseCase useCase) {
        // A null from the module becomes an exception here, so it is never passed on.
        return Preconditions.checkNotNullFromProvides(module.provideTrackCycleInfoUseCase(repository, api, useCase));
    }

    @Override
    public TrackCycleDayUseCase get() {
        // Each call reads all three providers in order and asks the module again. No instance is
        // kept between calls.
        return provideInstance(module, clientProvider.get(), apiProvider.get(), repositoryProvider.get());
    }
}
