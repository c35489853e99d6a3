package app.di2;

import com.gartavio.womancalendar.backup.help.ui.BackupHelpActivity;

/**
 * Dagger injector for BackupHelpActivity. Its Builder creates one per injected activity.
 */
public interface BackupHelpActivitySubcomponent extends dagger.android.AndroidInjector<BackupHelpActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<BackupHelpActivity> {
    }
}
