/*
 * Dagger subcomponent that injects a BackupHelpTabFragment; it lists
 * app.di.backuphelp.BackupHelpModule, a different module class from the one the BackupHelpActivity
 * subcomponent uses.
 */
package app.di2;

import com.gartavio.womancalendar.backup.help.tab.ui.BackupHelpTabFragment;

@dagger.Subcomponent(modules = {app.di.backuphelp.BackupHelpModule.class})
public interface BackupHelpTabFragmentSubcomponent extends dagger.android.AndroidInjector<BackupHelpTabFragment> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<BackupHelpTabFragment> {
    }
}
