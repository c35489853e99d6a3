/*
 * Provides the backup and alert objects: a BackupSerializer built from a BackupCodec and a
 * BackupMapperProvider, an AlertStore, BackupLifecycleCallbacks that combine event tracking,
 * AlertService and the user lookup, and a BackupCollector over the database and six repositories.
 * Every provider is unscoped, so each injection builds fresh instances, and the module reaches the
 * graph through AppModule's includes list.
 */
package app.di2

import android.app.Application
import app.analytics2.TagRepository
import app.auth.BackupCodec
import backup.AlertStore
import backup.BackupLifecycleCallbacks
import app.backup.BackupRestoreDbDataServiceImpl as BackupRestoreDbDataService
import app.backup.BackupSerializer
import app.backup2.BackupMapperProvider
import app.cycle3.CycleEntityRepository
import app.deeplinks.BasalTemperatureRepository
import app.meta.ReminderRepository
import app.notifications.TextNoteRepository
import app.payments.WeightRepository
import app.profile.interactor.GetUserUseCase
import app.content2.TrackEventUseCase
import app.renvator.AlertService
import backup2.BackupCollector
import com.gartavio.womancalendar.data.db.AppDatabase
import dagger.Module
import dagger.Provides

@Module
class FeatureModule {


    /**
     * The BackupCodec is constructed inline from a fixed string literal and is not injectable on
     * its own. Each BackupSerializer injection builds a new codec and a new BackupMapperProvider
     * around TrackEventUseCase.
     */
    @Provides
    fun provideBillingGateway(trackEventUseCase: TrackEventUseCase): BackupSerializer {
        return BackupSerializer(
            BackupCodec("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0QQNEvM6pCmTkbsJUEM1\nKm+rHIILp7K0aEU4uqdPGNSDY0r8Tfk5u9u3iRlhfVDg24YvtF62GURaPtVoIGmI\nA2jdyi8weCYyk27ViYLz8tMSee/nj7fQaoYRQevTpsOd28scqWRhwrKcDRc8rq4q\nh17EuReRpXAONABXXAWHh87HpuBk4zr8HRZbU5fPZHAknRyTR44kQjjqEyFW/I53\nS/9v9QHrg3h27KN9X5lkpm0DrPDuwB9HajJc5Wz4l+pyp/bJHIcFIvzuqoUI6+Ws\nQ8BTlvXbQfL0COBReSXezrC+mCh7HHPGPRAEGpj3j6mjx4kXEKPIxVEuhKt0hFDV\nwQIDAQAB\n"),
            BackupMapperProvider(trackEventUseCase)
        )
    }

    /**
     * The Application is passed by the named argument context, so AlertStore receives the app-wide
     * context.
     */
    @Provides
    fun provideAlertStore(appContext: Application): AlertStore {
        return AlertStore(
            context = appContext
        )
    }

    /**
     * The three dependencies are passed positionally, event tracking first. GetUserUseCase comes
     * from AppModule's provideGetProfileUseCase.
     */
    @Provides
    fun provideAlertFeature(
        trackEventUseCase: TrackEventUseCase,
        alertService: AlertService,
        getProfileUseCase: GetUserUseCase
    ): BackupLifecycleCallbacks {
        return BackupLifecycleCallbacks(trackEventUseCase, alertService, getProfileUseCase)
    }

    /**
     * BackupRestoreDbDataService is the import alias of app.backup.BackupRestoreDbDataServiceImpl.
     * The constructor receives the database followed by the six repositories in this exact order.
     */
    @Provides
    fun provideDataSnapshotStore(
        db: AppDatabase,
        tagRepository: TagRepository,
        cycleRepository: CycleEntityRepository,
        weightRepository: WeightRepository,
        textNoteRepository: TextNoteRepository,
        reminderRepository: ReminderRepository,
        basalTemperatureRepository: BasalTemperatureRepository
    ): BackupCollector {
        return BackupRestoreDbDataService(
            db,
            tagRepository,
            cycleRepository,
            weightRepository,
            textNoteRepository,
            reminderRepository,
            basalTemperatureRepository
        )
    }
}
