/*
 * Declares the dagger-android injector for BackupRestoreActivity; its Factory builds one per
 * activity instance, and the BackupModule and FeatureModule bindings are visible only inside it.
 */
package app.di2;

import com.gartavio.womancalendar.backup.restore.ui.BackupRestoreActivity;

@dagger.Subcomponent(modules = {app.di.backup.BackupModule.class, app.di2.FeatureModule.class})
public interface BackupRestoreActivitySubcomponent extends dagger.android.AndroidInjector<BackupRestoreActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<BackupRestoreActivity> {}
}
