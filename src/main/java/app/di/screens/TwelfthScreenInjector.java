/*
 * Dagger-android subcomponent injecting TwelfthScreen members with BackupHelpModule's bindings;
 * Builder creates one per instance.
 */
package app.di.screens;

import twelfth.TwelfthScreen;

import dagger.android.AndroidInjector;

@dagger.Subcomponent(modules = {app.backup.help.BackupHelpModule.class})
public interface TwelfthScreenInjector extends AndroidInjector<TwelfthScreen> {

    @dagger.Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<TwelfthScreen> {
    }
}
