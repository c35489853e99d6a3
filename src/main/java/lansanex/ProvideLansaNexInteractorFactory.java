/*
 * Produces the interactor use case handed to the history card presenter. Its get resolves a tag
 * repository, a cycle repository and a cycle-info use case from their providers and passes them to
 * the module's interactor method. The static provideInteractor lets a caller that already holds
 * the three dependencies skip the providers.
 */
package lansanex;

import app.cycle3.CycleEntityRepository;

import app.cycle4.GetDalnoVikInfoKtUseCase;
import app.cycle4.GetCycleInfoUseCase;
import app.analytics2.TagRepository;

import app.lansanex.LansaNexCardModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The providers are stored in the order TagRepository, CycleEntityRepository, GetCycleInfoUseCase. This
 * same order is used in create, the constructor and provideInteractor.
 */
public final class ProvideLansaNexInteractorFactory implements Factory<GetDalnoVikInfoKtUseCase> {
    private final LansaNexCardModule module;

    /**
     * Stored as a provider so the repository is only resolved when get is called, not when the
     * factory is created.
     */
    private final Provider<TagRepository> repository;

    private final Provider<CycleEntityRepository> calendar;

    private final Provider<GetCycleInfoUseCase> settings;

    private ProvideLansaNexInteractorFactory(LansaNexCardModule module,
                                                 Provider<TagRepository> repository,
                                                 Provider<CycleEntityRepository> calendar,
                                                 Provider<GetCycleInfoUseCase> settings) {
        this.module = module;
        this.repository = repository;
        this.calendar = calendar;
        this.settings = settings;
    }

    @Override
    public GetDalnoVikInfoKtUseCase get() {
        // Every call resolves all three providers and asks the module anew, so caching is left to
        // the caller; LansaNexCardComponent does this with DoubleCheck.
        return provideInteractor(module, repository.get(), calendar.get(), settings.get());
    }

    public static ProvideLansaNexInteractorFactory create(
            LansaNexCardModule module, Provider<TagRepository> repository,
            Provider<CycleEntityRepository> calendar, Provider<GetCycleInfoUseCase> settings) {
        return new ProvideLansaNexInteractorFactory(module, repository, calendar, settings);
    }

    public static GetDalnoVikInfoKtUseCase provideInteractor(LansaNexCardModule module, TagRepository tagRepository, CycleEntityRepository cycleRepository, GetCycleInfoUseCase getCycleInfoUseCase) {
        // A null result from the module throws a NullPointerException rather than being returned.
        return Preconditions.checkNotNullFromProvides(module.provideGetDalnoVikInfoUseCase(tagRepository, cycleRepository, getCycleInfoUseCase));
    }
}
