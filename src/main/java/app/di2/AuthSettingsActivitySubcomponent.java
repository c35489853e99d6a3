/*
 * Dagger subcomponent that injects an AuthSettingsActivity with bindings from
 * authsettings.AuthSettingsModule; the Builder takes the activity and returns its injector.
 */
package app.di2;

import com.gartavio.womancalendar.settings.auth.ui.AuthSettingsActivity;

@dagger.Subcomponent(modules = {authsettings.AuthSettingsModule.class})
public interface AuthSettingsActivitySubcomponent extends dagger.android.AndroidInjector<AuthSettingsActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<AuthSettingsActivity> {
    }
}
