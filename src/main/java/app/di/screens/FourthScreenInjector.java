/*
 * Dagger-android subcomponent injecting KotexFlowFragment members with FlowPresenterFactory's
 * bindings; Builder creates one per injected fragment.
 */
package app.di.screens;

import app.onboarding.flow2.KotexFlowFragment;

import dagger.android.AndroidInjector;

@dagger.Subcomponent(modules = {app.flow.FlowPresenterFactory.class})
public interface FourthScreenInjector extends AndroidInjector<KotexFlowFragment> {

    @dagger.Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<KotexFlowFragment> {
    }
}
