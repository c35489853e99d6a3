/*
 * Dagger-android subcomponent that member-injects PcosFlowFragment with PCOSFlowModule's bindings;
 * Builder is its creation factory.
 */
package app.di.screens;

import pcos.injection.PcosFlowFragment;

import dagger.android.AndroidInjector;

@dagger.Subcomponent(modules = {pcos.PCOSFlowModule.class})
public interface EighthScreenInjector extends AndroidInjector<PcosFlowFragment> {

    @dagger.Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<PcosFlowFragment> {
    }
}
