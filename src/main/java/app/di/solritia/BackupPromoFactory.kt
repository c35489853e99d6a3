/*
 * Builds the backup promo presenter: the Storage binding goes into MarkBackupPromoShownUseCase,
 * which joins the event tracker in BackupPromoPresenter's constructor.
 */
package app.di.solritia

import app.solritia.MarkBackupPromoShownUseCase
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.backup.promo.mvp.BackupPromoPresenter
import storage.Storage
import dagger.Module
import dagger.Provides

@Module
class BackupPromoFactory() {

    @Provides
    fun provideMarkBackupPromoShownUseCase(keyValueStorage: Storage): MarkBackupPromoShownUseCase {
        return MarkBackupPromoShownUseCase(keyValueStorage)
    }

    /**
     * Unscoped, so each request builds a new presenter and a new mark-shown use case.
     */
    @Provides
    fun createPresenter(
        trackEventUseCase: TrackEventUseCase,
        markBackupPromoShownUseCase: MarkBackupPromoShownUseCase
    ): BackupPromoPresenter {
        return BackupPromoPresenter(
            trackEventUseCase,
            markBackupPromoShownUseCase
        )
    }
}
