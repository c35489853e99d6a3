package app.di2;

import com.gartavio.womancalendar.backup.restore.ui.BackupRestoreActivity;

/**
 * Dagger-android member injector for BackupRestoreActivity; its Factory creates one from an
 * instance.
 */
public interface BackupRestoreActivitySubcomponent extends dagger.android.AndroidInjector<BackupRestoreActivity> {
    interface Factory extends dagger.android.AndroidInjector.Factory<BackupRestoreActivity> {}
}
