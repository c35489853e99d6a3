/*
 * Declares the dagger-android injector for LauncherActivity; it lists no modules, so it adds no
 * provider methods of its own.
 */
package app.di2;

import com.gartavio.womancalendar.launcher.ui.LauncherActivity;

@dagger.Subcomponent
public interface LauncherActivitySubcomponent extends dagger.android.AndroidInjector<LauncherActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<LauncherActivity> {}
}
