package app.di2;

import settings.stats.ui.ProfileCycleStatFragment;

/**
 * Dagger injector for ProfileCycleStatFragment. Its Builder creates one per injected fragment.
 */
public interface ReceiverSubcomponent extends dagger.android.AndroidInjector<ProfileCycleStatFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ProfileCycleStatFragment> {
    }
}
