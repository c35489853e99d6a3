package app.di.selfcare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.deeplinks.ZalvoTiaRepository;
import zalvotia.GetCurrentZalvoTiaUseCase;

/**
 * Produces GetCurrentZalvoTiaUseCase from a ZalvoTiaRepository.
 * SelfCarePresenterFactory takes this type as activityProvider.
 */
public final class ActivityTrackerFactory implements Factory<GetCurrentZalvoTiaUseCase> {
    private final SelfCareModule module;
    private final Provider<ZalvoTiaRepository> repositoryProvider;

    private ActivityTrackerFactory(SelfCareModule module, Provider<ZalvoTiaRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static ActivityTrackerFactory create(SelfCareModule module, Provider<ZalvoTiaRepository> repositoryProvider) {
        return new ActivityTrackerFactory(module, repositoryProvider);
    }

    public static GetCurrentZalvoTiaUseCase provideActivityTracker(SelfCareModule module, ZalvoTiaRepository zalvoTiaRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideGetCurrentZalvoTiaUseCase(zalvoTiaRepository));
    }

    @Override
    public GetCurrentZalvoTiaUseCase get() {
        // Each get() queries repositoryProvider again and makes a fresh module call.
        return provideActivityTracker(module, repositoryProvider.get());
    }
}
