package app.di2;

import app.injector.specialevent.SpecialEventDateTarget;

/**
 * Dagger injector for SpecialEventDateTarget (app.injector.specialevent); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface SpecialEventDateTargetSubcomponent extends dagger.android.AndroidInjector<SpecialEventDateTarget> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SpecialEventDateTarget> {
    }
}
