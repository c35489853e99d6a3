/*
 * Declares the dagger-android injector for SelfCareFragment, with SelfCareModule supplying
 * bindings used only for that injection.
 */
package app.di2;

import app.di.selfcare2.SelfCareFragment;

@dagger.Subcomponent(modules = {app.di.selfcare.SelfCareModule.class})
public interface ToolbarSubcomponent extends dagger.android.AndroidInjector<SelfCareFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SelfCareFragment> {}
}
