/*
 * Dagger factory that turns a StoryRepository into a GetStoriesByUUIDsUseCase through
 * AppModule.provideStoriesByUuids. Its output is the last input that InteractorFactory needs.
 */
package app.di.interactor;

import app.story.GetStoriesByUUIDsUseCase;
import story.StoryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryFactory implements Factory<GetStoriesByUUIDsUseCase> {
    private final AppModule module;
    private final Provider<StoryRepository> serviceProvider;

    private RepositoryFactory(AppModule appModule, Provider<StoryRepository> storyRepositorySupplier) {
        this.module = appModule;
        this.serviceProvider = storyRepositorySupplier;
    }

    public static RepositoryFactory create(AppModule appModule, Provider<StoryRepository> storyRepositorySupplier) {
        return new RepositoryFactory(appModule, storyRepositorySupplier);
    }

    /**
     * Static entry point that works without a factory instance; a null from the module method ends
     * in a NullPointerException.
     */
    public static GetStoriesByUUIDsUseCase provideRepository(AppModule appModule, StoryRepository storyRepository) {
        return Preconditions.checkNotNullFromProvides(appModule.provideStoriesByUuids(storyRepository));
    }

    @Override
    public GetStoriesByUUIDsUseCase get() {
        // Fetches a value from the StoryRepository provider on every call and stores nothing.
        return provideRepository(this.module, this.serviceProvider.get());
    }
}
