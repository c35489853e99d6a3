package app.di.interactor;

import app.session2.GetSession;
import app.story.FetchStoriesByUuidUseCase;
import app.story.GetStoriesByUUIDsUseCase;
import storage.Storage;
import story.StoryRepository;
import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * Builds a FetchStoriesUseCase from four suppliers. The GetStoriesByUUIDsUseCase supplier can be
 * fed by RepositoryFactory, which takes the same StoryRepository type.
 */
public final class InteractorFactory implements d_2<FetchStoriesByUuidUseCase> {
    private final AppModule module;
    /**
     * Field names do not follow their types: dataProvider supplies the Storage, settingsProvider
     * the StoryRepository, storeProvider the GetSession and configProvider the
     * GetStoriesByUUIDsUseCase.
     */
    private final j_2<Storage> dataProvider;
    private final j_2<StoryRepository> settingsProvider;
    private final j_2<GetSession> storeProvider;
    private final j_2<GetStoriesByUUIDsUseCase> configProvider;

    private InteractorFactory(
        AppModule module,
        j_2<Storage> supplier,
        j_2<StoryRepository> supplier2,
        j_2<GetSession> supplier3,
        j_2<GetStoriesByUUIDsUseCase> supplier4
    ) {
        this.module = module;
        this.dataProvider = supplier;
        this.settingsProvider = supplier2;
        this.storeProvider = supplier3;
        this.configProvider = supplier4;
    }

    public static InteractorFactory create(
        AppModule appModule,
        j_2<Storage> supplier,
        j_2<StoryRepository> supplier2,
        j_2<GetSession> supplier3,
        j_2<GetStoriesByUUIDsUseCase> supplier4
    ) {
        return new InteractorFactory(appModule, supplier, supplier2, supplier3, supplier4);
    }

    public static FetchStoriesByUuidUseCase provideInteractor(AppModule appModule, Storage storage, StoryRepository storyRepository, GetSession getSession, GetStoriesByUUIDsUseCase getStoriesByUUIDsUseCase) {
        return i_2.f(appModule.provideFetchStoriesUseCase(storage, storyRepository, getSession, getStoriesByUUIDsUseCase));
    }

    /**
     * Nothing is cached. Every call asks all four suppliers again, left to right in field order,
     * and runs provideFetchStoriesUseCase anew.
     */
    @Override
    public FetchStoriesByUuidUseCase get() {
        return provideInteractor(this.module, this.dataProvider.get(), this.settingsProvider.get(), this.storeProvider.get(), this.configProvider.get());
    }
}
