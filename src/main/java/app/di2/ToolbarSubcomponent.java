package app.di2;

import app.di.selfcare2.SelfCareFragment;

/**
 * Dagger-android member injector for SelfCareFragment; its Factory creates one from an instance.
 */
public interface ToolbarSubcomponent extends dagger.android.AndroidInjector<SelfCareFragment> {
    interface Factory extends dagger.android.AndroidInjector.Factory<SelfCareFragment> {}
}
