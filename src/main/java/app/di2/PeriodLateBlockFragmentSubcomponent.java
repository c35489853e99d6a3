package app.di2;

import app.jalrevik.PeriodLateBlockFragment;

/**
 * Dagger injector for the onboarding step PeriodLateBlockFragment; its module gives the step its presenter.
 */
@dagger.Subcomponent(modules = app.di.factory6.PeriodLateBlockModule.class)
public interface PeriodLateBlockFragmentSubcomponent extends dagger.android.AndroidInjector<PeriodLateBlockFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PeriodLateBlockFragment> {
    }
}
