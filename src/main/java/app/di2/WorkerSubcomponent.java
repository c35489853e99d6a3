package app.di2;

import app.settings.ui.ProfileAppSettingsFragment;

/**
 * Dagger injector for ProfileAppSettingsFragment. Its Builder creates one per injected fragment.
 */
public interface WorkerSubcomponent extends dagger.android.AndroidInjector<ProfileAppSettingsFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ProfileAppSettingsFragment> {
    }
}
