/*
 * Builds backup-related objects: a serializer given an embedded public key and a mapper provider,
 * a context-backed alert store, lifecycle callbacks that work with the alert service, and a backup
 * repository that gathers the database and each data repository. Each method constructs new
 * instances from its parameters, and nothing is cached.
 */
package app.di4

import android.app.Application
import backup.AlertStore as AppStorage
import backup.BackupLifecycleCallbacks as InAppAlertUseCase
import app.content2.TrackEventUseCase
import app.backup2.BackupBuilder
import backupdata.BackupRepositoryImpl
import app.backup.BackupSerializer as EncryptionUseCase
import zalvotia.BasalTemperatureDao
import com.gartavio.womancalendar.data.db.AppDatabase
import app.cycle3.CycleEntityRepository
import app.backup2.BackupMapperProvider as EncryptionTracker
import app.renvator.AlertService
import app.notes2.NoteDao
import app.profile.interactor.GetUserUseCase as GetProfileUseCase
import app.auth.BackupCodec as PublicKeyHolder
import app.meta.ReminderRepository
import app.analytics2.TagRepository
import weight.WeightRepository

class DataModule {

    /**
     * The key is passed as a base64 text literal with embedded line breaks, so changing it means
     * editing this string. The tracker reaches the serializer only through the mapper provider.
     */
    fun provideEncryptionUseCase(
        trackEventUseCase: TrackEventUseCase
    ) = EncryptionUseCase(
        PublicKeyHolder("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0QQNEvM6pCmTkbsJUEM1\nKm+rHIILp7K0aEU4uqdPGNSDY0r8Tfk5u9u3iRlhfVDg24YvtF62GURaPtVoIGmI\nA2jdyi8weCYyk27ViYLz8tMSee/nj7fQaoYRQevTpsOd28scqWRhwrKcDRc8rq4q\nh17EuReRpXAONABXXAWHh87HpuBk4zr8HRZbU5fPZHAknRyTR44kQjjqEyFW/I53\nS/9v9QHrg3h27KN9X5lkpm0DrPDuwB9HajJc5Wz4l+pyp/bJHIcFIvzuqoUI6+Ws\nQ8BTlvXbQfL0COBReSXezrC+mCh7HHPGPRAEGpj3j6mjx4kXEKPIxVEuhKt0hFDV\nwQIDAQAB\n"),
        EncryptionTracker(trackEventUseCase)
    )

    fun provideAppStorage(appContext: Application) = AppStorage(appContext)

    /**
     * GetProfileUseCase here aliases app.profile.interactor.GetUserUseCase, not the onboarding
     * GetProfileUseCase used elsewhere.
     */
    fun provideAlertUseCase(
        trackEventUseCase: TrackEventUseCase,
        alertService: AlertService,
        getProfileUseCase: GetProfileUseCase
    ) = InAppAlertUseCase(
        trackEventUseCase,
        alertService,
        getProfileUseCase
    )

    fun provideBackupRepository(
        db: AppDatabase,
        tagRepository: TagRepository,
        cycleRepository: CycleEntityRepository,
        weightRepository: WeightRepository,
        textNoteRepository: NoteDao,
        reminderRepository: ReminderRepository,
        basalTemperatureRepository: BasalTemperatureDao
    ): BackupBuilder {
        // Returns the implementation as BackupBuilder, taking the database plus six repositories
        // and DAOs.
        return BackupRepositoryImpl(db, tagRepository, cycleRepository, weightRepository,
            textNoteRepository, reminderRepository, basalTemperatureRepository)
    }
}
