/*
 * Dagger subcomponent that injects a ProfileAppSettingsFragment, combining
 * settings.di.SettingsModule and app.di.factory2.CycleUseCaseFactory bindings with the parent
 * graph.
 */
package app.di2;

import app.settings.ui.ProfileAppSettingsFragment;

@dagger.Subcomponent(modules = {settings.di.SettingsModule.class, app.di.factory2.CycleUseCaseFactory.class})
public interface WorkerSubcomponent extends dagger.android.AndroidInjector<ProfileAppSettingsFragment> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<ProfileAppSettingsFragment> {
    }
}
