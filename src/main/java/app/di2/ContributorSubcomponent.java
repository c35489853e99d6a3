/*
 * Declares a dagger-android injector for SelfCareEntryFragment with no modules of its own; its
 * Factory creates one per fragment instance.
 */
package app.di2;

import selfcare.SelfCareEntryFragment;

@dagger.Subcomponent
public interface ContributorSubcomponent extends dagger.android.AndroidInjector<SelfCareEntryFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SelfCareEntryFragment> {}
}
