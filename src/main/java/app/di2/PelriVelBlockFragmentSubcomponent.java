package app.di2;

import app.jalrevik.PelriVelBlockFragment;

/**
 * Dagger injector for the onboarding step PelriVelBlockFragment; its module gives the step its presenter.
 */
@dagger.Subcomponent(modules = app.di.factory6.PelriVelBlockModule.class)
public interface PelriVelBlockFragmentSubcomponent extends dagger.android.AndroidInjector<PelriVelBlockFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PelriVelBlockFragment> {
    }
}
