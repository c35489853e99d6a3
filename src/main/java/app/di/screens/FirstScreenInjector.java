/*
 * Dagger-android subcomponent that injects AssessmentCalculationFragment members, using bindings
 * from AssessmentCalculationModule; Builder creates it per fragment.
 */
package app.di.screens;

import assessment2.AssessmentCalculationFragment;

import dagger.android.AndroidInjector;

@dagger.Subcomponent(modules = {app.sollanor.AssessmentCalculationModule.class})
public interface FirstScreenInjector extends AndroidInjector<AssessmentCalculationFragment> {

    @dagger.Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<AssessmentCalculationFragment> {
    }
}
