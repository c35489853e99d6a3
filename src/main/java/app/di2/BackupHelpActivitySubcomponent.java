/*
 * Dagger subcomponent that injects a BackupHelpActivity using backup.help.di.BackupHelpModule; the
 * Builder's create call takes the activity and returns its injector.
 */
package app.di2;

import com.gartavio.womancalendar.backup.help.ui.BackupHelpActivity;

@dagger.Subcomponent(modules = {backup.help.di.BackupHelpModule.class})
public interface BackupHelpActivitySubcomponent extends dagger.android.AndroidInjector<BackupHelpActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<BackupHelpActivity> {
    }
}
