/*
 * Dagger subcomponent that injects a BackupCreateActivity, combining the bindings of
 * app.backup.di.BackupModule and app.di2.FeatureModule with those of the parent graph.
 */
package app.di2;

import com.gartavio.womancalendar.backup.create.ui.BackupCreateActivity;

@dagger.Subcomponent(modules = {app.backup.di.BackupModule.class, app.di2.FeatureModule.class})
public interface BackupCreateActivitySubcomponent extends dagger.android.AndroidInjector<BackupCreateActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<BackupCreateActivity> {
    }
}
