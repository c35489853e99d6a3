/*
 * Dagger subcomponent that injects a ProfileSettingsActivity; it lists no modules, so the activity
 * relies on bindings its parent graph provides.
 */
package app.di2;

import com.gartavio.womancalendar.settings.profile.ui.ProfileSettingsActivity;

@dagger.Subcomponent
public interface ProfileSettingsActivitySubcomponent extends dagger.android.AndroidInjector<ProfileSettingsActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<ProfileSettingsActivity> {
    }
}
