package app.di2;

import ui.weightplan.WeightPlanFragment;

/**
 * Dagger injector for WeightPlanFragment (ui.weightplan); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.di.weightplan.WeightPlanModule.class})
public interface WeightPlanFragmentSubcomponent extends dagger.android.AndroidInjector<WeightPlanFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<WeightPlanFragment> {
    }
}
