/*
 * Produces a GetCurrentBasalTemperatureUseCase by giving a BasalTemperatureRepository to
 * SelfCareModule. create only stores the module and the repository provider; each get pulls a
 * repository and routes it through provideActivityTracker, which can also be called directly with
 * a repository in hand.
 */
package app.di.selfcare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.deeplinks.BasalTemperatureRepository;
import zalvotia.GetCurrentBasalTemperatureUseCase;

public final class ActivityTrackerFactory implements Factory<GetCurrentBasalTemperatureUseCase> {
    private final SelfCareModule module;
    private final Provider<BasalTemperatureRepository> repositoryProvider;

    private ActivityTrackerFactory(SelfCareModule module, Provider<BasalTemperatureRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static ActivityTrackerFactory create(SelfCareModule module, Provider<BasalTemperatureRepository> repositoryProvider) {
        return new ActivityTrackerFactory(module, repositoryProvider);
    }

    public static GetCurrentBasalTemperatureUseCase provideActivityTracker(SelfCareModule module, BasalTemperatureRepository basalTemperatureRepository) {
        // checkNotNullFromProvides throws if the module method returns null, so this never hands
        // back null.
        return Preconditions.checkNotNullFromProvides(module.provideGetCurrentBasalTemperatureUseCase(basalTemperatureRepository));
    }

    @Override
    public GetCurrentBasalTemperatureUseCase get() {
        return provideActivityTracker(module, repositoryProvider.get());
    }
}
