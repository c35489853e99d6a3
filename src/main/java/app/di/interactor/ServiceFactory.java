/*
 * Dagger factory that passes its FetchStoriesByUuidUseCase input through
 * AppModule.provideSelectedStories. The resulting GetStoriesByUuidUseCase is the input that
 * LoadingStepPresenterFactory takes.
 */
package app.di.interactor;

import app.story.FetchStoriesByUuidUseCase;
import app.story.GetStoriesByUuidUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a GetStoriesByUuidUseCase on top of a FetchStoriesUseCase, the type that
 * InteractorFactory produces.
 */
public final class ServiceFactory implements Factory<GetStoriesByUuidUseCase> {
    private final AppModule module;
    /**
     * The type produced here, GetStoriesByUuidUseCase, is a separate import from
     * GetStoriesByUUIDsUseCase, which RepositoryFactory builds, despite the near-identical names.
     */
    private final Provider<FetchStoriesByUuidUseCase> interactorProvider;

    private ServiceFactory(AppModule appModule, Provider<FetchStoriesByUuidUseCase> fetchStoriesUseCaseSupplier) {
        this.module = appModule;
        this.interactorProvider = fetchStoriesUseCaseSupplier;
    }

    public static ServiceFactory create(AppModule appModule, Provider<FetchStoriesByUuidUseCase> fetchStoriesUseCaseSupplier) {
        return new ServiceFactory(appModule, fetchStoriesUseCaseSupplier);
    }

    /**
     * Returns the module's value unchanged once checkNotNullFromProvides has confirmed it is not
     * null; a null value throws a NullPointerException.
     */
    public static GetStoriesByUuidUseCase provideService(AppModule appModule, FetchStoriesByUuidUseCase fetchStoriesUseCase) {
        return Preconditions.checkNotNullFromProvides(appModule.provideSelectedStories(fetchStoriesUseCase));
    }

    @Override
    public GetStoriesByUuidUseCase get() {
        return provideService(this.module, this.interactorProvider.get());
    }
}
