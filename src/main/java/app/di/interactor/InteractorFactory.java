/*
 * Dagger factory that builds a FetchStoriesByUuidUseCase from a Storage, a StoryRepository, a
 * GetSession and the GetStoriesByUUIDsUseCase that RepositoryFactory produces. The get method
 * pulls one value from each stored provider and passes them to the static provideInteractor. That
 * method delegates to AppModule.provideFetchStoriesUseCase and can also be called directly with
 * ready values.
 */
package app.di.interactor;

import app.session2.GetSession;
import app.story.FetchStoriesByUuidUseCase;
import app.story.GetStoriesByUUIDsUseCase;
import storage.Storage;
import story.StoryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InteractorFactory implements Factory<FetchStoriesByUuidUseCase> {
    private final AppModule module;
    /**
     * Each provider field is filled from the constructor argument in the same position and is
     * keyed by its type. dataProvider supplies Storage, settingsProvider StoryRepository,
     * storeProvider GetSession and configProvider GetStoriesByUUIDsUseCase.
     */
    private final Provider<Storage> dataProvider;
    private final Provider<StoryRepository> settingsProvider;
    private final Provider<GetSession> storeProvider;
    private final Provider<GetStoriesByUUIDsUseCase> configProvider;

    private InteractorFactory(
        AppModule module,
        Provider<Storage> supplier,
        Provider<StoryRepository> supplier2,
        Provider<GetSession> supplier3,
        Provider<GetStoriesByUUIDsUseCase> supplier4
    ) {
        this.module = module;
        this.dataProvider = supplier;
        this.settingsProvider = supplier2;
        this.storeProvider = supplier3;
        this.configProvider = supplier4;
    }

    public static InteractorFactory create(
        AppModule appModule,
        Provider<Storage> supplier,
        Provider<StoryRepository> supplier2,
        Provider<GetSession> supplier3,
        Provider<GetStoriesByUUIDsUseCase> supplier4
    ) {
        return new InteractorFactory(appModule, supplier, supplier2, supplier3, supplier4);
    }

    /**
     * If provideFetchStoriesUseCase returns null, checkNotNullFromProvides throws a
     * NullPointerException instead of letting the null be injected.
     */
    public static FetchStoriesByUuidUseCase provideInteractor(AppModule appModule, Storage storage, StoryRepository storyRepository, GetSession getSession, GetStoriesByUUIDsUseCase getStoriesByUUIDsUseCase) {
        return Preconditions.checkNotNullFromProvides(appModule.provideFetchStoriesUseCase(storage, storyRepository, getSession, getStoriesByUUIDsUseCase));
    }

    @Override
    public FetchStoriesByUuidUseCase get() {
        // Nothing is cached here: every get call queries all four providers and the module again.
        // Whether instances are shared depends on the providers given to create.
        return provideInteractor(this.module, this.dataProvider.get(), this.settingsProvider.get(), this.storeProvider.get(), this.configProvider.get());
    }
}
