package app.di.interactor;

import app.story.GetStoriesByUUIDsUseCase;
import story.StoryRepository;
import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * Builds a GetStoriesByUUIDsUseCase from a StoryRepository. The result is the type that
 * InteractorFactory takes as its fourth dependency.
 */
public final class RepositoryFactory implements d_2<GetStoriesByUUIDsUseCase> {
    private final AppModule module;
    private final j_2<StoryRepository> serviceProvider;

    private RepositoryFactory(AppModule appModule, j_2<StoryRepository> storyRepositorySupplier) {
        this.module = appModule;
        this.serviceProvider = storyRepositorySupplier;
    }

    public static RepositoryFactory create(AppModule appModule, j_2<StoryRepository> storyRepositorySupplier) {
        return new RepositoryFactory(appModule, storyRepositorySupplier);
    }

    public static GetStoriesByUUIDsUseCase provideRepository(AppModule appModule, StoryRepository storyRepository) {
        return i_2.f(appModule.provideStoriesByUuids(storyRepository));
    }

    /**
     * serviceProvider holds the StoryRepository supplier and is asked again on every call.
     */
    @Override
    public GetStoriesByUUIDsUseCase get() {
        return provideRepository(this.module, this.serviceProvider.get());
    }
}
