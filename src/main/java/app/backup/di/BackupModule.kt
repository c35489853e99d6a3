/*
 * Dagger module that wires up the backup-creation screen. It builds BackupCreatePresenter from an
 * I/O service, a serializer, profile and tracking use cases, and three backup use cases. It also
 * constructs those use cases: GetBackupDataUseCase from the data repositories, and the two
 * last-backup timestamp use cases from the key-value store. The presenter's and
 * GetBackupDataUseCase's own dependencies (GetWeightMetricSystemUseCase among them) are resolved
 * through the other provide methods here. None of the methods carries a scope annotation, so
 * Dagger calls them again for each request.
 */
package app.backup.di

import dagger.Module
import dagger.Provides
import app.analytics2.TagRepository
import backup.AlertStore as AlertStoreService
import app.backup.BackupSerializer
import app.common.KeyValueStore as KeyValueStorage
import app.content2.TrackEventUseCase
import app.cycle3.CycleEntityRepository
import app.cycle4.GetCycleInfoUseCase
import app.deeplinks.BasalTemperatureRepository
import app.display.SdkSettings
import app.notifications.TextNoteRepository
import app.payments.WeightRepository
import app.onboarding4.GetProfileUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.GetWeightMetricSystemUseCase
import backup3.GetBackupDataUseCase
import backup3.GetLastBackupCreatedAtUseCase
import backup3.SaveLastBackupCreatedAtUseCase
import com.gartavio.womancalendar.backup.create.mvp.BackupCreatePresenter

@Module
class BackupModule {

    /**
     * Passes every dependency through in the constructor's positional order, so the parameter
     * order here must match BackupCreatePresenter's constructor.
     */
    @Provides
    fun provideBackupCreatePresenter(
        backupIOService: AlertStoreService,
        getProfileUseCase: GetProfileUseCase,
        trackEventUseCase: TrackEventUseCase,
        getBackupDataUseCase: GetBackupDataUseCase,
        backupFormatterService: BackupSerializer,
        setBackupCreatedUseCase: SaveLastBackupCreatedAtUseCase,
        getLastBackupCreatedDateUseCase: GetLastBackupCreatedAtUseCase
    ) = BackupCreatePresenter(
        backupIOService,
        getProfileUseCase,
        trackEventUseCase,
        getBackupDataUseCase,
        backupFormatterService,
        setBackupCreatedUseCase,
        getLastBackupCreatedDateUseCase
    )

    /**
     * The parameter named getProfileUseCase is a GetUserUseCase, a different type from the
     * GetProfileUseCase handed to the presenter.
     */
    @Provides
    fun provideGetBackupDataUseCase(
        tagRepository: TagRepository,
        cycleRepository: CycleEntityRepository,
        weightRepository: WeightRepository,
        getProfileUseCase: GetUserUseCase,
        textNoteRepository: TextNoteRepository,
        getCycleInfoUseCase: GetCycleInfoUseCase,
        installationService: SdkSettings,
        checkMetricSystemUseCase: GetWeightMetricSystemUseCase,
        basalTemperatureRepository: BasalTemperatureRepository
    ) = GetBackupDataUseCase(
        tagRepository,
        cycleRepository,
        weightRepository,
        getProfileUseCase,
        textNoteRepository,
        getCycleInfoUseCase,
        installationService,
        checkMetricSystemUseCase,
        basalTemperatureRepository
    )

    /**
     * Gets the same KeyValueStorage binding as the getter below, which is what lets the timestamp
     * saved here be read back there.
     */
    @Provides
    fun provideSetBackupCreatedUseCase(keyValueStorage: KeyValueStorage) =
        SaveLastBackupCreatedAtUseCase(keyValueStorage)

    @Provides
    fun provideGetLastBackupCreatedDateUseCase(keyValueStorage: KeyValueStorage) =
        GetLastBackupCreatedAtUseCase(keyValueStorage)

    /**
     * Built here so GetBackupDataUseCase can take it as a dependency.
     */
    @Provides
    fun provideCheckMetricSystemUseCase(keyValueStorage: KeyValueStorage) =
        GetWeightMetricSystemUseCase(keyValueStorage)

}
