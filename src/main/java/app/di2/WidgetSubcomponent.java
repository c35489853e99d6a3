/*
 * Declares the dagger-android injector for SelfCareV2Fragment; it lists no modules of its own.
 */
package app.di2;

import app.selfcare2.SelfCareV2Fragment;

@dagger.Subcomponent
public interface WidgetSubcomponent extends dagger.android.AndroidInjector<SelfCareV2Fragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SelfCareV2Fragment> {}
}
