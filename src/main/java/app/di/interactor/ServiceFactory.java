package app.di.interactor;

import app.story.FetchStoriesByUuidUseCase;
import app.story.GetStoriesByUuidUseCase;
import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * Builds a GetStoriesByUuidUseCase on top of a FetchStoriesUseCase, the type that
 * InteractorFactory produces.
 */
public final class ServiceFactory implements d_2<GetStoriesByUuidUseCase> {
    private final AppModule module;
    private final j_2<FetchStoriesByUuidUseCase> interactorProvider;

    private ServiceFactory(AppModule appModule, j_2<FetchStoriesByUuidUseCase> fetchStoriesUseCaseSupplier) {
        this.module = appModule;
        this.interactorProvider = fetchStoriesUseCaseSupplier;
    }

    public static ServiceFactory create(AppModule appModule, j_2<FetchStoriesByUuidUseCase> fetchStoriesUseCaseSupplier) {
        return new ServiceFactory(appModule, fetchStoriesUseCaseSupplier);
    }

    public static GetStoriesByUuidUseCase provideService(AppModule appModule, FetchStoriesByUuidUseCase fetchStoriesUseCase) {
        return i_2.f(appModule.provideSelectedStories(fetchStoriesUseCase));
    }

    /**
     * Each call asks interactorProvider again and builds a new result through the module. This
     * class keeps nothing between calls.
     */
    @Override
    public GetStoriesByUuidUseCase get() {
        return provideService(this.module, this.interactorProvider.get());
    }
}
