package app.di2;

import selfcare.SelfCareEntryFragment;

/**
 * Dagger-android member injector for SelfCareEntryFragment; its Factory creates one from an
 * instance.
 */
public interface ContributorSubcomponent extends dagger.android.AndroidInjector<SelfCareEntryFragment> {
    interface Factory extends dagger.android.AndroidInjector.Factory<SelfCareEntryFragment> {}
}
