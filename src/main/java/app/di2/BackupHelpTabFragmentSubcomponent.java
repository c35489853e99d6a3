package app.di2;

import com.gartavio.womancalendar.backup.help.tab.ui.BackupHelpTabFragment;

/**
 * Dagger injector for BackupHelpTabFragment. Its Builder creates one per injected fragment.
 */
public interface BackupHelpTabFragmentSubcomponent extends dagger.android.AndroidInjector<BackupHelpTabFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<BackupHelpTabFragment> {
    }
}
