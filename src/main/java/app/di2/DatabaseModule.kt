/*
 * Wires the app's persistence. The Application yields a Room database and a
 * SharedPreferences-backed key-value store, and most repositories here wrap one DAO of that
 * database with a mapper. The story stack builds a repository from the remote API, a file cache
 * and local key-value data. It then combines that repository with five story use cases, one of
 * which reads an experiment, into StoryListUseCase. Because the database and store are singletons,
 * unscoped repositories that are built again on each injection still work over the same underlying
 * data.
 */
package app.di2

import android.app.Application
import androidx.room.Room
import app.analytics2.TagRepository
import app.basal.data.BasalTemperatureDbRepository
import app.basal.data.BasalTemperatureEntityConverter
import app.billing.StoryCache
import app.billing.StoryRepository
import app.content2.TrackEventUseCase
import app.data.api.ApiService
import app.common.KeyValueStore
import app.cycle.card.CycleCardMapper
import app.cycle.card.CycleCardParser
import app.cycle.card.CycleDecodeCardRepositoryImpl
import app.cycle2.CycleDbRepository
import app.cycle2.CycleEntityMapper
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import app.cycle4.GetAvgCycleLengthUseCase
import app.cycle4.GetAvgPeriodsLengthUseCase
import app.cycle4.GetDelayLengthUseCase
import app.deeplinks.BasalTemperatureRepository
import app.dradario.DradarioHolder
import app.meta.ReminderRepository
import app.notifications.TextNoteRepository
import app.payments.WeightRepository
import app.reminder6.ReminderDbRepository
import app.textnote.TextNoteDbRepository
import app.textnote.TextNoteMapper
import app.weight.WeightDbEntityMapper
import app.weight.WeightDbRepository
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import com.gartavio.womancalendar.data.db.AppDatabase
import com.gartavio.womancalendar.data.profile.ProfileStore
import com.gartavio.womancalendar.data.story.KeyValueStoryRepository
import com.gartavio.womancalendar.data.story.RemoteStoryGroupMapper
import com.gartavio.womancalendar.data.story.RemoteStoryItemMapper
import com.gartavio.womancalendar.data.story.RemoteStoryMapper
import com.gartavio.womancalendar.data.story.StoryFileCache
import com.gartavio.womancalendar.data.story.StoryLocalData
import com.gartavio.womancalendar.data.story.StoryMapper
import com.gartavio.womancalendar.data.story.StoryRemoteDataSource
import com.gartavio.womancalendar.data.story.StoryRepositoryImpl
import com.google.gson.Gson
import cycle.decode.CycleDecodeRepository
import dagger.Module
import dagger.Provides
import tag.TagDbRepository
import tag.TagMapper
import reminder3.ReminderMapper
import javax.inject.Singleton

/**
 * The database, the key-value storage and the repositories built on them. The database, the
 * storage, the predicted-cycles cache and the cycle-card repository (which keeps its cards in
 * memory) are singletons; the other repositories hold no state of their own beyond what they read
 * from those.
 */
@Module
class DatabaseModule {

    /**
     * The Room database file is named by DATABASE_NAME, and the spread operator passes the
     * migration array as Room's vararg. No destructive fallback is set, so Room will not open a
     * database whose version step has no migration in that array.
     */
    @Provides
    @Singleton
    fun provideDatabase(application: Application): AppDatabase =
        Room.databaseBuilder(application, AppDatabase::class.java, DATABASE_NAME)
            .addMigrations(*AppDatabase.getMigrations())
            .build()

    /**
     * One SharedPreferencesStorage, built from the Application, backs every KeyValueStore
     * injection in the graph.
     */
    @Provides
    @Singleton
    fun provideStorage(application: Application): KeyValueStore = SharedPreferencesStorage(application)

    /**
     * This binding is unscoped, so each injection gets a new JsonManager, two JSON mappers (one
     * for codes, one for applied codes) and a repository around the shared key-value store.
     */
    @Provides
    fun providePromoCodeRepository(application: Application, keyValueStore: KeyValueStore): promo4.PromoCodeRepository =
        com.gartavio.womancalendar.data.promoCode.PromoCodeRepositoryImpl(
            json.JsonManager(application),
            com.gartavio.womancalendar.data.promoCode.PromoCodeJsonMapper(),
            keyValueStore,
            com.gartavio.womancalendar.data.promoCode.AppliedPromoCodeJsonMapper()
        )

    /**
     * Despite its name, this builds the predicted-cycles service. Being a singleton, it keeps for
     * the app's lifetime the cycle repository and the three statistics use cases it received when
     * first created.
     */
    @Provides
    @Singleton
    fun provideDataStore(
        cycleEntityRepository: CycleEntityRepository,
        getDelayLengthUseCase: GetDelayLengthUseCase,
        getAvgCycleLengthUseCase: GetAvgCycleLengthUseCase,
        getAvgPeriodsLengthUseCase: GetAvgPeriodsLengthUseCase
    ): PredictedCyclesService = PredictedCyclesService(
        cycleEntityRepository,
        getDelayLengthUseCase,
        getAvgCycleLengthUseCase,
        getAvgPeriodsLengthUseCase
    )

    /**
     * Each injection gets a new KeyValueStoryRepository, but all of them read and write the one
     * singleton KeyValueStore.
     */
    @Provides
    fun provideStoryRepository(keyValueStore: KeyValueStore): StoryCache = KeyValueStoryRepository(keyValueStore)

    /**
     * Builds the whole story stack once: a remote source over the API, a file cache in the app's
     * storage, mappers and local data.
     */
    @Provides
    @Singleton
    fun provideStoryViewerUseCase(
        application: Application,
        apiService: ApiService,
        keyValueStore: KeyValueStore,
        storyCache: StoryCache,
        trackEventUseCase: TrackEventUseCase
    ): StoryRepository {
        // One StoryLocalData is handed to both the remote mapper and the repository, so both work
        // over the same object.
        val storyLocalData = StoryLocalData(keyValueStore)
        // The API base URL comes from the app.api.url system property and falls back to a fixed
        // default when that property is unset.
        val remoteStoryMapper = RemoteStoryMapper(
            System.getProperty("app.api.url", "https://api.example/"),
            storyLocalData,
            trackEventUseCase
        )
        // The arguments are positional and must follow StoryRepositoryImpl's constructor.
        // remoteStoryMapper is passed directly and is also wrapped by the group and item mappers.
        return StoryRepositoryImpl(
            StoryRemoteDataSource(apiService),
            StoryFileCache(application),
            RemoteStoryGroupMapper(remoteStoryMapper),
            remoteStoryMapper,
            storyLocalData,
            storyCache,
            RemoteStoryItemMapper(remoteStoryMapper),
            StoryMapper()
        )
    }

    /**
     * Despite its name, this returns the cycle repository, which receives both the database itself
     * and its cycle DAO.
     */
    @Provides
    fun provideSymptomRepository(appDatabase: AppDatabase): CycleEntityRepository =
        CycleDbRepository(appDatabase, appDatabase.getCycleDao(), CycleEntityMapper())

    /**
     * Despite its name, this binds TagRepository, backed by the tag DAO.
     */
    @Provides
    fun provideCycleDayRepository(database: AppDatabase): TagRepository =
        TagDbRepository(database.getTagDao(), TagMapper())

    /**
     * Despite its name, this binds TextNoteRepository, backed by the note DAO.
     */
    @Provides
    fun provideHistoryRepository(database: AppDatabase): TextNoteRepository =
        TextNoteDbRepository(database.getNoteDao(), TextNoteMapper())

    @Provides
    fun provideRemindersRepository(database: AppDatabase): ReminderRepository =
        ReminderDbRepository(database.getReminderDao(), ReminderMapper())

    /**
     * Despite its name, this binds app.payments.WeightRepository, backed by the weight DAO.
     */
    @Provides
    fun provideWidgetRepository(database: AppDatabase): WeightRepository =
        WeightDbRepository(database.getWeightDao(), WeightDbEntityMapper())

    /**
     * This is a second weight repository type over the same weight DAO, with its own mapper, so
     * both weight bindings see the same rows.
     */
    @Provides
    fun provideWeightRepository(database: AppDatabase): weight.WeightRepository =
        data.weight.WeightDbRepository(database.getWeightDao(), data.weight.WeightDbMapper())

    /**
     * Despite its name, this binds the exercise repository: JSON loaded through a new JsonManager,
     * mapped and combined with key-value storage.
     */
    @Provides
    fun provideNoteRepository(application: Application, keyValueStore: KeyValueStore): landador.ExerciseRepository =
        app.landador.data.LandadorExerciseRepository(json.JsonManager(application), app.landador.data.ExerciseMapper(), keyValueStore)

    @Provides
    fun provideBasalTemperatureRepository(database: AppDatabase): BasalTemperatureRepository =
        BasalTemperatureDbRepository(database.getBasalTemperatureDao(), BasalTemperatureEntityConverter())

    /**
     * This wraps the same Room basal-temperature DAO as the binding above, so
     * BasalTemperatureModule's get and delete use cases share that table with current-get.
     */
    @Provides
    fun provideBasalTemperatureDao(database: AppDatabase): zalvotia.BasalTemperatureDao =
        zalvotia.BasalTemperatureDaoImpl(database.getBasalTemperatureDao())

    /**
     * The task series and task instance bindings each wrap their own DAO with a matching mapper.
     */
    @Provides
    fun provideTaskSeriesDao(database: AppDatabase): dailytasks.model.TaskSeriesDao =
        task.schedule.TaskSeriesDbRepository(database.getTaskSeriesDao(), task.schedule.TaskSeriesMapper())

    @Provides
    fun provideTaskInstanceDao(database: AppDatabase): dailytasks.model.TaskInstanceDao =
        task.schedule.TaskInstanceDbRepository(database.getTaskInstanceDao(), task.schedule.TaskInstanceMapper())

    /**
     * The cards' JSON is written and read back by a plain Gson, as RemoteCycleDecodeContent maps its
     * fields by @SerializedName only.
     */
    @Provides
    @Singleton
    fun provideCycleDecodeRepository(
        apiService: data.network.ApiService,
        database: AppDatabase,
        keyValueStorage: storage.Storage,
        installationService: app.session3.SdkSession
    ): CycleDecodeRepository {
        // One Gson instance is shared by the mapper and the parser, so cards are written and read
        // with the same configuration.
        val gson = Gson()
        // The mapper is passed to the repository directly and is also wrapped inside
        // CycleCardParser.
        val mapper = CycleCardMapper(gson)
        // This repository takes data.network.ApiService and storage.Storage, which are different
        // bindings from the app.data.api.ApiService and KeyValueStore used above.
        return CycleDecodeCardRepositoryImpl(
            apiService,
            database.getCycleCardStore(),
            mapper,
            CycleCardParser(gson, mapper),
            keyValueStorage,
            installationService
        )
    }

    /**
     * The profile holder reads from and writes to the singleton key-value store through
     * ProfileStore.
     */
    @Provides
    fun provideProfileRepository(source: KeyValueStore): DradarioHolder = ProfileStore(source)

    /**
     * The story repository above also serves as the syncing story.StoryRepository.
     */
    @Provides
    fun provideStorySyncRepository(storyRepository: StoryRepository): story.StoryRepository =
        storyRepository as story.StoryRepository

    /**
     * Combines the story repository with five story use cases; the arguments are positional, so
     * their order must follow StoryListUseCase's constructor.
     */
    @Provides
    fun provideStoryListUseCase(
        storyRepository: StoryRepository,
        getNorsaVanUseCase: app.story.CycleInfoStoryUseCase,
        getDueDateStoryUseCase: app.story.DueDateStoryUseCase,
        getSexDriveUseCase: app.story.GetCycleTalneDexUseCase,
        getNoCyclesStoryUseCase: app.story.GetNoCyclesStoryUseCase,
        getConceptionChanceStoryUseCase: app.story.CycleChanceStoryUseCase
    ): app.story.StoryListUseCase = app.story.StoryListUseCase(
        storyRepository,
        getNorsaVanUseCase,
        getDueDateStoryUseCase,
        getSexDriveUseCase,
        getNoCyclesStoryUseCase,
        getConceptionChanceStoryUseCase
    )

    /**
     * This experiment has no dependencies and is unscoped, so each injection gets a new instance.
     */
    @Provides
    fun provideStoryGoodDayExperiment(): experiment.StoryGoodDayExperiment = experiment.StoryGoodDayExperiment()

    /**
     * This experiment reads key-value storage, tracking, SDK settings and the user;
     * DueDateStoryUseCase below depends on it.
     */
    @Provides
    fun provideChanceAndDueDateExperiment(
        keyValueStore: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        installationService: app.display.SdkSettings,
        getUserUseCase: app.profile.interactor.GetUserUseCase
    ): experiment.ChanceAndDueDateExperiment =
        experiment.ChanceAndDueDateExperiment(keyValueStore, trackEventUseCase, installationService, getUserUseCase)

    /**
     * This differs from the chance-and-due-date experiment only in taking no GetUserUseCase.
     */
    @Provides
    fun provideUniqueStoriesExperiment(
        keyValueStore: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        installationService: app.display.SdkSettings
    ): experiment.UniqueStoriesExperiment =
        experiment.UniqueStoriesExperiment(keyValueStore, trackEventUseCase, installationService)

    /**
     * This one takes only key-value storage and tracking, without SDK settings or the user.
     */
    @Provides
    fun provideFreeStoriesExperiment(
        keyValueStore: KeyValueStore,
        trackEventUseCase: TrackEventUseCase
    ): experiment.FreeStoriesExperiment = experiment.FreeStoriesExperiment(keyValueStore, trackEventUseCase)

    /**
     * This has the same four dependencies as ChanceAndDueDateExperiment.
     */
    @Provides
    fun provideDayZeroExperiment(
        keyValueStore: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        installationService: app.display.SdkSettings,
        getUserUseCase: app.profile.interactor.GetUserUseCase
    ): experiment.DayZeroExperiment =
        experiment.DayZeroExperiment(keyValueStore, trackEventUseCase, installationService, getUserUseCase)

    /**
     * Each story use case from here down reads the StoryCache binding, a new
     * KeyValueStoryRepository over the shared store; this one also finds the day of the cycle.
     */
    @Provides
    fun provideCycleInfoStoryUseCase(
        storyCache: StoryCache,
        findDayOfCycleUseCase: app.cycle4.FindDayOfCycleUseCase
    ): app.story.CycleInfoStoryUseCase = app.story.CycleInfoStoryUseCase(storyCache, findDayOfCycleUseCase)

    /**
     * Adds ChanceAndDueDateExperiment to the cache and the day-of-cycle lookup.
     */
    @Provides
    fun provideDueDateStoryUseCase(
        storyCache: StoryCache,
        findDayOfCycleUseCase: app.cycle4.FindDayOfCycleUseCase,
        chanceAndDueDateExperiment: experiment.ChanceAndDueDateExperiment
    ): app.story.DueDateStoryUseCase =
        app.story.DueDateStoryUseCase(storyCache, findDayOfCycleUseCase, chanceAndDueDateExperiment)

    /**
     * Adds GetUserUseCase to the cache and the day-of-cycle lookup.
     */
    @Provides
    fun provideCycleTalneDexUseCase(
        storyCache: StoryCache,
        findDayOfCycleUseCase: app.cycle4.FindDayOfCycleUseCase,
        getUserUseCase: app.profile.interactor.GetUserUseCase
    ): app.story.GetCycleTalneDexUseCase = app.story.GetCycleTalneDexUseCase(storyCache, findDayOfCycleUseCase, getUserUseCase)

    /**
     * Needs only the story cache and no cycle lookup.
     */
    @Provides
    fun provideNoCyclesStoryUseCase(storyCache: StoryCache): app.story.GetNoCyclesStoryUseCase = app.story.GetNoCyclesStoryUseCase(storyCache)

    @Provides
    fun provideCycleChanceStoryUseCase(
        storyCache: StoryCache,
        findDayOfCycleUseCase: app.cycle4.FindDayOfCycleUseCase
    ): app.story.CycleChanceStoryUseCase = app.story.CycleChanceStoryUseCase(storyCache, findDayOfCycleUseCase)

    /**
     * The split tests read through SplitTestToggle are the ones this checker knows.
     */
    @Provides
    fun provideSplitTestToggle(splitTestChecker: app.splittest.SplitTestChecker): app.splittest.SplitTestToggle =
        object : app.splittest.SplitTestToggle {
            // Every query is passed straight to splitTestChecker.isEnabled with the same name, and
            // the anonymous object holds no state of its own.
            override fun isSplitTestEnabled(splitTestName: String): Boolean = splitTestChecker.isEnabled(splitTestName)
        }

    companion object {
        /**
         * Room uses this as the database file name, so changing it makes Room open a different,
         * empty file.
         */
        private const val DATABASE_NAME = "app_database"
    }
}
