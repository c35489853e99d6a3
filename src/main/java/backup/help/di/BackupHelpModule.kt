/*
 * A Dagger module that builds a BackupHelpPresenter from the graph's TrackEventUseCase, creating a
 * new presenter for each injection.
 */
package backup.help.di

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.backup.help.mvp.BackupHelpPresenter
import dagger.Module
import dagger.Provides

@Module
class BackupHelpModule {

    @Provides
    fun provideBackupHelpPresenter(trackEventUseCase: TrackEventUseCase): BackupHelpPresenter {
        return BackupHelpPresenter(trackEventUseCase)
    }
}
